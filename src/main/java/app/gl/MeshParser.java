/*
 * Decodes a versioned binary buffer into a list of mesh frames, one Submeshes per "mesh" atom.
 * After a version byte and reserved bytes, a four-byte tag says whether the rest is raw or
 * deflate-compressed. A compressed body is inflated into a fresh buffer that replaces the input.
 * The body is then walked atom by atom, each atom being a length and a type. Mesh atoms are
 * decoded through a bit reader that rebuilds zigzag- and delta-encoded indices. Any malformed
 * header or atom makes the whole call return null rather than a partial list.
 */
package app.gl;

import java.util.ArrayList;
import java.util.zip.Inflater;

import x6.h0_2;
import x6.w_2;
import x6.x_2;

public final class MeshParser {

  /**
   * Returns an empty list, not null, when no atoms follow the header.
   */
  public static ArrayList<Mesh.Submeshes> parseSubmeshes(x_2 data) {
    if (data.t() != 0) {
      // Unrecognized version.
      return null;
    }
    data.E(7); // Skip reserved fields.
    int format = data.e();
    if (format == 0x64666C38) {
      // "dfl8" -> Deflate-compressed.
      x_2 dataInflated = new x_2();
      // true selects raw deflate with no zlib header or checksum; end() in the finally frees the
      // inflater's native state whether or not inflation succeeds.
      Inflater inflater = new Inflater(true);
      try {
        if (!h0_2.K(data, dataInflated, inflater)) {
          return null;
        }
      } finally {
        inflater.end();
      }

      data = dataInflated;
    } else if (format != 0x72617720) {
      // Neither "dfl8" nor "raw " (uncompressed).
      return null;
    }
    ArrayList<Mesh.Submeshes> frameList = new ArrayList<>();
    final int byteLength = data.c;
    int position = data.b;
    while (true) {
      // The atom length counts from the start of its own length field. nextAtom > position rejects
      // zero or negative lengths that would otherwise loop forever. nextAtom <= byteLength keeps
      // the atom inside the buffer.
      if (position < byteLength) {
        int nextAtom = position + data.e();
        if (nextAtom > position && nextAtom <= byteLength) {
          int type = data.e();
          if (type != 0x6D657368) {
            // Not a "mesh" atom, skip it.
            data.D(nextAtom);
            position = nextAtom;
            continue;
          } else {
            Mesh.Submeshes frame = null;
            int points;
            // The labelled block lets any bad count or index jump out with frame still null, which
            // ends in the null return below; the 10000 and 32000 caps bound the arrays allocated
            // from counts read out of the data.
            parse: if ((points = data.e()) >= 0 && points <= 10000) {
              // Read the coordinate values.
              float[] values = new float[points];
              for(int i = 0; i < points; i++) {
                values[i] = Float.intBitsToFloat(data.e());
              }
              int frames = data.e();
              if (frames >= 0 && frames <= 32000) {
                // Bits per encoded index into the coordinate values.
                int bitRange = (int) Math.ceil(Math.log(points * 2.0D) / Math.log(2.0D));
                // The bit reader starts where the float table ended, turning the byte position
                // into a bit offset.
                w_2 bits = new w_2(data.a, data.a.length);
                bits.k(data.b * 8);

                int[] edges = new int[5];
                // Read the indices from the table, and reverse the delta encoding by adding the
                // previous value of the same column (expanding in-place).
                float[] expansion = new float[frames * 5];
                int p = 0;
                for(int i = 0; i < frames; i++) {
                  for(int c = 0; c < 5; c++) {
                    int x;
                    int prev = edges[c];
                    // Zigzag decoding maps even codes to non-negative deltas and odd codes to
                    // negative ones: code 4 gives 2 and code 5 gives -3. Each column starts at 0
                    // and adds its delta to the previous row's value.
                    int value = prev + ((x=bits.g(bitRange)) >> 1 ^ -(x & 1));
                    if (value >= points || value < 0) {
                      break parse;
                    }
                    edges[c] = value;
                    // Each row stores five looked-up floats: columns 0 to 2 later become texture
                    // coordinates, and columns 3 and 4 become positions.
                    expansion[p++] = values[value];
                  }
                }

                // Align to the next byte.
                bits.k((bits.e() + 7) & ~7);
                int submeshes = bits.g(32);
                // Each submesh header takes at least 48 bits of the remaining data.
                long remainingBits = (long) data.a.length * 8 - bits.e();
                // 8 + 8 + 32 bits per submesh header; checking this against the bits left in the
                // buffer stops a huge count from allocating a giant array.
                if (submeshes < 0 || (long) submeshes * 48 > remainingBits) {
                  break parse;
                }
                Mesh.Submesh[] surfaces = new Mesh.Submesh[submeshes];
                for(int surfaceIndex = 0; surfaceIndex < submeshes; surfaceIndex++) {
                  int materialIndex = bits.g(8);
                  int primitiveType = bits.g(8);
                  int mappings = bits.g(32);
                  if (mappings < 0 || mappings > 128000) {
                    break parse;
                  }

                  // Bits per delta-encoded index into the expanded entries.
                  bitRange = (int) Math.ceil(Math.log(frames * 2.0D) / Math.log(2.0D));

                  float[] texturePoints = new float[mappings * 3];
                  float[] positions = new float[mappings * 2];
                  // The row index is a running sum of zigzag deltas, reset to 0 for each submesh,
                  // and it must land inside the frames rows read above.
                  int value = 0;
                  for(int m = 0; m < mappings; m++) {
                    int x;
                    value += (x = bits.g(bitRange)) >> 1 ^ -(x & 1);
                    if (value < 0 || value >= frames) {
                      break parse;
                    }

                    int index = m * 3;
                    int indexFrame = value * 5;
                    texturePoints[index] = expansion[indexFrame];
                    texturePoints[index + 1] = expansion[indexFrame + 1];
                    texturePoints[index + 2] = expansion[indexFrame + 2];
                    index = m * 2;
                    positions[index] = expansion[indexFrame + 3];
                    positions[index + 1] = expansion[indexFrame + 4];
                  }

                  surfaces[surfaceIndex] = new Mesh.Submesh(materialIndex, texturePoints, positions, primitiveType);
                }

                frame = new Mesh.Submeshes(surfaces);
              }
            }

            // The bit reader moved on its own and left the byte position behind, so the byte
            // reader jumps to the atom end before the next atom.
            if (frame != null) {
              frameList.add(frame);
              data.D(nextAtom);
              position = nextAtom;
              continue;
            }
          }
        }

        // Broken entry.
        return null;
      } else {
        // Reached only when position equals byteLength, since every step moves to a nextAtom
        // already checked against it.
        break;
      }
    }

    return frameList;
  }
}
