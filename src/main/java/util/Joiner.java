package util;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

/** Joins the string representations of objects with a separator. */
public class Joiner {
  public final String separator;

  public Joiner(String separator) {
    Objects.requireNonNull(separator);
    this.separator = separator;
  }

  /**
   * Returns a string containing the string representation of each of {@code parts}, using the
   * configured separator between each.
   */
  public final String join(Iterable<? extends Object> parts) {
    Iterator<? extends Object> iterator = parts.iterator();
    StringBuilder builder = new StringBuilder();
    try {
      if (iterator.hasNext()) {
        ((Appendable) builder).append(toCharSequence(iterator.next()));
        while (iterator.hasNext()) {
          ((Appendable) builder).append(separator);
          ((Appendable) builder).append(toCharSequence(iterator.next()));
        }
      }
    } catch (IOException impossible) {
      throw new AssertionError(impossible);
    }
    return builder.toString();
  }

  public CharSequence toCharSequence(Object part) {
    Objects.requireNonNull(part);
    return part instanceof CharSequence ? (CharSequence) part : part.toString();
  }
}
