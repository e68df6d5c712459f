/*
 * Lists the top-level tools offered by the video editor.
 */
package app.enums;

public enum EditorTool {
    TRANSITION, EFFECT, RATIO, DURATION, FRAME, MUSIC, STICKER, TEXT, BACKGROUND, EDIT_CLIP, SORT
}
