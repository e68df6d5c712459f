/*
 * The categories that stickers are grouped under.
 */
package app.enums;

public enum StickerCategory {
    TECH, ANIMALS, CARRIAGE, PEOPLE, WARFARE, INSTRUMENT, GAME
}
