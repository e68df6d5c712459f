// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) MuxRender: writes the samples of a
// video and an audio track into one MediaMuxer, started with the first sample.
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

public class Muxer {
    public enum TrackType {
        VIDEO,
        AUDIO
    }

    private final MediaMuxer muxer;
    private int videoTrackIndex = -1;
    private int audioTrackIndex = -1;
    private boolean started;

    public Muxer(MediaMuxer muxer) {
        this.muxer = muxer;
    }

    public void addTrack(TrackType trackType, MediaFormat format) {
        int index = muxer.addTrack(format);
        if (trackType == TrackType.VIDEO) {
            videoTrackIndex = index;
        } else {
            audioTrackIndex = index;
        }
    }

    public void writeSampleData(TrackType trackType, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        if (!started) {
            muxer.start();
            started = true;
        }
        muxer.writeSampleData(trackType == TrackType.VIDEO ? videoTrackIndex : audioTrackIndex, buffer, bufferInfo);
    }
}
