package app.offline;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import w6.f0_2;

/**
 * Parses a manifest and filters it by the given stream keys if applicable.
 *
 * @param <T> Type of the manifest.
 */
public final class FilteringParser<T extends FilterableManifest<T>> implements f0_2.a_2 {

  public final f0_2.a_2<? extends T> parser;
  public final List<StreamKey> streamKeys;

  /**
   * Creates an instance which parses data using {@code parser}, and filters it if {@code
   * streamKeys} is non-null and non-empty.
   *
   * @param parser The parser.
   * @param streamKeys Selected stream keys, or null or empty if no filtering is desired.
   */
  public FilteringParser(f0_2.a_2<? extends T> parser, List<StreamKey> streamKeys) {
    this.parser = parser;
    this.streamKeys = streamKeys;
  }

  @Override
  public final Object a(Uri uri, InputStream inputStream) throws IOException {
    // Exceptions from the wrapped parser propagate unchanged.
    T input = parser.a(uri, inputStream);
    // Null or empty keys return the parsed manifest itself; otherwise the result of filter is
    // returned in its place.
    return streamKeys == null || streamKeys.isEmpty() ? input : input.filter(streamKeys);
  }
}
