/*
 * Lists the editing tools that can be opened for a single clip.
 */
package app.enums;

public enum ClipTool {
    CUT, FILTER, ADJUST, STICKER, TEXT, ROTATION, FLIP,
}
