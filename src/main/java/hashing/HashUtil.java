package hashing;

/**
 * The step of a generated hashCode(): adds the value's hash to the running result, then
 * multiplies by the factor (31).
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static int accumulate(Object value, int result, int factor) {
        return (value.hashCode() + result) * factor;
    }

    public static int combine(Object value, int result, int factor) {
        return accumulate(value, result, factor);
    }
}
