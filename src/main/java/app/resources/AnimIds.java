/*
 * Resource identifiers for the fade-in and left-to-right animations.
 */
package app.resources;

public final class AnimIds {
    public static final int fade_in = 2130771998;

    public static final int left_to_right = 2130772002;
}
