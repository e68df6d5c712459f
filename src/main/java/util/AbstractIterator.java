package util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Skeletal {@link Iterator} implementation: subclasses implement {@link #computeNext} and call
 * {@link #endOfData} when no elements are left.
 */
public abstract class AbstractIterator<T> implements Iterator<T> {

  public State state = State.NOT_READY;
  public T next;

  public AbstractIterator() {}

  /** States this iterator can be in. */
  public enum State {

    /** We have computed the next element and have not yet returned it. */
    READY,

    /** We have no computed element waiting to be returned. */
    NOT_READY,

    /** We have reached the end of the data. */
    DONE,

    /** We've suffered an exception and are kaput. */
    FAILED,
  }

  /** Computes the next element, or calls {@link #endOfData} when there is none. */
  protected abstract T computeNext();

  /** Marks the end of the data; the returned value is ignored. */
  protected final T endOfData() {
    state = State.DONE;
    return null;
  }

  @Override
  public final boolean hasNext() {
    if (state == State.FAILED) {
      throw new IllegalStateException();
    }
    switch (state) {
      case DONE:
        return false;
      case READY:
        return true;
      case NOT_READY:
      default:
        return tryToComputeNext();
    }
  }

  private boolean tryToComputeNext() {
    state = State.FAILED; // temporary pessimism
    next = computeNext();
    if (state != State.DONE) {
      state = State.READY;
      return true;
    }
    return false;
  }

  @Override
  public final T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    state = State.NOT_READY;
    T result = next;
    next = null;
    return result;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
