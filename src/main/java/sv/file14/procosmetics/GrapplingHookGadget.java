/*
 * Lets a player fling themselves toward their fishing hook. A cast from the gadget's held slot
 * sets the pulling flag. Any later fish event from that slot fetches the hook entity, launches the
 * player toward it with a clamped velocity and grants fall-damage protection. The hook is fetched
 * through an accessor resolved once at class load or through getHook. Durability loss on the
 * gadget item is cancelled.
 */
package sv.file14.procosmetics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.gadget.AbstractGadget;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.user.User;

public class GrapplingHookGadget extends AbstractGadget {
    /**
     * Shared by all instances; it stays null when the version check fails, and onPlayerFish then
     * uses getHook.
     */
    private static Method hookMethod;
    /**
     * Set by a cast and cleared after each launch; read through isPulling.
     */
    private boolean pulling;

    static {
        // the accessor's name is stored XOR-encoded
        char[] nameChars = "".toCharArray();
        // Each character is XORed with 73 XOR one of seven keys picked by its index mod 7, so the
        // key cycles every seven characters; index 8, for example, uses the case 1 key.
        for (int i = 0; i < nameChars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 99;
                    break;
                case 1:
                    key = 28;
                    break;
                case 2:
                    key = 64;
                    break;
                case 3:
                    key = 116;
                    break;
                case 4:
                    key = 108;
                    break;
                case 5:
                    key = 105;
                    break;
                default:
                    key = 109;
                    break;
            }
            nameChars[i] = (char) (nameChars[i] ^ (73 ^ key));
        }
        String methodName = new String(nameChars).intern();
        // The accessor takes no parameters and is only looked up when VersionCheck reports it
        // supported.
        if (VersionCheck.isSupported(ConfigKey.HOOK_ACCESSOR)) {
            hookMethod = ReflectionHelper.getMethod(PlayerFishEvent.class, methodName, new Class[0]);
        }else {
            hookMethod = null;
        }
    }

    public GrapplingHookGadget(Core core, User user) {
        super(core, user, AbstractGadgetType.GRAPPLING_HOOK);
    }

    @Override
    protected boolean canUse() {
        return true;
    }

    @Override
    protected void onInteract() {

    }

    @Override
    public void onUpdate() {

    }

    @Override
    protected void onGadgetUnequip() {

    }

    @Override
    public boolean unequipOnTeleport() {
        return false;
    }

    @EventHandler
    public void onPlayerFish(PlayerFishEvent e) {
        // Ignores fish events from other players and those made while a different hotbar slot is
        // held.
        if(e.getPlayer() != player || player.getInventory().getHeldItemSlot() != slot)return;
        // A cast only marks the gadget as pulling; every other state goes on to the launch.
        if(e.getState() == PlayerFishEvent.State.FISHING) {
            pulling = true;
            return;
        }
        Entity hook;
        if (hookMethod != null) {
            try {
                hook = (Entity) hookMethod.invoke(e);
            } catch (IllegalAccessException | InvocationTargetException e1) {
                e1.printStackTrace();
                hook = null;
            }
        } else {
            hook = e.getHook();
        }

        // The velocity is the player-to-hook offset scaled by 1.3, then clamped to [-1, 1]
        // vertically and [-2, 2] horizontally. A hook 3 blocks east and 2 up gives (3.9, 2.6, 0),
        // clamped to (2.0, 1.0, 0).
        Vector velocity = hook.getLocation().toVector().subtract(player.getLocation().toVector()).multiply(1.3);
        if(velocity.getY() > 1.0) {
            velocity.setY(1.0);
        } else if(velocity.getY() < -1.0) {
            velocity.setY(-1.0);
        }

        if(velocity.getX() > 2.0) {
            velocity.setX(2.0);
        } else if(velocity.getX() < -2.0) {
            velocity.setX(-2.0);
        }

        if(velocity.getZ() > 2.0) {
            velocity.setZ(2.0);
        } else if(velocity.getZ() < -2.0) {
            velocity.setZ(-2.0);
        }
        player.setVelocity(velocity);
        user.setFallDamageProtection(8);
        // Cleared so isPulling reports false until the next cast.
        pulling = false;
    }

    @EventHandler
    public void onItemDamage(PlayerItemDamageEvent e) {
        // Only this player's item that isSimilar to the gadget's stack has its damage cancelled.
        if(e.getPlayer() != player || !e.getItem().isSimilar(getItemStack())) return;
        e.setCancelled(true);
    }

    public boolean isPulling() {
        return pulling;
    }
}
