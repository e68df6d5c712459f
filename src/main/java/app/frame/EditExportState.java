/*
 * States of an edit export, posted to the view model's status by the export callbacks.
 */
package app.frame;

public enum EditExportState {
    READY,
    EXPORTING,
    SUCCESS,
    CANCEL,
    ERROR
}
