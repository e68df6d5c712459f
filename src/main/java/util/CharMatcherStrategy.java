package util;

/** Splitting strategy that separates at characters matched by a {@link CharMatcher}. */
public final class CharMatcherStrategy implements Splitter.Strategy {

  public final CharMatcher matcher;

  public CharMatcherStrategy(CharMatcher matcher) {
    this.matcher = matcher;
  }
}
