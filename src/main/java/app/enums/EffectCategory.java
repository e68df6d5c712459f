/*
 * The categories that effects and music items are grouped under.
 */
package app.enums;

public enum EffectCategory {
    MAGIC, EFFECT, FILTER, MUSIC
}
