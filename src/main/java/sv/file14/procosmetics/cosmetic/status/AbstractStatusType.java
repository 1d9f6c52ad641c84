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
        for(String str : config.getConfigurationSection("statuses."
                + "cosmetics").getKeys(false)) {
            new AbstractStatusType(str, config.getString("statuses.cosmetics."
                    + str + ".tag-text"));
        }
    }

    public AbstractStatusType(String variableName,
                              String tagName) {
        super(variableName, "statuses", StatusCosmetic.class);
        this.tagText = tagName;
        this.placeholder = tagName.contains("%");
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
