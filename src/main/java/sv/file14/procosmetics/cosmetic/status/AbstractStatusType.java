/*
 * Builds status cosmetics from configuration: init() reads each key under statuses.cosmetics in
 * the "statuses" config and creates a type carrying that key's tag-text. register() adds types to
 * TYPES, which getType searches by name.
 */
package sv.file14.procosmetics.cosmetic.status;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.ConfigFile;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractStatusType extends AbstractCosmeticType {

    private static final List<AbstractStatusType> TYPES = new ArrayList<>();

    private final String tagText;
    private final boolean placeholder;

    public static void init() {
        ConfigFile config = core.getConfigManager().getConfig("statuses");
        for(String key : config.getConfigurationSection("statuses."
                + "cosmetics").getKeys(false)) {
            new AbstractStatusType(key, config.getString("statuses.cosmetics."
                    + key + ".tag-text"));
        }
    }

    public AbstractStatusType(String variableName,
                              String tagText) {
        super(variableName, "statuses", StatusCosmetic.class);
        this.tagText = tagText;
        // Any percent sign marks the text for placeholder replacement. For example, "Level
        // %level%" gives true and "VIP" gives false.
        this.placeholder = tagText.contains("%");
    }

    @Override
    protected void register() {
        TYPES.add(this);
    }

    public String getTagText() {
        return tagText;
    }

    public boolean hasPlaceholder() {
        return placeholder;
    }

    /**
     * Uses the first exact match in registration order and returns null when the name is absent.
     */
    public static AbstractStatusType getType(String name) {
        for(AbstractStatusType type : TYPES) {
            if(type.getVariableName().equals(name)) return type;
        }
        return null;
    }

    public static List<AbstractStatusType> getTypes() {
        return TYPES;
    }
}
