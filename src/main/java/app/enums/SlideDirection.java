/*
 * The slide directions that can be chosen, including NONE and DEFAULT.
 */
package app.enums;

public enum SlideDirection {
    NONE, DEFAULT, RIGHT_TO_LEFT, BOT_TO_TOP, LEFT_TO_RIGHT
}
