/*
 * Makes packet entities for the running server version, read once from the CraftBukkit package of
 * the first world's class. createEntity and createArmorStand build the 1.16 packet entity and
 * throw on other versions. wrap adapts a real world entity to AbstractNMSEntity, so pets and
 * mounts use the same calls as packet entities. spawnItem loads a version-named item entity class
 * by reflection and falls back to an object that does nothing.
 */
package sv.file14.procosmetics.nms;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Makes the packet entities and item entities of the running server version.
 */
public class NMSEntityFactory {

    private final String craftPackage;

    public NMSEntityFactory() {
        // The world class lives in a package such as org.bukkit.craftbukkit.v1_16_R3, and the text
        // after the last dot names the version. At least one world must be loaded when the factory
        // is made.
        String packageName = Bukkit.getWorlds().get(0).getClass().getPackage().getName();
        this.craftPackage = packageName.substring(packageName.lastIndexOf('.') + 1);
    }

    /**
     * Whether this server version has the packet entities (1.16).
     */
    public boolean isSupported() {
        // Only this exact package name counts, so every other version reports false.
        return craftPackage.equals("v1_16_R3");
    }

    public AbstractNMSEntity createEntity(World world, EntityType type, boolean silent) {
        if (!isSupported()) {
            // Throws before any version class is touched, which lets a caller catch
            // UnsupportedOperationException.
            throw new UnsupportedOperationException("Packet entities are not available on " + craftPackage);
        }
        AbstractNMSEntity entity = new NMSEntityV1_16R3(world, type);
        // Silence is set on the Bukkit view, so it reaches viewers with the metadata sent at
        // spawn.
        entity.getEntity().setSilent(silent);
        return entity;
    }

    public AbstractNMSEntity createArmorStand(World world, boolean small, boolean invisible, boolean noBasePlate, boolean arms) {
        AbstractNMSEntity entity = createEntity(world, EntityType.ARMOR_STAND, true);
        // The cast holds because ARMOR_STAND is created. The flags are inverted because the
        // stand's setters take the opposite sense: visible, base plate shown.
        ArmorStand stand = (ArmorStand) entity.getEntity();
        stand.setSmall(small);
        stand.setVisible(!invisible);
        stand.setBasePlate(!noBasePlate);
        stand.setArms(arms);
        return entity;
    }

    /**
     * The entity of the world as one of the plug-in's: the server shows it to all, a move teleports it
     * and a despawn removes it.
     */
    public AbstractNMSEntity wrap(Entity entity) {
        // Every packet hook is empty because the server already shows the real entity to players.
        // Only setPosition, getEntity and despawn act.
        return new AbstractNMSEntity() {
            @Override
            protected void setPosition(Location location) {
                // Teleporting moves the real entity, so follow and sendPositionRotationPacket move
                // the mob in the world.
                entity.teleport(location);
            }

            @Override
            protected void sendSpawn(Player viewer) {
            }

            @Override
            protected void sendDestroy(Player viewer) {
            }

            @Override
            protected void sendTeleport(Player viewer) {
            }

            @Override
            protected void sendMetadata(Player viewer) {
            }

            @Override
            protected void sendEquipment(Player viewer) {
            }

            @Override
            protected void sendLeash(Player viewer, Player holder) {
            }

            @Override
            public void setSneaking(boolean sneaking) {
            }

            @Override
            public void setGuardianTarget(int entityId) {
            }

            @Override
            public void setStanding(boolean standing) {
            }

            @Override
            public void setHeadRotation(float yaw, float pitch) {
            }

            @Override
            public void swingArm() {
            }

            @Override
            public Entity getEntity() {
                return entity;
            }

            // Overriding despawn, rather than sendDestroy, removes the mob even when spawn was
            // never called, where the base despawn would return early on a null shown set.
            @Override
            public void despawn() {
                entity.remove();
            }
        };
    }

    /**
     * Shows an item thrown with the motion to the players in the location's world; where this server
     * version has no item entity, nothing is shown.
     */
    public CosmeticEntity spawnItem(Location location, ItemStack item, double motX, double motY, double motZ) {
        CosmeticEntity entity;
        try {
            // "v1_16_R3" loses its "v" and "_R" becomes "R", giving ItemEntityV1_16R3.
            entity = (CosmeticEntity) Class.forName("sv.file14.procosmetics.ItemEntityV" + craftPackage.substring(1).replace("_R", "R"))
                    .getConstructor(Location.class, ItemStack.class, double.class, double.class, double.class)
                    .newInstance(location, item, motX, motY, motZ);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure gives this object, including a missing class or constructor,
            // or a constructor that throws. It shows nothing, its getEntity is null, and its
            // viewers stay empty.
            return new CosmeticEntity() {
                public void spawnAll() {
                }

                public void spawnFor(Player player) {
                }

                public void despawnAll() {
                }

                public void despawnFor(Player player) {
                }

                public void removeLater(double seconds) {
                }

                public Entity getEntity() {
                    return null;
                }
            };
        }
        // Viewers are the players in the world at this moment; a player who arrives later is not
        // added here.
        for (Player player : location.getWorld().getPlayers()) {
            entity.viewers.add(player.getUniqueId());
        }
        // spawnAll runs after the viewers are filled, since it shows the item to them.
        entity.spawnAll();
        return entity;
    }
}
