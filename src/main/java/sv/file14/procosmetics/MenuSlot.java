package sv.file14.procosmetics;

/**
 * One place of a 3D menu: its entities and the item it holds now.
 */
public class MenuSlot {

    private final PreviewEntities entities;
    private MenuItem item;

    public MenuSlot(PreviewEntities entities) {
        this.entities = entities;
    }

    public PreviewEntities getEntities() {
        return entities;
    }

    public MenuItem getItem() {
        return item;
    }

    public void setItem(MenuItem item) {
        this.item = item;
    }
}
