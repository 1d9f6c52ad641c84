/*
 * Reads the target entity id from each PacketPlayInUseEntity on the thread that delivers it, then
 * schedules the rest on the main server thread. There, the user's open 3D menu is searched for a
 * slot whose slime, item or name entity has that id. The first such slot holding an item runs that
 * item's click action, and the search stops.
 */
package sv.file14.procosmetics;

import java.lang.reflect.Field;

import org.bukkit.entity.Player;

import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

/**
 * A click on an entity of the player's open 3D menu runs the clicked slot's action, on the main
 * thread.
 */
public class MenuClickHook extends PacketHook {

    public MenuClickHook(Core core) {
        super(core, "PacketPlayInUseEntity");
    }

    @Override
    public void handle(Player player, Object packet) {
        int entityId;
        try {
            // The id is read from the packet's field named "a". If that field is missing or
            // unreadable, the packet is ignored.
            Field field = packet.getClass().getDeclaredField("a");
            field.setAccessible(true);
            entityId = field.getInt(packet);
        } catch (ReflectiveOperationException e) {
            return;
        }
        // Runs the menu lookup and click action on the main thread rather than the packet thread.
        core.getServer().getScheduler().runTask(core, () -> click(player, entityId));
    }

    private void click(Player player, int entityId) {
        User user = core.getUserManager().getUser(player);
        Abstract3DMenu menu = user == null ? null : user.getAbstract3DMenu();
        if (menu == null) return;
        for (MenuSlot slot : menu.getSlots()) {
            PreviewEntities entities = slot.getEntities();
            // A slot without an item is skipped even when one of its entities matches the id.
            if (slot.getItem() != null && (hasEntityId(entities.getSlimeEntity(), entityId) || hasEntityId(entities.getItemEntity(), entityId)
                    || hasEntityId(entities.getNameEntity(), entityId))) {
                slot.getItem().getClickAction().onClick(slot);
                return;
            }
        }
    }

    private static boolean hasEntityId(AbstractNMSEntity entity, int entityId) {
        return entity.getEntity().getEntityId() == entityId;
    }
}
