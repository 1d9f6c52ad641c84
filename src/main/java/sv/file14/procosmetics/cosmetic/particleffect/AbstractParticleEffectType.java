/*
 * Holds the registry of particle-effect types: each type pairs a config key with the effect class
 * to create and a repeat delay. init() assigns every public constant, and register() adds an
 * instance to the shared TYPES list, which getType() searches by key and getTypes() exposes. The
 * repeat delay is later read through getRepeatDelay() and used as the period of the effect's task
 * timer.
 */
package sv.file14.procosmetics.cosmetic.particleffect;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.UmbrellaEffect;
import sv.file14.procosmetics.VampireWingsEffect;
import sv.file14.procosmetics.YinAndYangEffect;
import sv.file14.procosmetics.AngelWingsEffect;
import sv.file14.procosmetics.AuraOfFlameEffect;
import sv.file14.procosmetics.BigHeartEffect;
import sv.file14.procosmetics.BlackHoleEffect;
import sv.file14.procosmetics.BloodHelixEffect;
import sv.file14.procosmetics.ColorfulTrailEffect;
import sv.file14.procosmetics.CrushedCandyCaneEffect;
import sv.file14.procosmetics.DemonTwistEffect;
import sv.file14.procosmetics.EmeraldTwirlEffect;
import sv.file14.procosmetics.EnchantedEffect;
import sv.file14.procosmetics.FlameFlairyEffect;
import sv.file14.procosmetics.FlameOfMagicEffect;
import sv.file14.procosmetics.FlameOfTheDemonsEffect;
import sv.file14.procosmetics.FlameRingsEffect;
import sv.file14.procosmetics.FrostLordEffect;
import sv.file14.procosmetics.InLoveEffect;
import sv.file14.procosmetics.LegendaryAuraEffect;
import sv.file14.procosmetics.MusicEffect;
import sv.file14.procosmetics.PartyTimeEffect;
import sv.file14.procosmetics.ProtectiveShieldEffect;
import sv.file14.procosmetics.RainCloudEffect;
import sv.file14.procosmetics.ShadowWalkEffect;
import sv.file14.procosmetics.SnowCloudEffect;
import sv.file14.procosmetics.StarEffect;
import sv.file14.procosmetics.TornadoEffect;

public class AbstractParticleEffectType extends AbstractCosmeticType {

    /**
     * Shared by all instances and filled only through register(); it is a raw list, so reads
     * elsewhere need a cast.
     */
    private static final List TYPES = new ArrayList<>();

    /**
     * These constants stay null until init() runs, so any code that reads them before then sees
     * null.
     */
    public static AbstractParticleEffectType ANGEL_WINGS;
    public static AbstractParticleEffectType AURA_OF_FLAME;
    public static AbstractParticleEffectType BIG_HEART;
    public static AbstractParticleEffectType BLACK_HOLE;
    public static AbstractParticleEffectType BLOOD_HELIX;
    public static AbstractParticleEffectType COLORFUL_TRAIL;
    public static AbstractParticleEffectType CRUSHED_CANDY_CANE;
    public static AbstractParticleEffectType DEMON_TWIST;
    public static AbstractParticleEffectType EMERALD_TWIRL;
    public static AbstractParticleEffectType ENCHANTED;
    public static AbstractParticleEffectType FLAME_FLAIRY;
    public static AbstractParticleEffectType FLAME_OF_MAGIC;
    public static AbstractParticleEffectType FLAME_OF_THE_DEMONS;
    public static AbstractParticleEffectType FLAME_RINGS;
    public static AbstractParticleEffectType FROST_LORD;
    public static AbstractParticleEffectType IN_LOVE;
    public static AbstractParticleEffectType LEGENDARY_AURA;
    public static AbstractParticleEffectType MUSIC;
    public static AbstractParticleEffectType PARTY_TIME;
    public static AbstractParticleEffectType PROTECTIVE_SHIELD;
    public static AbstractParticleEffectType RAIN_CLOUD;
    public static AbstractParticleEffectType SHADOW_WALK;
    public static AbstractParticleEffectType SNOW_CLOUD;
    public static AbstractParticleEffectType STAR;
    public static AbstractParticleEffectType TORNADO;
    public static AbstractParticleEffectType UMBRELLA;
    public static AbstractParticleEffectType VAMPIRE_WINGS;
    public static AbstractParticleEffectType YIN_AND_YANG;

    /**
     * Each constant is built in alphabetical order of its key; the order matters only in that
     * getType() returns the first match in TYPES.
     */
    public static void init() {
        // The third argument is the repeat delay; here 2, so the equipped effect's task is
        // scheduled with a period of 2.
        ANGEL_WINGS = new AbstractParticleEffectType("angel-wings", AngelWingsEffect.class, 2);
        // With no delay argument the two-argument constructor passes 0 as the repeat delay.
        AURA_OF_FLAME = new AbstractParticleEffectType("aura-of-flame", AuraOfFlameEffect.class);
        BIG_HEART = new AbstractParticleEffectType("big-heart", BigHeartEffect.class, 2);
        BLACK_HOLE = new AbstractParticleEffectType("black-hole", BlackHoleEffect.class);
        BLOOD_HELIX = new AbstractParticleEffectType("blood-helix", BloodHelixEffect.class, 1);
        COLORFUL_TRAIL = new AbstractParticleEffectType("colorful-trail", ColorfulTrailEffect.class);
        CRUSHED_CANDY_CANE = new AbstractParticleEffectType("crushed-candy-cane", CrushedCandyCaneEffect.class);
        DEMON_TWIST = new AbstractParticleEffectType("demon-twist", DemonTwistEffect.class);
        EMERALD_TWIRL = new AbstractParticleEffectType("emerald-twirl", EmeraldTwirlEffect.class, 1);
        ENCHANTED = new AbstractParticleEffectType("enchanted", EnchantedEffect.class);
        FLAME_FLAIRY = new AbstractParticleEffectType("flame-flairy", FlameFlairyEffect.class);
        FLAME_OF_MAGIC = new AbstractParticleEffectType("flame-of-magic", FlameOfMagicEffect.class, 1);
        FLAME_OF_THE_DEMONS = new AbstractParticleEffectType("flame-of-the-demons", FlameOfTheDemonsEffect.class, 1);
        FLAME_RINGS = new AbstractParticleEffectType("flame-rings", FlameRingsEffect.class, 1);
        FROST_LORD = new AbstractParticleEffectType("frost-lord", FrostLordEffect.class);
        IN_LOVE = new AbstractParticleEffectType("in-love", InLoveEffect.class, 2);
        LEGENDARY_AURA = new AbstractParticleEffectType("legendary-aura", LegendaryAuraEffect.class, 2);
        MUSIC = new AbstractParticleEffectType("music", MusicEffect.class, 1);
        PARTY_TIME = new AbstractParticleEffectType("party-time", PartyTimeEffect.class);
        PROTECTIVE_SHIELD = new AbstractParticleEffectType("protective-shield", ProtectiveShieldEffect.class);
        RAIN_CLOUD = new AbstractParticleEffectType("rain-cloud", RainCloudEffect.class);
        // This type has the largest delay in the list, 5, so its task runs least often of all
        // these effects.
        SHADOW_WALK = new AbstractParticleEffectType("shadow-walk", ShadowWalkEffect.class, 5);
        SNOW_CLOUD = new AbstractParticleEffectType("snow-cloud", SnowCloudEffect.class);
        STAR = new AbstractParticleEffectType("star", StarEffect.class, 2);
        TORNADO = new AbstractParticleEffectType("tornado", TornadoEffect.class);
        UMBRELLA = new AbstractParticleEffectType("umbrella", UmbrellaEffect.class);
        VAMPIRE_WINGS = new AbstractParticleEffectType("vampire-wings", VampireWingsEffect.class, 2);
        YIN_AND_YANG = new AbstractParticleEffectType("yin-and-yang", YinAndYangEffect.class);
    }

    /**
     * This is final and set once in the constructor; it is read by the particle effect base class
     * as the runTaskTimer period.
     */
    private final int repeatDelay;

    /**
     * This constructor delegates to the three-argument form with a repeat delay of 0.
     */
    public AbstractParticleEffectType(String variableName, Class clazz) {
        this(variableName, clazz, 0);
    }

    /**
     * The category string "particle-effects" is fixed here, so every instance of this class is
     * filed under that category by the superclass.
     */
    public AbstractParticleEffectType(String variableName, Class clazz, int repeatDelay) {
        super(variableName, "particle-effects", clazz);
        this.repeatDelay = repeatDelay;
    }

    /**
     * This adds the instance to the static TYPES list without checking for an existing entry, so
     * calling it twice for the same type leaves duplicates, and getType() then returns the first
     * one added.
     */
    @Override
    protected void register() {
        TYPES.add(this);
    }

    /**
     * For example, ANGEL_WINGS gives 2 and AURA_OF_FLAME gives 0.
     */
    public int getRepeatDelay() {
        return repeatDelay;
    }

    /**
     * It scans TYPES in insertion order and compares keys with equals, so the match is
     * case-sensitive; an unknown key or a null argument yields null, which callers must handle.
     */
    public static AbstractParticleEffectType getType(String variableName) {
        // The unchecked cast is needed because TYPES is declared as a raw List.
        for (AbstractParticleEffectType type : (List<AbstractParticleEffectType>) TYPES) {
            if (type.getVariableName().equals(variableName)) return type;
        }
        return null;
    }

    /**
     * This returns the live list itself rather than a copy, so changes made by a caller alter the
     * registry that getType() searches.
     */
    public static List getTypes() {
        return TYPES;
    }
}
