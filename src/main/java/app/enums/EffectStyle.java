/*
 * Defines ten effect styles, each with a title-case display name, and a resolver that maps a title
 * string back to a drawable icon. The resolver compares lowercased display names, so matching
 * ignores case and any unknown title falls back to the love icon.
 */
package app.enums;

import com.dorvetor.videoslideshow.videomaker.R;

import java.util.Locale;

public enum EffectStyle {
    LOVE("Love"), EMOJI("Emoji"), LIGHT("Light"), STATIC("Static"),
    BUBBLE("Bubble"), SNOW("Snow"), FLOWER("Flower"),
    BUTTERFLY("Butterfly"), STAR("Star"), HALLOWEEN("Halloween");


    // Enum với EffectIconResolver nằm bên trong
    public static final EffectIconResolver Companion = new EffectIconResolver();

    /**
     * Fixed per constant at construction. The resolver compares against it after lowercasing, so
     * its exact capitalisation does not affect lookups.
     */
    private final String displayName;

    EffectStyle(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return displayName;
    }

    // --- Inner class giống companion object trong Kotlin ---
    public static final class EffectIconResolver {

        /**
         * Lowercases the title with Locale.ROOT and tests it against each style's lowercased
         * display name in declaration order. For example, "SNOW" and "snow" both become "snow" and
         * match SNOW. A null title throws from toLowerCase before any comparison.
         */
        public final int resolveIconRes(String title) {
            String lowercaseTitle = title.toLowerCase(Locale.ROOT);

            if (lowercaseTitle.equals(LOVE.getDisplayName().toLowerCase(Locale.ROOT))) {
                return R.drawable.ic_love_ef;
            } else if (lowercaseTitle.equals(EMOJI.getDisplayName().toLowerCase(Locale.ROOT))) {
                return R.drawable.ic_emoji_ef;
            } else if (lowercaseTitle.equals(LIGHT.getDisplayName().toLowerCase(Locale.ROOT))) {
                return R.drawable.ic_light_ef;
            } else if (lowercaseTitle.equals(STATIC.getDisplayName().toLowerCase(Locale.ROOT))) {
                return R.drawable.ic_static_ef;
            } else if (lowercaseTitle.equals(BUBBLE.getDisplayName().toLowerCase(Locale.ROOT))) {
                return R.drawable.ic_bubble_ef;
            } else if (lowercaseTitle.equals(SNOW.getDisplayName().toLowerCase(Locale.ROOT))) {
                return R.drawable.ic_snow_ef;
            } else if (lowercaseTitle.equals(FLOWER.getDisplayName().toLowerCase(Locale.ROOT))) {
                return R.drawable.ic_flower_ef;
            } else if (lowercaseTitle.equals(BUTTERFLY.getDisplayName().toLowerCase(Locale.ROOT))) {
                return R.drawable.ic_butterfly_ef;
            } else if (lowercaseTitle.equals(STAR.getDisplayName().toLowerCase(Locale.ROOT))) {
                return R.drawable.ic_star_ef;
            } else if (lowercaseTitle.equals(HALLOWEEN.getDisplayName().toLowerCase(Locale.ROOT))) {
                return R.drawable.ic_halloween_ef;
            } else {
                // Any title that matches no style, including an empty string, gets the same icon
                // as LOVE.
                return R.drawable.ic_love_ef; // default
            }
        }
    }
}
