/*
 * Lists the six effect categories, and each one carries the label that getDisplayName returns.
 */
package app.effects;

public enum EffectCategory {
    POPULAR("Popular"),
    SPLIT("Split"),
    NIGHTCLUB("NightClub"),
    DISTORTION("Distortion"),
    COMIC("Comic"),
    OTHER("Other");

    private final String displayName;

    EffectCategory(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() { return displayName; }
}
