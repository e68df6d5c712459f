package util;

/** Supplies values of a single type. */
public interface Supplier<T> {
  T get();
}
