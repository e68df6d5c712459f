/*
 * Lists the resolutions offered for exporting a video, in ascending order.
 */
package app.enums;

public enum ExportResolution {
    SD_480P,
    HD_720P,
    FULL_HD_1080P,
    BEST_QHD_1440P
}
