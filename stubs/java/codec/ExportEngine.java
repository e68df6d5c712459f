// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) composer engine. The cut, the
// size and the audio are written by Debian's ffmpeg program, run with the same job; the GL filter
// is a renderer and is not applied here.
package codec;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public final class ExportEngine {

    /** Progress runs from 0 to 1; then either onCompleted or onFailed. */
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onFailed();
    }

    /**
     * Runs ffmpeg with the given arguments and reports progress against durationUs, read from the
     * "out_time_us" lines of ffmpeg's -progress output. Returns true when ffmpeg succeeded.
     */
    public static boolean run(List<String> args, long durationUs, Listener listener) throws Exception {
        args.add(0, "ffmpeg");
        args.add(1, "-y");
        args.add(2, "-nostdin");
        args.add(3, "-progress");
        args.add(4, "pipe:1");
        args.add(5, "-loglevel");
        args.add(6, "error");
        Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("out_time_us=") && durationUs > 0 && listener != null) {
                    try {
                        long timeUs = Long.parseLong(line.substring(12).trim());
                        listener.onProgress(Math.min(1.0, Math.max(0.0, timeUs / (double) durationUs)));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        return process.waitFor() == 0;
    }
}
