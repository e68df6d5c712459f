package util;

/** Splitting iterator that finds separators with a {@link CharMatcherStrategy}. */
public final class SplitIterator extends Splitter.SplittingIterator {
  public final CharMatcherStrategy strategy;

  public SplitIterator(CharMatcherStrategy strategy, Splitter splitter, CharSequence toSplit) {
    super(splitter, toSplit);
    this.strategy = strategy;
  }
}
