// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) Rotation: the picture's rotation.
package codec;

public enum Orientation {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
