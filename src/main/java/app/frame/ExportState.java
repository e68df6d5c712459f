/*
 * States of an export, with NONE where the other enums have READY.
 */
package app.frame;

public enum ExportState {
    NONE,
    EXPORTING,
    SUCCESS,
    CANCEL,
    ERROR
}
