package util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Extracts substrings from an input string by recognizing appearances of a separator. Each piece
 * is trimmed with the configured trimmer.
 */
public final class Splitter {
  public final CharMatcher trimmer;
  public final int limit;
  public final Strategy strategy;

  public Splitter(Strategy strategy) {

    this.strategy = strategy;
    this.trimmer = CharMatcher.NoneMatcher.INSTANCE;
    this.limit = Integer.MAX_VALUE;
  }


  /**
   * Splits {@code sequence} into string components and returns them as an unmodifiable list.
   *
   * @param sequence the sequence of characters to split
   * @return the segments split from the parameter
   */
  public final List<String> split(CharSequence sequence) {
    Objects.requireNonNull(sequence);
    CharMatcherStrategy strategy = (CharMatcherStrategy) this.strategy;
    AbstractIterator<String> iterator = new SplitIterator(strategy, this, sequence);
    List<String> result = new ArrayList<String>();
    while(iterator.hasNext()) {
      result.add(iterator.next());
    }
    return Collections.unmodifiableList(result);
  }

  /** Marker for the logic that finds the separators of a {@link Splitter}. */
  public interface Strategy {}

  public abstract static class SplittingIterator extends AbstractIterator<String> {
    public final CharSequence toSplit;
    public final CharMatcher trimmer;
    public final boolean omitEmptyStrings;

    /** Position at which to look for the next separator, or -1 once the input is used up. */
    public int offset = 0;

    /** Number of pieces still allowed; the last one takes the rest of the input. */
    public int limit;

    public SplittingIterator(Splitter splitter, CharSequence toSplit) {
      this.trimmer = splitter.trimmer;
      this.omitEmptyStrings = false;
      this.limit = splitter.limit;
      this.toSplit = toSplit;
    }

    @Override
    protected String computeNext() {
      /*
       * The returned string will be from the end of the last match to the beginning of the next one.
       * nextStart is the start position of the returned substring, while offset is the place to start
       * looking for a separator.
       */
      int nextStart = offset;
      while (offset != -1) {
        int start = nextStart;
        int end;

        offset = ((SplitIterator) this).strategy.matcher.indexIn(toSplit, offset);
        if (offset == -1) {
          end = toSplit.length();
          offset = -1;
        } else {
          end = offset;
          offset = offset + 1;
        }
        if (offset == nextStart) {
          offset++;
          if (offset > toSplit.length()) {
            offset = -1;
          }
          continue;
        }

        while (start < end && trimmer.matches(toSplit.charAt(start))) {
          start++;
        }
        while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
          end--;
        }

        if (omitEmptyStrings && start == end) {
          nextStart = offset;
          continue;
        }

        if (limit == 1) {
          // last one
          // the limit has been reached, return the rest of the sequence
          end = toSplit.length();
          offset = -1;
          // and skip all the possible trailing trimChars
          while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
            end--;
          }
        } else {
          limit--;
        }

        return toSplit.subSequence(start, end).toString();
      }
      return endOfData();
    }
  }
}
