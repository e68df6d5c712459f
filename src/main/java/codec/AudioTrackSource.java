/*
 * Copies one extractor track's samples straight into the muxer as audio, without decoding them.
 * The constructor registers the track's format with the muxer and sizes a direct buffer from that
 * format. Each writeNextSample call then moves at most one sample and advances the extractor. When
 * the extractor has no samples left, one empty end-of-stream buffer is written. isFinished and
 * getPresentationTimeUs report the end flag and the timestamp of the last sample written.
 */
package codec;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A {@link TrackSource} implementation which reads the samples of one track with a {@link MediaExtractor}
 * and writes them to the {@link Muxer}.
 */
public final class AudioTrackSource implements TrackSource {

    @Override
    public void stop() {
    }

    public final MediaExtractor extractor;

    public final int trackIndex;

    /**
     * Read from the extractor once in the constructor, and handed to the muxer there.
     */
    public MediaFormat trackFormat;

    public ByteBuffer sampleBuffer;

    public final Muxer muxer;

    public final Muxer.TrackType trackType = Muxer.TrackType.AUDIO;

    public long lastPresentationTimeUs;

    public boolean endOfStream;

    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public AudioTrackSource(MediaExtractor extractor, int trackIndex, Muxer muxer) {
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        this.muxer = muxer;

        this.trackFormat = extractor.getTrackFormat(trackIndex);
        muxer.addTrack(trackType, trackFormat);

        // The capacity is the format's maximum input size, so one sample of this track is meant to
        // fit in a single read.
        sampleBuffer = ByteBuffer.allocateDirect(
                trackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                .order(ByteOrder.nativeOrder());
    }

    // TrackSource implementation
    @SuppressLint("Assert")
    @Override
    public boolean writeNextSample() {
        // Once end-of-stream has been written, every further call does nothing and returns false.
        if (endOfStream) {
            return false;
        }

        // getSampleTrackIndex returns -1 when the extractor has no samples left.
        int sampleTrack = extractor.getSampleTrackIndex();
        if (sampleTrack < 0) {
            // -1 indicates sample end of stream:
            ((Buffer) sampleBuffer).clear();
            // A zero-size buffer carrying only the end-of-stream flag; setting endOfStream ensures
            // it is written exactly once.
            bufferInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            muxer.writeSampleData(trackType, sampleBuffer, bufferInfo);
            endOfStream = true;
            return true;
        }

        // Returns without advancing, so the next call sees this same sample again.
        if (sampleTrack != trackIndex) {
            // Not our sample/audio:
            return false;
        }

        ((Buffer) sampleBuffer).clear();
        int size = extractor.readSampleData(sampleBuffer, 0);

        // Only the extractor's sync flag is carried over, as KEY_FRAME; every other sample flag
        // becomes 0.
        int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
        // The offset is 0 because readSampleData above filled the buffer from offset 0.
        bufferInfo.set(0, size, extractor.getSampleTime(), flags);
        muxer.writeSampleData(trackType, sampleBuffer, bufferInfo);

        lastPresentationTimeUs = bufferInfo.presentationTimeUs;

        // The extractor advances only after the sample is written, so a sample is never skipped.
        extractor.advance();

        return true;
    }

    @Override
    public void release() {

    }

    @Override
    public boolean isFinished() {
        return endOfStream;
    }

    @Override
    public long getPresentationTimeUs() {
        return lastPresentationTimeUs;
    }
}
