// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) FillMode: how the picture fills
// the output size.
package codec;

public enum FillMode {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP,
    CUSTOM
}
