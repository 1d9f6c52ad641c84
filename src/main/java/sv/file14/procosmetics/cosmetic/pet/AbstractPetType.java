/*
 * Defines the catalogue of pet cosmetics, where each pet type pairs a config name and an
 * implementation class with the Bukkit entity type to spawn and a flag for showing it as a baby.
 * init() builds the fourteen pets and assigns them to the public static fields, which stay null
 * until it runs. register() appends an instance to the shared TYPES list, which getType searches
 * by name and getTypes exposes.
 */
package sv.file14.procosmetics.cosmetic.pet;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

import sv.file14.procosmetics.BodyGuardPet;
import sv.file14.procosmetics.CalfPet;
import sv.file14.procosmetics.CaveSpiderPet;
import sv.file14.procosmetics.ColorfulLambPet;
import sv.file14.procosmetics.ConfigKey;
import sv.file14.procosmetics.EasterBunnyPet;
import sv.file14.procosmetics.ElfPet;
import sv.file14.procosmetics.KittenPet;
import sv.file14.procosmetics.MushroomCalfPet;
import sv.file14.procosmetics.PiggyPet;
import sv.file14.procosmetics.PuppyPet;
import sv.file14.procosmetics.SantaClausPet;
import sv.file14.procosmetics.SilverfishPet;
import sv.file14.procosmetics.VersionCheck;
import sv.file14.procosmetics.VillagerPet;
import sv.file14.procosmetics.ZombieVillagerPet;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractPetType extends AbstractCosmeticType {

    /**
     * Registry kept in registration order. getTypes hands out this same mutable list, so any
     * caller that changes it changes the lookup for everyone.
     */
    private static final List<AbstractPetType> TYPES = new ArrayList<>();

    /**
     * These fields are public and not final. They read null before init() runs and are reassigned
     * if init() runs again.
     */
    public static AbstractPetType BODY_GUARD;
    public static AbstractPetType CALF;
    public static AbstractPetType CAVE_SPIDER;
    public static AbstractPetType COLORFUL_LAMB;
    public static AbstractPetType EASTER_BUNNY;
    public static AbstractPetType ELF;
    public static AbstractPetType KITTEN;
    public static AbstractPetType MUSHROOM_CALF;
    public static AbstractPetType PIGGY;
    public static AbstractPetType PUPPY;
    public static AbstractPetType SANTA_CLAUS;
    public static AbstractPetType SILVERFISH;
    public static AbstractPetType VILLAGER;
    public static AbstractPetType ZOMBIE_VILLAGER;

    private final EntityType entityType;
    /**
     * Marks whether the pet should show as the baby form of its entity. Mobs without a useful baby
     * form, such as the iron golem, are created with false.
     */
    private final boolean baby;

    public static void init() {
        BODY_GUARD = new AbstractPetType("body-guard", BodyGuardPet.class,
                EntityType.IRON_GOLEM, false);
        CALF = new AbstractPetType("calf", CalfPet.class, EntityType.COW,
                true);
        CAVE_SPIDER = new AbstractPetType("cave-spider", CaveSpiderPet.class,
                EntityType.CAVE_SPIDER, false);
        COLORFUL_LAMB = new AbstractPetType("colorful-lamb", ColorfulLambPet.class,
                EntityType.SHEEP, true);
        EASTER_BUNNY = new AbstractPetType("easter-bunny", EasterBunnyPet.class,
                EntityType.RABBIT, true);
        // ELF and SANTA_CLAUS both use ZOMBIE and differ only in name, class and the baby flag, so
        // the entity type alone does not identify a pet.
        ELF = new AbstractPetType("elf", ElfPet.class, EntityType.ZOMBIE, true);
        KITTEN = new AbstractPetType("kitten", KittenPet.class,
                EntityType.OCELOT, true);
        MUSHROOM_CALF = new AbstractPetType("mushroom-calf", MushroomCalfPet.class,
                EntityType.MUSHROOM_COW, true);
        PIGGY = new AbstractPetType("piggy", PiggyPet.class, EntityType.PIG,
                true);
        PUPPY = new AbstractPetType("puppy", PuppyPet.class, EntityType.WOLF,
                true);
        SANTA_CLAUS = new AbstractPetType("santa-claus", SantaClausPet.class,
                EntityType.ZOMBIE, false);
        SILVERFISH = new AbstractPetType("silverfish", SilverfishPet.class,
                EntityType.SILVERFISH, false);
        VILLAGER = new AbstractPetType("villager", VillagerPet.class,
                EntityType.VILLAGER, true);
        // When the zombie villager key is not supported by the running server, this pet falls back
        // to a plain ZOMBIE entity.
        ZOMBIE_VILLAGER = new AbstractPetType("zombie-villager",
                ZombieVillagerPet.class, VersionCheck.isSupported(ConfigKey.ZOMBIE_VILLAGER) ?
                EntityType.ZOMBIE_VILLAGER : EntityType.ZOMBIE, true);
    }

    public AbstractPetType(String variableName, Class implClass,
                           EntityType entityType, boolean baby) {
        // Every pet type is filed under the "pets" category string passed to the superclass.
        super(variableName, "pets", implClass);
        this.entityType = entityType;
        this.baby = baby;
    }

    @Override
    protected void register() {
        // Appends without checking for duplicates, so if a name is registered twice, getType finds
        // the earlier entry.
        TYPES.add(this);
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public boolean isBaby() {
        return baby;
    }

    /**
     * Scans the list in order for an exact, case-sensitive name match and returns null when
     * nothing matches.
     */
    public static AbstractPetType getType(String variableName) {
        for(AbstractPetType type : TYPES) {
            if(type.getVariableName().equals(variableName)) return type;
        }
        return null;
    }

    public static List<AbstractPetType> getTypes() {
        return TYPES;
    }
}
