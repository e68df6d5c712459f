package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for FFmpegKit (not served): hands the same arguments to the machine's ffmpeg program
 * and reports its progress (-progress output) to the statistics callback.
 */
public final class FFmpegKit {
    static volatile Process process;
    static volatile boolean canceled;

    public static FFmpegSession executeWithArguments(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin", "-nostats", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        canceled = false;
        int code;
        try {
            // ffmpeg's messages go straight to this JVM's standard error here; no log callback
            // receives them, unlike FFmpegKit's log callbacks.
            process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                StatisticsCallback callback = FFmpegKitConfig.statisticsCallback;
                if (line.startsWith("out_time_us=") && callback != null && !line.endsWith("N/A")) {
                    callback.apply(new Statistics(Long.parseLong(line.substring(12)) / 1000.0));
                }
            }
            code = process.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            code = 1;
        }
        return new FFmpegSession(new ReturnCode(canceled ? ReturnCode.CANCEL : code));
    }

    public static void cancel() {
        canceled = true;
        Process running = process;
        if (running != null) {
            running.destroy();
        }
    }
}
