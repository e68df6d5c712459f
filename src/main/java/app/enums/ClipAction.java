/*
 * Lists the actions that can be applied to a single clip.
 */
package app.enums;

public enum ClipAction {
    DURATION, COPY, RATIO, ROTATE, FLIP, DELETE,
}
