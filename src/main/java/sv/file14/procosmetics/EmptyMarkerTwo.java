/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package sv.file14.procosmetics;

public class EmptyMarkerTwo {}
