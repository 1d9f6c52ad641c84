package sv.file14.procosmetics;

/**
 * The server versions the plug-in has version-specific code for, in order.
 */
public enum ServerVersion {

    V1_8, V1_9, V1_10, V1_11, V1_12, V1_13, V1_14, V1_15, V1_16, UNSUPPORTED
}
