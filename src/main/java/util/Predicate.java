package util;

/** Determines a true or false value for a given input. */
public interface Predicate<T> {
  /** Returns the result of applying this predicate to {@code input}. */
  boolean apply(T input);
}
