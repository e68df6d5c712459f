/*
 * Wraps one value of any type and prints it as Empty[value], or Empty[null] for null.
 */
package app.result;

public final class Empty {
    public final Object value;

    public Empty(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Empty[").append(value).append(']').toString();
    }
}
