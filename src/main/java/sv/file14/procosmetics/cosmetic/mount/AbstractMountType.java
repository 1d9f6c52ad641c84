/*
 * Builds the catalogue of mount cosmetics: init() creates one instance per mount, pairing a config
 * name with the class that implements it and the Bukkit entity type it rides on. Each constructor
 * passes the name, the "mounts" category and the class to the base type and keeps the entity type.
 * Instances are added to the shared TYPES list through register(), which getType searches and
 * getTypes exposes. The public constants remain null until init() has run.
 */
package sv.file14.procosmetics.cosmetic.mount;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

import sv.file14.procosmetics.GlacialSteedMount;
import sv.file14.procosmetics.HypeTrainMount;
import sv.file14.procosmetics.InfernalHorrorMount;
import sv.file14.procosmetics.LovelySheepMount;
import sv.file14.procosmetics.MoltenSnakeMount;
import sv.file14.procosmetics.PirateShipMount;
import sv.file14.procosmetics.RudolfMount;
import sv.file14.procosmetics.SlimeMount;
import sv.file14.procosmetics.UnicornMount;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.BabyReindeerMount;
import sv.file14.procosmetics.CaveSpiderMount;
import sv.file14.procosmetics.ClumsyMuleMount;
import sv.file14.procosmetics.DecrepitWarhorseMount;
import sv.file14.procosmetics.EtherealDragonMount;
import sv.file14.procosmetics.FrostySnowmanMount;
import sv.file14.procosmetics.ConfigKey;
import sv.file14.procosmetics.VersionCheck;

public class AbstractMountType extends AbstractCosmeticType {

    /**
     * Shared registry filled only through register(); getType scans it in insertion order.
     */
    private static final List<AbstractMountType> TYPES = new ArrayList<AbstractMountType>();
    /**
     * Assigned only in init(), so these read null before that call.
     */
    public static AbstractMountType BABY_REINDEER;
    public static AbstractMountType CAVE_SPIDER;
    public static AbstractMountType CLUMSY_MULE;
    public static AbstractMountType DECREPIT_WARHORSE;
    public static AbstractMountType ETHEREAL_DRAGON;
    public static AbstractMountType FROSTY_SNOWMAN;
    public static AbstractMountType GLACIAL_STEED;
    public static AbstractMountType HYPE_TRAIN;
    public static AbstractMountType INFERNAL_HORROR;
    public static AbstractMountType LOVELY_SHEEP;
    public static AbstractMountType MOLTEN_SNAKE;
    public static AbstractMountType PIRATE_SHIP;
    public static AbstractMountType RUDOLF;
    public static AbstractMountType SLIME;
    public static AbstractMountType UNICORN;
    /**
     * Bukkit entity type spawned for the mount; several mounts share HORSE, e.g. baby-reindeer,
     * glacial-steed, rudolf and unicorn.
     */
    private final EntityType entityType;

    /**
     * Non-living entities are used too: hype-train rides a MINECART and pirate-ship a BOAT.
     */
    public static void init() {
        BABY_REINDEER = new AbstractMountType("baby-reindeer", BabyReindeerMount.class, EntityType.HORSE);
        CAVE_SPIDER = new AbstractMountType("cave-spider", CaveSpiderMount.class, EntityType.CAVE_SPIDER);
        // The three version-dependent mounts all test ConfigKey.MULE_MOUNT; when it is
        // unsupported, MULE, ZOMBIE_HORSE and SKELETON_HORSE each fall back to HORSE.
        CLUMSY_MULE = new AbstractMountType("clumsy-mule", ClumsyMuleMount.class, VersionCheck.isSupported(ConfigKey.MULE_MOUNT) ? EntityType.MULE : EntityType.HORSE);
        DECREPIT_WARHORSE = new AbstractMountType("decrepit-warhorse", DecrepitWarhorseMount.class, VersionCheck.isSupported(ConfigKey.MULE_MOUNT) ? EntityType.ZOMBIE_HORSE : EntityType.HORSE);
        ETHEREAL_DRAGON = new AbstractMountType("ethereal-dragon", EtherealDragonMount.class, EntityType.ENDER_DRAGON);
        FROSTY_SNOWMAN = new AbstractMountType("frosty-snowman", FrostySnowmanMount.class, EntityType.SNOWMAN);
        GLACIAL_STEED = new AbstractMountType("glacial-steed", GlacialSteedMount.class, EntityType.HORSE);
        HYPE_TRAIN = new AbstractMountType("hype-train", HypeTrainMount.class, EntityType.MINECART);
        INFERNAL_HORROR = new AbstractMountType("infernal-horror", InfernalHorrorMount.class, VersionCheck.isSupported(ConfigKey.MULE_MOUNT) ? EntityType.SKELETON_HORSE : EntityType.HORSE);
        LOVELY_SHEEP = new AbstractMountType("lovely-sheep", LovelySheepMount.class, EntityType.SHEEP);
        MOLTEN_SNAKE = new AbstractMountType("molten-snake", MoltenSnakeMount.class, EntityType.MAGMA_CUBE);
        PIRATE_SHIP = new AbstractMountType("pirate-ship", PirateShipMount.class, EntityType.BOAT);
        RUDOLF = new AbstractMountType("rudolf", RudolfMount.class, EntityType.HORSE);
        SLIME = new AbstractMountType("slime", SlimeMount.class, EntityType.SLIME);
        UNICORN = new AbstractMountType("unicorn", UnicornMount.class, EntityType.HORSE);
    }

    /**
     * The name becomes the variable name that getType matches against.
     */
    public AbstractMountType(String name, Class mountClass, EntityType entityType) {
        super(name, "mounts", mountClass);
        this.entityType = entityType;
    }

    @Override
    protected void register() {
        // No duplicate check, so repeated registration leaves several entries and getType returns
        // the first.
        TYPES.add(this);
    }

    public EntityType getEntityType() {
        return entityType;
    }

    /**
     * Case-sensitive equals against each variable name; the first match is returned, and null when
     * no registered mount has that name.
     */
    public static AbstractMountType getType(String name) {
        for (AbstractMountType type : TYPES) {
            if (type.getVariableName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Hands out the backing list as a raw List, so changes to TYPES show through to callers.
     */
    public static List getTypes() {
        return TYPES;
    }
}
