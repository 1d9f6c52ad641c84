package sv.file14.procosmetics.cosmetic.particleffect;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.user.User;

public abstract class AbstractParticleEffect extends AbstractCosmetic implements IUpdatable {

    private static final boolean hideWhenSneaking;
    private static int[] state;

    static {
        // Decodes the two config keys that control hiding while sneaking
        String[] strings = new String[2];
        int index = 0;
        String data = "\u0013PAq_\u000b8\u0006\u001cVcP\r7\u0017B#\u0013PAq_\u000b8\u0006\u001cVcP\r7\u0017B\u001dm_\u000c1NF[`XE'\rTRn_\u00063";
        int dataLength = "\u0013PAq_\u000b8\u0006\u001cVcP\r7\u0017B#\u0013PAq_\u000b8\u0006\u001cVcP\r7\u0017B\u001dm_\u000c1NF[`XE'\rTRn_\u00063".length();
        char chunkLength = '\u0010';
        int offset = -1;
        setState(new int[1]);
        while (true) {
            offset++;
            char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            int pos = 0;
            do {
                int key;
                switch (pos % 7) {
                    case 0:
                        key = 119;
                        break;
                    case 1:
                        key = 37;
                        break;
                    case 2:
                        key = 39;
                        break;
                    case 3:
                        key = 17;
                        break;
                    case 4:
                        key = 34;
                        break;
                    case 5:
                        key = 124;
                        break;
                    default:
                        key = 64;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (20 ^ key));
                pos++;
            } while (pos < chars.length);
            strings[index++] = new String(chars).intern();
            if ((offset += chunkLength) >= dataLength) break;
            chunkLength = data.charAt(offset);
        }
        hideWhenSneaking = Core.getInstance().getConfigManager().getConfig(strings[0]).getBoolean(strings[1]);
    }

    protected AbstractParticleEffect(Core plugin, User user, AbstractParticleEffectType type) {
        super(plugin, user, type, CosmeticCategoryType.PARTICLE_EFFECTS);
    }

    @Override
    protected void onEquip() {
        int[] current = getState();
        runTaskTimer(core, 0L, ((AbstractParticleEffectType) cosmeticType).getRepeatDelay());
        if (current == null) {
            Core.setState(new Core[2]);
        }
    }

    @Override
    public void run() {
        getState();
        if (user == null || player == null) { cancel(); return; }
        if (hideWhenSneaking && player.isSneaking()) return;
        onUpdate();
        if (Core.getState() != null) setState(new int[1]);
    }

    @Override
    protected void onUnequip() {
    }

    protected boolean isUserMoving() {
        return user.isMoving();
    }

    public static void setState(int[] args) {
        state = args;
    }

    public static int[] getState() {
        return state;
    }
}
