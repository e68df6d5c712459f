package hashing;

/**
 * The step of a generated hashCode() for a float field: adds the float's bits to the running
 * result, then multiplies by the factor (31).
 */
public final class FloatHashUtil {

    private FloatHashUtil() {
    }

    public static int accumulate(float value, int result, int factor) {
        return (Float.floatToIntBits(value) + result) * factor;
    }
}
