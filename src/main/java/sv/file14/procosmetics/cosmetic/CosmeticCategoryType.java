/*
 * Ties each cosmetic category to its settings key, a singular label, an icon material, a supplier
 * of its registered types and an optional menu constructor. The menu button's title is built from
 * the settings key. get3DMenu falls back to the generic CosmeticCategory when no constructor is
 * given. getType and byConfigName are linear scans that return null when nothing matches. Because
 * the types are reached through a supplier read on every call, lookups see whatever the type
 * class's registry holds at that moment, not a snapshot taken when the enum was built.
 */
package sv.file14.procosmetics.cosmetic;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import org.bukkit.ChatColor;
import org.bukkit.Material;

import sv.file14.procosmetics.Abstract3DMenu;
import sv.file14.procosmetics.ArrowEffectsCategory;
import sv.file14.procosmetics.BalloonsCategory;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.CosmeticCategory;
import sv.file14.procosmetics.MorphsMenu;
import sv.file14.procosmetics.MountsMenu;
import sv.file14.procosmetics.MusicMenu;
import sv.file14.procosmetics.ParticleEffectsMenu;
import sv.file14.procosmetics.PetsMenu;
import sv.file14.procosmetics.StatusesMenu;
import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.cosmetic.music.AbstractMusicType;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.cosmetic.balloon.AbstractBalloonType;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.cosmetic.status.AbstractStatusType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

/**
 * The twelve cosmetic categories: the settings file each reads, the types registered in it, its
 * button in the main menu and its 3D menu.
 */
public enum CosmeticCategoryType {

    ARROW_EFFECTS("arrow-effects", "arrow-effect", Material.ARROW, AbstractArrowEffectType::getTypes, ArrowEffectsCategory::new),
    BALLOONS("balloons", "balloon", Material.STRING, AbstractBalloonType::getTypes, BalloonsCategory::new),
    /**
     * A null menu, as for DEATH_EFFECTS, EMOTES, GADGETS and MINIATURES, makes get3DMenu build the
     * generic CosmeticCategory for this category instead of a dedicated menu.
     */
    DEATH_EFFECTS("death-effects", "death-effect", Material.BONE, AbstractDeathEffectType::getTypes, null),
    EMOTES("emotes", "emote", Material.PAPER, AbstractEmoteType::getTypes, null),
    GADGETS("gadgets", "gadget", Material.FISHING_ROD, AbstractGadgetType::getTypes, null),
    MINIATURES("miniatures", "miniature", Material.ARMOR_STAND, AbstractMiniatureType::getTypes, null),
    MORPHS("morphs", "morph", Material.SLIME_BALL, AbstractMorphType::getTypes, MorphsMenu::new),
    MOUNTS("mounts", "mount", Material.SADDLE, AbstractMountType::getTypes, MountsMenu::new),
    MUSIC("music", "music", Material.JUKEBOX, AbstractMusicType::getTypes, MusicMenu::new),
    PARTICLE_EFFECTS("particle-effects", "particle-effect", Material.BLAZE_POWDER, AbstractParticleEffectType::getTypes, ParticleEffectsMenu::new),
    PETS("pets", "pet", Material.EGG, AbstractPetType::getTypes, PetsMenu::new),
    STATUSES("statuses", "status", Material.NAME_TAG, AbstractStatusType::getTypes, StatusesMenu::new);

    private final String configName;
    private final String singularName;
    private final Material material;
    /**
     * Raw List, so both the raw getTypes methods and the generic one of the miniature registry fit
     * as method references.
     */
    private final Supplier<List> types;
    private final BiFunction<Core, User, Abstract3DMenu> menu;

    CosmeticCategoryType(String configName, String singularName, Material material, Supplier<List> types,
            BiFunction<Core, User, Abstract3DMenu> menu) {
        this.configName = configName;
        this.singularName = singularName;
        this.material = material;
        this.types = types;
        this.menu = menu;
    }

    public String getConfigName() {
        return configName;
    }

    public String getSingularName() {
        return singularName;
    }

    /**
     * The category's button in the main menu, named like "Arrow Effects".
     */
    public ItemBuilder getMenuItem() {
        // Upper-cases the first letter of each hyphen-separated word of the settings key and joins
        // the words with single spaces: "particle-effects" becomes "Particle Effects", and "music"
        // becomes "Music".
        StringBuilder title = new StringBuilder();
        for (String word : configName.split("-")) {
            title.append(title.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return new ItemBuilder(material, 1, (byte) 0, ChatColor.GREEN + title.toString());
    }

    public Abstract3DMenu get3DMenu(Core core, User user) {
        // A null constructor selects the generic menu, which is handed this category; otherwise
        // the category's dedicated menu is built for this user.
        return menu == null ? new CosmeticCategory(core, user, this) : menu.apply(core, user);
    }

    /**
     * The types registered in this category, in registry order.
     */
    public List<AbstractCosmeticType> getTypes() {
        // The list comes unchecked from the raw supplier; for the registries shown it is the
        // registry's own static list, so changes to it change the registry.
        return types.get();
    }

    /**
     * Exact, case-sensitive match on the variable name, and the first hit wins; returns null for
     * an unknown name or for one registered only in a different category.
     */
    public AbstractCosmeticType getType(String variableName) {
        for (AbstractCosmeticType type : getTypes()) {
            if (type.getVariableName().equals(variableName)) return type;
        }
        return null;
    }

    /**
     * Case-sensitive match against the settings keys, so "arrow-effects" gives ARROW_EFFECTS while
     * "ARROW_EFFECTS" gives null; unlike valueOf it never throws, and null input also gives null.
     */
    public static CosmeticCategoryType byConfigName(String configName) {
        for (CosmeticCategoryType category : values()) {
            if (category.configName.equals(configName)) return category;
        }
        return null;
    }
}
