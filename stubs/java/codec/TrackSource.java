// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) IAudioComposer: one track that is
// copied sample by sample into the muxer.
package codec;

public interface TrackSource {
    boolean writeNextSample();

    long getPresentationTimeUs();

    boolean isFinished();

    void stop();

    void release();
}
