package util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** Static utility methods pertaining to {@code Predicate} instances. */
public final class Predicates {

  public static final class AndPredicate<T> implements Predicate<T>, Serializable {
    public final List<? extends Predicate<? super T>> components;

    public AndPredicate(List<? extends Predicate<? super T>> components) {
      this.components = components;
    }

    @Override public boolean apply(T t) {
      for (int i = 0; i < components.size(); i++) {
        if (!components.get(i).apply(t)) {
          return false;
        }
      }
      return true;
    }

    @Override public boolean equals(Object obj) {
      if (obj instanceof AndPredicate) {
        AndPredicate<?> that = (AndPredicate<?>) obj;
        return components.equals(that.components);
      }
      return false;
    }

    @Override public int hashCode() {
      return components.hashCode() + 306654252;
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder("Predicates.");
      builder.append("and");
      builder.append('(');
      boolean first = true;
      for (Object component : components) {
        if (!first) {
          builder.append(',');
        }
        builder.append(component);
        first = false;
      }
      return builder.append(')').toString();
    }

    private static final long serialVersionUID = 0L;
  }

  /**
   * Returns a predicate that evaluates to {@code true} if both of its components evaluate to
   * {@code true}. The components are evaluated in order, and evaluation stops as soon as a false
   * predicate is found.
   */
  public static <T> Predicate<T> and(Predicate<? super T> first, Predicate<? super T> second) {
    Objects.requireNonNull(first);
    return new AndPredicate<T>(Arrays.<Predicate<? super T>>asList(first, second));
  }
}
