/*
 * Records output buffers from the source codec as QueuedBuffer entries in a FIFO. outputFormat
 * must be set before the first output arrives. Each call reuses an entry from freeBuffers when one
 * is there, points it at the codec's output as 16-bit samples and appends it to pendingBuffers.
 * currentBuffer is a single working buffer, allocated on the first output that has data.
 */
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayDeque;

public final class CodecBufferQueue {

    /**
     * An index of -1 stands for an output with no codec buffer; samples is then null.
     */
    public static final class QueuedBuffer {

        public int index;
        public long presentationTimeUs;
        public ShortBuffer samples;
    }

    public final MediaCodec sourceCodec;

    public final MediaCodec targetCodec;

    public final MediaFormat format;


    public final CodecWrapper sourceWrapper;

    public final CodecWrapper targetWrapper;

    public int videoTrack;

    /**
     * 输出帧余队列
     */
    public final ArrayDeque<CodecBufferQueue.QueuedBuffer> freeBuffers =
            new ArrayDeque<>();

    /**
     * 输出帧等待队列
     */
    public final ArrayDeque<CodecBufferQueue.QueuedBuffer> pendingBuffers =
            new ArrayDeque<>();

    public final CodecBufferQueue.QueuedBuffer currentBuffer = new CodecBufferQueue.QueuedBuffer();

    public int inputCount;
    public int outputCount;

    public MediaFormat outputFormat;

    public CodecBufferQueue(MediaCodec source, MediaCodec target, MediaFormat inputFormat) {
        sourceCodec = source;
        targetCodec = target;
        format = inputFormat;
        sourceWrapper = new CodecWrapper(source);
        targetWrapper = new CodecWrapper(target);
    }

    public final void onOutputBuffer(int index, long presentationTimeUs) {
        // Nothing in onOutputBuffer sets outputFormat, so it must be assigned before the first
        // call.
        if (outputFormat == null) {
            throw new RuntimeException("Buffer received before format!");
        }

        ByteBuffer outData = index == -1 ? null : sourceWrapper.codec.getOutputBuffer(index);

        // Entries are recycled from freeBuffers, and a new one is allocated only when that deque
        // is empty.
        CodecBufferQueue.QueuedBuffer buffer = freeBuffers.poll();
        if (buffer == null) {
            buffer = new CodecBufferQueue.QueuedBuffer();
        }
        buffer.index = index;
        buffer.presentationTimeUs = presentationTimeUs;
        // The short view shares memory with the codec's output buffer; it does not copy the
        // samples.
        buffer.samples = outData == null ? null : outData.asShortBuffer();


        // Sized once, from the first output with data; for example, an 8192-byte buffer gives a
        // view of 4096 shorts.
        if (currentBuffer.samples == null && outData != null) {
            currentBuffer.samples = ByteBuffer
                    .allocateDirect(outData.capacity())
                    .order(ByteOrder.nativeOrder())
                    .asShortBuffer();

            ((Buffer) currentBuffer.samples).clear().flip();
        }

        // Appended at the tail, so pending entries keep the order the codec produced them.
        pendingBuffers.add(buffer);
    }
}
