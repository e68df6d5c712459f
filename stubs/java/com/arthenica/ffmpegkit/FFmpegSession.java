package com.arthenica.ffmpegkit;

/** Stand-in for FFmpegKit's session (not served): the result of one finished ffmpeg run. */
public final class FFmpegSession {
    private final ReturnCode returnCode;

    FFmpegSession(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
