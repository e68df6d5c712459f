/*
 * Outcomes of an export, like EditExportState but with no cancel state.
 */
package app.frame;

public enum ExportOutcome {
    READY,
    EXPORTING,
    SUCCESS,
    ERROR
}
