/*
 * The categories that text style templates are grouped under.
 */
package app.enums;

public enum TextStyleCategory {
    BUBBLE, SOCIAL, NOTE, PAPER
}
