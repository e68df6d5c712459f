package app.gl;

import android.opengl.Matrix;

import x6.d0_2;

public final class MatrixTracker {

  public final d0_2<float[]> matrixQueue;

  public final float[] modelMatrix;
  public final float[] tempMatrix;

  public boolean hasNewFrame;

  public MatrixTracker() {
    modelMatrix = new float[16];
    tempMatrix = new float[16];
    matrixQueue = new d0_2<>();
  }

  /**
   * Sets {@code rotationMatrix} to a rotation about the y axis, built from elements 8 and 10 of
   * the 4x4 column-major matrix {@code gravity}.
   */
  public static void computeRotationMatrix(float[] rotationMatrix, float[] gravity) {
    Matrix.setIdentityM(rotationMatrix, 0);
    // Example: element 8 = 3 and element 10 = 4 give a norm of 5, so the cosine is 0.8 and the
    // sine is 0.6. If both are zero, every division yields NaN.
    float normGravity = (float) Math.sqrt(gravity[8] * gravity[8] + gravity[10] * gravity[10]);
    rotationMatrix[0] = gravity[10] / normGravity;
    rotationMatrix[2] = gravity[8] / normGravity;
    rotationMatrix[8] = -gravity[8] / normGravity;
    rotationMatrix[10] = gravity[10] / normGravity;
  }
}
