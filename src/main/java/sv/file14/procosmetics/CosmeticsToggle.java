package sv.file14.procosmetics;

/**
 * Whether cosmetics are switched off on the server; none is set up here, so the placeholder says so.
 */
public interface CosmeticsToggle {

    boolean isDisabled();
}
