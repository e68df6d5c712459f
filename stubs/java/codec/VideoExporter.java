// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) Mp4Composer as the app sets it
// up: one source video to one MP4, cut to trimStart..trimEnd (ms) when set, scaled to
// outputWidth x outputHeight by fillMode when set. Debian's ffmpeg writes the file; the GL filter,
// effect state, effect script and filter image are kept but not drawn (renderers).
package codec;

import android.media.MediaMetadataRetriever;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlLutFilter;

import java.util.ArrayList;

public final class VideoExporter extends ExportWorker {
    public final String srcPath;
    public final String destPath;
    public FillMode fillMode = FillMode.PRESERVE_ASPECT_FIT;
    public long trimStart = 0;
    public long trimEnd = -1;
    public GlFilter glFilter;
    public GlLutFilter effectState;
    public String effectScript;
    public int filterIndex;
    public float filterStrength;
    public int outputWidth;
    public int outputHeight;

    public VideoExporter(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    @Override
    protected boolean compose() throws Exception {
        long durationMs = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(srcPath);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = value != null ? Long.parseLong(value) : 0;
        } catch (Exception ignored) {
        } finally {
            retriever.release();
        }
        ArrayList<String> args = new ArrayList<>();
        long start = Math.max(0, trimStart);
        long end = trimEnd > start ? trimEnd : durationMs;
        if (start > 0) {
            args.add("-ss");
            args.add(start + "ms");
        }
        args.add("-i");
        args.add(srcPath);
        if (end > start) {
            args.add("-t");
            args.add((end - start) + "ms");
        }
        if (outputWidth > 0 && outputHeight > 0) {
            int width = outputWidth / 2 * 2;
            int height = outputHeight / 2 * 2;
            args.add("-vf");
            if (fillMode == FillMode.PRESERVE_ASPECT_CROP) {
                args.add("scale=" + width + ":" + height + ":force_original_aspect_ratio=increase,crop=" + width + ":" + height + ",setsar=1");
            } else {
                args.add("scale=" + width + ":" + height + ":force_original_aspect_ratio=decrease,pad=" + width + ":" + height + ":(ow-iw)/2:(oh-ih)/2,setsar=1");
            }
        }
        args.add("-c:v");
        args.add("libx264");
        args.add("-preset");
        args.add("ultrafast");
        args.add("-pix_fmt");
        args.add("yuv420p");
        args.add("-c:a");
        args.add("aac");
        args.add(destPath);
        return ExportEngine.run(args, (end - start) * 1000L, callback);
    }
}
