/*
 * Builds the catalogue of morph cosmetics: init() creates one instance per morph, pairing a config
 * name with the class that implements it and the entity it disguises the player as. Each
 * constructor hands the name, the "morphs" category and the class to the base type, then reads
 * that morph's ability flag from the "morphs" config. Instances are added to the shared TYPES list
 * through register(), and getType and getTypes read only from that list. Because the constructor
 * reads config, init() has to run after the config manager is loaded, and the public constants
 * stay null until init() is called.
 */
package sv.file14.procosmetics.cosmetic.morph;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.BatMorph;
import sv.file14.procosmetics.BlazeMorph;
import sv.file14.procosmetics.BlockMorph;
import sv.file14.procosmetics.BunnyMorph;
import sv.file14.procosmetics.CatMorph;
import sv.file14.procosmetics.CaveSpiderMorph;
import sv.file14.procosmetics.ChickenMorph;
import sv.file14.procosmetics.CowMorph;
import sv.file14.procosmetics.CreeperMorph;
import sv.file14.procosmetics.DogMorph;
import sv.file14.procosmetics.DonkeyMorph;
import sv.file14.procosmetics.ElderGuardianMorph;
import sv.file14.procosmetics.EndermanMorph;
import sv.file14.procosmetics.IronGolemMorph;
import sv.file14.procosmetics.MagmaCubeMorph;
import sv.file14.procosmetics.MushroomCowMorph;
import sv.file14.procosmetics.OlafMorph;
import sv.file14.procosmetics.PigMorph;
import sv.file14.procosmetics.PigmanMorph;
import sv.file14.procosmetics.SheepMorph;
import sv.file14.procosmetics.SkeletonMorph;
import sv.file14.procosmetics.SlimeMorph;
import sv.file14.procosmetics.SpiderMorph;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.SquidMorph;
import sv.file14.procosmetics.VillagerMorph;
import sv.file14.procosmetics.WitchMorph;
import sv.file14.procosmetics.WitherMorph;
import sv.file14.procosmetics.ZombieMorph;
import sv.file14.procosmetics.ConfigKey;
import sv.file14.procosmetics.VersionCheck;
import sv.file14.procosmetics.nms.EntityType;

public class AbstractMorphType extends AbstractCosmeticType {

    /**
     * Shared registry filled only through register(); lookups walk it in insertion order.
     */
    private static final List<AbstractMorphType> TYPES = new ArrayList<AbstractMorphType>();
    /**
     * These constants are assigned only inside init(), so reading them earlier yields null.
     */
    public static AbstractMorphType BAT;
    public static AbstractMorphType BLAZE;
    public static AbstractMorphType BLOCK;
    public static AbstractMorphType BUNNY;
    public static AbstractMorphType CAT;
    public static AbstractMorphType CAVE_SPIDER;
    public static AbstractMorphType CHICKEN;
    public static AbstractMorphType COW;
    public static AbstractMorphType CREEPER;
    public static AbstractMorphType DOG;
    public static AbstractMorphType DONKEY;
    public static AbstractMorphType ELDER_GUARDIAN;
    public static AbstractMorphType ENDERMAN;
    public static AbstractMorphType IRON_GOLEM;
    public static AbstractMorphType MAGMA_CUBE;
    public static AbstractMorphType MUSHROOM_COW;
    public static AbstractMorphType OLAF;
    public static AbstractMorphType PIG;
    public static AbstractMorphType PIGMAN;
    public static AbstractMorphType SHEEP;
    public static AbstractMorphType SKELETON;
    public static AbstractMorphType SLIME;
    public static AbstractMorphType SPIDER;
    public static AbstractMorphType SQUID;
    public static AbstractMorphType VILLAGER;
    public static AbstractMorphType WITCH;
    public static AbstractMorphType WITHER;
    public static AbstractMorphType ZOMBIE;
    /**
     * Entity the player is shown as, taken from the plugin's own nms EntityType rather than
     * Bukkit's enum.
     */
    private final EntityType entityType;
    /**
     * Cached once at construction, so later config changes are not seen by an existing instance.
     */
    private final boolean ability;

    /**
     * Several names map to a differently named entity, for example dog to WOLF, cat to OCELOT,
     * olaf to SNOWMAN, pigman to PIG_ZOMBIE, elder-guardian to GUARDIAN and block to ARMOR_STAND.
     */
    public static void init() {
        BAT = new AbstractMorphType("bat", BatMorph.class, EntityType.BAT);
        BLAZE = new AbstractMorphType("blaze", BlazeMorph.class, EntityType.BLAZE);
        BLOCK = new AbstractMorphType("block", BlockMorph.class, EntityType.ARMOR_STAND);
        BUNNY = new AbstractMorphType("bunny", BunnyMorph.class, EntityType.RABBIT);
        CAT = new AbstractMorphType("cat", CatMorph.class, EntityType.OCELOT);
        CAVE_SPIDER = new AbstractMorphType("cave-spider", CaveSpiderMorph.class, EntityType.CAVE_SPIDER);
        CHICKEN = new AbstractMorphType("chicken", ChickenMorph.class, EntityType.CHICKEN);
        COW = new AbstractMorphType("cow", CowMorph.class, EntityType.COW);
        CREEPER = new AbstractMorphType("creeper", CreeperMorph.class, EntityType.CREEPER);
        DOG = new AbstractMorphType("dog", DogMorph.class, EntityType.WOLF);
        // The entity is chosen at init time: HORSE_DONKEY when VersionCheck reports DONKEY_HORSE
        // as supported, otherwise plain HORSE.
        DONKEY = new AbstractMorphType("donkey", DonkeyMorph.class, VersionCheck.isSupported(ConfigKey.DONKEY_HORSE) ? EntityType.HORSE_DONKEY : EntityType.HORSE);
        ELDER_GUARDIAN = new AbstractMorphType("elder-guardian", ElderGuardianMorph.class, EntityType.GUARDIAN);
        ENDERMAN = new AbstractMorphType("enderman", EndermanMorph.class, EntityType.ENDERMAN);
        IRON_GOLEM = new AbstractMorphType("iron-golem", IronGolemMorph.class, EntityType.IRON_GOLEM);
        MAGMA_CUBE = new AbstractMorphType("magma-cube", MagmaCubeMorph.class, EntityType.MAGMA_CUBE);
        MUSHROOM_COW = new AbstractMorphType("mushroom-cow", MushroomCowMorph.class, EntityType.MUSHROOM_COW);
        OLAF = new AbstractMorphType("olaf", OlafMorph.class, EntityType.SNOWMAN);
        PIG = new AbstractMorphType("pig", PigMorph.class, EntityType.PIG);
        PIGMAN = new AbstractMorphType("pigman", PigmanMorph.class, EntityType.PIG_ZOMBIE);
        SHEEP = new AbstractMorphType("sheep", SheepMorph.class, EntityType.SHEEP);
        SKELETON = new AbstractMorphType("skeleton", SkeletonMorph.class, EntityType.SKELETON);
        SLIME = new AbstractMorphType("slime", SlimeMorph.class, EntityType.SLIME);
        SPIDER = new AbstractMorphType("spider", SpiderMorph.class, EntityType.SPIDER);
        SQUID = new AbstractMorphType("squid", SquidMorph.class, EntityType.SQUID);
        VILLAGER = new AbstractMorphType("villager", VillagerMorph.class, EntityType.VILLAGER);
        WITCH = new AbstractMorphType("witch", WitchMorph.class, EntityType.WITCH);
        WITHER = new AbstractMorphType("wither", WitherMorph.class, EntityType.WITHER);
        ZOMBIE = new AbstractMorphType("zombie", ZombieMorph.class, EntityType.ZOMBIE);
    }

    /**
     * The name doubles as the config key segment, so it has to match the entry under
     * morphs.cosmetics in the "morphs" config.
     */
    public AbstractMorphType(String name, Class morphClass, EntityType entityType) {
        super(name, "morphs", morphClass);
        this.entityType = entityType;
        // The key is built from the name, so "cave-spider" reads
        // morphs.cosmetics.cave-spider.ability from the "morphs" config.
        this.ability = core.getConfigManager().getConfig("morphs").getBoolean("morphs.cosmetics." + name + ".ability");
    }

    @Override
    protected void register() {
        // No duplicate check is made, so a type registered twice appears twice and getType returns
        // the earlier one.
        TYPES.add(this);
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public boolean hasAbility() {
        return ability;
    }

    /**
     * Linear scan comparing the name with each type's variable name using case-sensitive equals;
     * the first match wins and null is returned when nothing matches.
     */
    public static AbstractMorphType getType(String name) {
        for (AbstractMorphType type : TYPES) {
            if (type.getVariableName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the backing list itself as a raw List, so callers see later registrations and share
     * the same instance.
     */
    public static List getTypes() {
        return TYPES;
    }
}
