// Stand-in for MVdWPlaceholderAPI, not the real plug-in: only what the plug-in calls.
package be.maximvdw.placeholderapi;

public interface PlaceholderReplacer {
    String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
