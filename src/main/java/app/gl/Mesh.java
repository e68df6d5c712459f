/*
 * Holds mesh geometry as one or two frames of submeshes; each submesh pairs per-vertex texture
 * coordinates and positions with a material index and primitive type.
 */
package app.gl;

public final class Mesh {

  public static final class Submeshes {

    public final Submesh[] submeshes;

    public Submeshes(Submesh... submeshes) {
      this.submeshes = submeshes;
    }
  }

  public static final class Submesh {
    public final float[] textureCoords;
    public final float[] positions;
    public final int primitiveType;
    public final int materialIndex;

    public Submesh(int materialIndex, float[] textureCoords, float[] positions, int primitiveType) {
      this.materialIndex = materialIndex;
      // Three values per vertex in textureCoords, two in positions.
      x6.a_2.a(textureCoords.length * 2L == positions.length * 3L);
      // Arrays are kept by reference, so later changes by the caller show through.
      this.textureCoords = textureCoords;
      this.positions = positions;
      this.primitiveType = primitiveType;
    }
  }

  public final Submeshes startFrame;
  public final Submeshes endFrame;
  public final int count;
  public final boolean singleFrame;

  public Mesh(Submeshes submeshes, int count) {
    // Both frames point to the same object, so singleFrame is true.
    this.startFrame = this.endFrame = submeshes;
    this.count = count;
    this.singleFrame = true;
  }

  public Mesh(Submeshes startFrame, Submeshes endFrame, int count) {
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.count = count;
    // Compares by reference: two distinct Submeshes objects with equal contents still count as two
    // frames.
    this.singleFrame = startFrame == endFrame;
  }
}
