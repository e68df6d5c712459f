/*
 * The states that control whether the rating prompt is shown again.
 */
package app.enums;

public enum RatingPromptState {
    NOT_SHOW, LATER, BAD_RATE, NEVER_SHOW
}
