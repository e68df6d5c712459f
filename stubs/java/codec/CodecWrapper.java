// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) MediaCodecBufferCompatWrapper:
// holds the codec whose buffers are read.
package codec;

import android.media.MediaCodec;

public class CodecWrapper {
    public final MediaCodec codec;

    public CodecWrapper(MediaCodec codec) {
        this.codec = codec;
    }
}
