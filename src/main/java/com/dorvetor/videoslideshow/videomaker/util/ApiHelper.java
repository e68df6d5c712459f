/*
 * Loads the native library videomaker at class load; its two native methods return strings.
 */
package com.dorvetor.videoslideshow.videomaker.util;

public final class ApiHelper {
    public static final ApiHelper instance = new ApiHelper();

    static {
        System.loadLibrary("videomaker");
    }

    public final native String urlApi();
    public final native String urlResource();
}
