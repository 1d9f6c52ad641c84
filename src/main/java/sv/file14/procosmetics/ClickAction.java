/*
 * Single-method callback that receives the MenuSlot that was clicked.
 */
package sv.file14.procosmetics;

public interface ClickAction {
    
    void onClick(MenuSlot slot);
    
}
