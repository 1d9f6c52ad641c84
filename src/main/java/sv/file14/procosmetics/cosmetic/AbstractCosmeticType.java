/*
 * Base for cosmetic types. The constructor reads the type's entry from its category's config file,
 * builds its menu definition and then calls register. createCosmetic later builds the cosmetic
 * class for a user by reflection. setCore must be called before the first type is constructed,
 * because the constructor reads the config through the static core.
 */
package sv.file14.procosmetics.cosmetic;

import java.lang.reflect.Constructor;

import sv.file14.procosmetics.ConfigFile;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.CosmeticDefinition;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

/**
 * Base of the registries: a type's name, settings entry and menu item, and the cosmetic class it
 * equips. The constructor reads the entry and registers the type.
 */
public abstract class AbstractCosmeticType {

    protected static Core core;

    private final String variableName;
    private final String category;
    private final Class cosmeticClass;
    protected final String name;
    private final CosmeticDefinition definition;

    public AbstractCosmeticType(String variableName, String category, Class cosmeticClass) {
        this.variableName = variableName;
        this.category = category;
        this.cosmeticClass = cosmeticClass;
        ConfigFile config = core.getConfigManager().getConfig(category);
        // For example, category "morphs" and variable name "spider" give
        // "morphs.cosmetics.spider". Its name, slot, rarity, description and lore keys are read
        // below.
        String path = getCosmeticConfigPath();
        // name is set before loadItemBuilder runs, because the builder is given it.
        this.name = config.getString(path + ".name");
        this.definition = new CosmeticDefinition(name, loadItemBuilder(config), config.getInt(path + ".slot"),
                CosmeticRarity.get(config.getString(path + ".rarity")), config.getString(path + ".description"),
                config.getStringList(path + ".lore"));
        // register runs from this constructor, so a subclass's own fields are still unset when its
        // override is called.
        register();
    }

    public static void setCore(Core core) {
        AbstractCosmeticType.core = core;
    }

    protected abstract void register();

    protected ItemBuilder loadItemBuilder(ConfigFile config) {
        return new ItemBuilder(config, name, getCosmeticConfigPath());
    }

    /**
     * Makes the cosmetic for the user through its (Core, User, type) or (Core, User) constructor.
     */
    public AbstractCosmetic createCosmetic(User user) throws ReflectiveOperationException {
        // Uses the first constructor, in reflection order, that either takes three parameters with
        // a third that accepts this type, or takes two. The types of the first two parameters are
        // not checked.
        for (Constructor<?> constructor : cosmeticClass.getDeclaredConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            constructor.setAccessible(true);
            if (parameters.length == 3 && parameters[2].isInstance(this)) {
                return (AbstractCosmetic) constructor.newInstance(core, user, this);
            }
            if (parameters.length == 2) {
                return (AbstractCosmetic) constructor.newInstance(core, user);
            }
        }
        // Reached when no declared constructor has two parameters, or three with a matching third.
        throw new NoSuchMethodException(cosmeticClass.getName() + " has no (Core, User[, type]) constructor");
    }

    public String getVariableName() {
        return variableName;
    }

    public String getName() {
        return name;
    }

    public CosmeticCategoryType getCategory() {
        // Looked up by its config name on every call.
        return CosmeticCategoryType.byConfigName(category);
    }

    public String getCosmeticConfigPath() {
        return category + ".cosmetics." + variableName;
    }

    public ItemBuilder getItemBuilder() {
        return definition.getItem();
    }
}
