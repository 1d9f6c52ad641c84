/*
 * Keeps the registry of the 34 miniature types. init() builds one instance per miniature, pairing
 * a lower-case hyphenated key with its implementing class, and assigns it to a public static
 * field. register() appends an instance to the typed TYPES list, which getType scans and getTypes
 * returns as is. CosmeticCategoryType.MINIATURES reaches the same list through getTypes, so
 * lookups by category and by this class agree.
 */
package sv.file14.procosmetics.cosmetic.miniature;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.AstronautMiniature;
import sv.file14.procosmetics.BrownBearMiniature;
import sv.file14.procosmetics.BunnyMiniature;
import sv.file14.procosmetics.ChickenMiniature;
import sv.file14.procosmetics.CowMiniature;
import sv.file14.procosmetics.DevilMiniature;
import sv.file14.procosmetics.DogeMiniature;
import sv.file14.procosmetics.DolphinMiniature;
import sv.file14.procosmetics.DonaldDuckMiniature;
import sv.file14.procosmetics.DwarfMiniature;
import sv.file14.procosmetics.ElephantMiniature;
import sv.file14.procosmetics.EndermanMiniature;
import sv.file14.procosmetics.FoxMiniature;
import sv.file14.procosmetics.GhostMiniature;
import sv.file14.procosmetics.IronGolemMiniature;
import sv.file14.procosmetics.KoalaBearMiniature;
import sv.file14.procosmetics.LadybugMiniature;
import sv.file14.procosmetics.RonaldMiniature;
import sv.file14.procosmetics.SantaClausMiniature;
import sv.file14.procosmetics.SharkMiniature;
import sv.file14.procosmetics.SheepMiniature;
import sv.file14.procosmetics.SkeletonMiniature;
import sv.file14.procosmetics.SnailMiniature;
import sv.file14.procosmetics.SnowmanMiniature;
import sv.file14.procosmetics.SpiderMiniature;
import sv.file14.procosmetics.StitchMiniature;
import sv.file14.procosmetics.TigerMiniature;
import sv.file14.procosmetics.TikiMiniature;
import sv.file14.procosmetics.ToadMiniature;
import sv.file14.procosmetics.TurtleMiniature;
import sv.file14.procosmetics.VampireMiniature;
import sv.file14.procosmetics.WitchMiniature;
import sv.file14.procosmetics.YoshiMiniature;
import sv.file14.procosmetics.ZebraMiniature;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractMiniatureType extends AbstractCosmeticType {

    /**
     * Typed, unlike the raw lists of the other registries, so getType needs no cast; it still fits
     * the raw Supplier<List> in CosmeticCategoryType.
     */
    private static final List<AbstractMiniatureType> TYPES = new ArrayList<>();

    /**
     * Each of these fields is null until init() assigns it; code that reads one earlier gets null,
     * not a miniature type.
     */
    public static AbstractMiniatureType ASTRONAUT;
    public static AbstractMiniatureType BROWN_BEAR;
    public static AbstractMiniatureType BUNNY;
    public static AbstractMiniatureType CHICKEN;
    public static AbstractMiniatureType COW;
    public static AbstractMiniatureType DEVIL;
    public static AbstractMiniatureType DOGE;
    public static AbstractMiniatureType DOLPHIN;
    public static AbstractMiniatureType DONALD_DUCK;
    public static AbstractMiniatureType DWARF;
    public static AbstractMiniatureType ELEPHANT;
    public static AbstractMiniatureType ENDERMAN;
    public static AbstractMiniatureType FOX;
    public static AbstractMiniatureType GHOST;
    public static AbstractMiniatureType IRON_GOLEM;
    public static AbstractMiniatureType KOALA_BEAR;
    public static AbstractMiniatureType LADYBUG;
    public static AbstractMiniatureType RONALD;
    public static AbstractMiniatureType SANTA_CLAUS;
    public static AbstractMiniatureType SHARK;
    public static AbstractMiniatureType SHEEP;
    public static AbstractMiniatureType SKELETON;
    public static AbstractMiniatureType SNAIL;
    public static AbstractMiniatureType SNOWMAN;
    public static AbstractMiniatureType SPIDER;
    public static AbstractMiniatureType STITCH;
    public static AbstractMiniatureType TIGER;
    public static AbstractMiniatureType TIKI;
    public static AbstractMiniatureType TOAD;
    public static AbstractMiniatureType TURTLE;
    public static AbstractMiniatureType VAMPIRE;
    public static AbstractMiniatureType WITCH;
    public static AbstractMiniatureType YOSHI;
    public static AbstractMiniatureType ZEBRA;

    /**
     * Keys follow one pattern here: the field name in lower case with hyphens for underscores, so
     * BROWN_BEAR is "brown-bear" and SANTA_CLAUS is "santa-claus". Fields and keys run
     * alphabetically.
     */
    public static void init() {
        ASTRONAUT = new AbstractMiniatureType("astronaut", AstronautMiniature.class);
        BROWN_BEAR = new AbstractMiniatureType("brown-bear", BrownBearMiniature.class);
        BUNNY = new AbstractMiniatureType("bunny", BunnyMiniature.class);
        CHICKEN = new AbstractMiniatureType("chicken", ChickenMiniature.class);
        COW = new AbstractMiniatureType("cow", CowMiniature.class);
        DEVIL = new AbstractMiniatureType("devil", DevilMiniature.class);
        DOGE = new AbstractMiniatureType("doge", DogeMiniature.class);
        DOLPHIN = new AbstractMiniatureType("dolphin", DolphinMiniature.class);
        DONALD_DUCK = new AbstractMiniatureType("donald-duck", DonaldDuckMiniature.class);
        DWARF = new AbstractMiniatureType("dwarf", DwarfMiniature.class);
        ELEPHANT = new AbstractMiniatureType("elephant", ElephantMiniature.class);
        ENDERMAN = new AbstractMiniatureType("enderman", EndermanMiniature.class);
        FOX = new AbstractMiniatureType("fox", FoxMiniature.class);
        GHOST = new AbstractMiniatureType("ghost", GhostMiniature.class);
        IRON_GOLEM = new AbstractMiniatureType("iron-golem", IronGolemMiniature.class);
        KOALA_BEAR = new AbstractMiniatureType("koala-bear", KoalaBearMiniature.class);
        LADYBUG = new AbstractMiniatureType("ladybug", LadybugMiniature.class);
        RONALD = new AbstractMiniatureType("ronald", RonaldMiniature.class);
        SANTA_CLAUS = new AbstractMiniatureType("santa-claus", SantaClausMiniature.class);
        SHARK = new AbstractMiniatureType("shark", SharkMiniature.class);
        SHEEP = new AbstractMiniatureType("sheep", SheepMiniature.class);
        SKELETON = new AbstractMiniatureType("skeleton", SkeletonMiniature.class);
        SNAIL = new AbstractMiniatureType("snail", SnailMiniature.class);
        SNOWMAN = new AbstractMiniatureType("snowman", SnowmanMiniature.class);
        SPIDER = new AbstractMiniatureType("spider", SpiderMiniature.class);
        STITCH = new AbstractMiniatureType("stitch", StitchMiniature.class);
        TIGER = new AbstractMiniatureType("tiger", TigerMiniature.class);
        TIKI = new AbstractMiniatureType("tiki", TikiMiniature.class);
        TOAD = new AbstractMiniatureType("toad", ToadMiniature.class);
        TURTLE = new AbstractMiniatureType("turtle", TurtleMiniature.class);
        VAMPIRE = new AbstractMiniatureType("vampire", VampireMiniature.class);
        WITCH = new AbstractMiniatureType("witch", WitchMiniature.class);
        YOSHI = new AbstractMiniatureType("yoshi", YoshiMiniature.class);
        ZEBRA = new AbstractMiniatureType("zebra", ZebraMiniature.class);
    }

    /**
     * The category key passed up equals the config name of CosmeticCategoryType.MINIATURES;
     * implClass is the class that implements the miniature, such as AstronautMiniature for
     * "astronaut".
     */
    public AbstractMiniatureType(String variableName, Class implClass) {
        super(variableName, "miniatures", implClass);
    }

    @Override
    protected void register() {
        // Appends without a duplicate check, so TYPES keeps the order in which register() runs,
        // and a repeated registration shows up twice.
        TYPES.add(this);
    }

    /**
     * Linear, case-sensitive scan returning the first type whose variable name equals the
     * argument: "iron-golem" gives IRON_GOLEM, while "Iron-Golem", "iron_golem", null or an
     * unregistered name gives null, as does any name before registration.
     */
    public static AbstractMiniatureType getType(String variableName) {
        for(AbstractMiniatureType type : TYPES) {
            if(type.getVariableName().equals(variableName)) return type;
        }
        return null;
    }

    /**
     * Returns the registry list itself rather than a copy, so callers see later registrations, and
     * any change they make alters the registry for every lookup.
     */
    public static List<AbstractMiniatureType> getTypes() {
        return TYPES;
    }
}
