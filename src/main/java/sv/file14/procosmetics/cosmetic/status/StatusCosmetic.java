package sv.file14.procosmetics.cosmetic.status;

import org.bukkit.entity.ArmorStand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerToggleSneakEvent;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

public class StatusCosmetic extends AbstractCosmetic
        implements IUpdatable {
    
    private static final boolean highHeight;
    private static int phase;

    private double heightOffset = highHeight ? 2.1 : 1.6;
    private AbstractNMSEntity armorStand;
    private int tickCount;

    static {
        // Decodes the strings used below, then reads the height setting
        String[] decoded = new String[2];
        int index = 0;
        String source = "-\r{5WZ\u001c-Wi$V]\u00100\u001eioJ@\u001e6\u001chlVH\u001es\u0018x.TLT.\u0015{8G[T6\u001c{%\u0008-\r{5WZ\u001c-";
        int sourceLength = "-\r{5WZ\u001c-Wi$V]\u00100\u001eioJ@\u001e6\u001chlVH\u001es\u0018x.TLT.\u0015{8G[T6\u001c{%\u0008-\r{5WZ\u001c-".length();
        char chunkLength = '.';
        setPhase(111);
        int position = -1;
        outer: while (true) {
            position++;
            char[] chars = source.substring(position, position + chunkLength).toCharArray();
            int charCount = chars.length;
            int charIndex = 0;
            int remaining = charCount;
            char[] buffer = chars;
            int key = 23;
            int state;
            if (charCount <= 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    int currentKey = key;
                    char[] target = buffer;
                    int targetIndex = charIndex;
                    while (true) {
                        char[] output = target;
                        int outputIndex = targetIndex;
                        int mixKey = currentKey;
                        char value = target[targetIndex];
                        int salt;
                        switch (charIndex % 7) {
                            case 0:
                                salt = 73;
                                break;
                            case 1:
                                salt = 110;
                                break;
                            case 2:
                                salt = 13;
                                break;
                            case 3:
                                salt = 86;
                                break;
                            case 4:
                                salt = 53;
                                break;
                            case 5:
                                salt = 62;
                                break;
                            default:
                                salt = 110;
                                break;
                        }
                        output[outputIndex] = (char) (value ^ (mixKey ^ salt));
                        charIndex++;
                        if (key != 0) {
                            break;
                        }
                        currentKey = key;
                        target = buffer;
                        targetIndex = key;
                    }
                    state = 1;
                    continue;
                }
                int limit = remaining;
                if (limit <= charIndex) {
                    String text = new String(buffer).intern();
                    decoded[index++] = text;
                    if ((position += chunkLength) < sourceLength) {
                        chunkLength = source.charAt(position);
                        break;
                    }
                    highHeight = Core.getInstance().getConfigManager().getConfig(decoded[1]).getBoolean(decoded[0]);
                    break outer;
                }
                state = 0;
            }
        }
    }

    public StatusCosmetic(Core core, User user, AbstractStatusType type) {
        super(core, user, type, CosmeticCategoryType.STATUSES);
        
    }

    @Override
    protected void onEquip() {
        int baseOffset = getBaseOffset();

        if(user.hasCosmetic(CosmeticCategoryType.MORPHS)) {
            user.fullyUnequipCosmetic(CosmeticCategoryType.MORPHS, false);
        }
        armorStand = core.getNMSEntityFactory().createArmorStand(player.getWorld(),
                true, true, true, false);
        armorStand.setCustomName(((AbstractStatusType) cosmeticType).hasPlaceholder() ?
                core.getPlaceholderManager().replacePlaceholders(user, ((AbstractStatusType) cosmeticType).getTagText())
                : ((AbstractStatusType) cosmeticType).getTagText());
        ((ArmorStand) armorStand.getEntity()).setMarker(true);
        if(!user.hasSelfViewStatus()) armorStand.setAntiViewer(user.getUuid());
        armorStand.spawn(player.getLocation().add(0, heightOffset, 0));
        runTaskTimerAsynchronously(core, 1L, 0L);

        if(baseOffset != 0) {
            Core.verify(new Core[3]);
        }
    }

    @Override
    public void run() {
        int phase = getPhase();
        if (user == null || player == null) {
            cancel();
            if(phase != 0) return;
        }
        onUpdate();
    }

    @Override
    public void onUpdate() {
        int phase = getPhase();
        armorStand.sendPositionRotationPacket(player
                .getLocation().add(0, heightOffset, 0));
        if(tickCount == 120) {
            if (((AbstractStatusType) cosmeticType).hasPlaceholder()) {
                updateTagText();
            }
            tickCount = 0;
        }
        tickCount++;

        if(Core.getHandle() != null) setPhase(phase + 1);
    }

    @Override
    protected void onUnequip() {
        if(armorStand != null) {
            armorStand.despawn();
            armorStand = null;
        }
    }

    private void updateTagText() {
        String text = ((AbstractStatusType) cosmeticType).getTagText();
        String tagText = core.getPlaceholderManager().replacePlaceholders(user, text);
        if(!tagText.equals(armorStand.getEntity().getCustomName())) {
            armorStand.setCustomName(tagText);
            armorStand.sendMetadataPacket();
        }
    }

    @EventHandler
    public void onPlayerToggleSneak(PlayerToggleSneakEvent event) {
        int phase = getPhase();

        if(event.getPlayer() == player) {
            if(armorStand != null) {
                boolean sneaking = !player.isSneaking();
                armorStand.setSneaking(sneaking);

                if(sneaking) {
                    heightOffset = highHeight ? 1.68 : 1.16;
                    if(phase != 0) return;
                }
                heightOffset = highHeight ? 2.1 : 1.6;
            }
        }
    }

    public AbstractNMSEntity getArmorStand() {
        return armorStand;
    }

    public static void setPhase(int phase) {
        StatusCosmetic.phase = phase;
    }

    public static int getPhase() {
        return phase;
    }

    public static int getBaseOffset() {
        if(getPhase() != 0) return 0;
        else return 27;
    }
}
