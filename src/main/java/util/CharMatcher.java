package util;

import preconditions.Checks;

/**
 * Determines a true or false value for any Java {@code char} value, and offers searching based on
 * that function.
 */
public abstract class CharMatcher implements Predicate<Character> {

    /**
     * Determines whether a particular character should be thought of as a match or a non-match.
     */
    public abstract boolean matches(char c);

    public abstract static class NamedFastMatcher extends ForPredicate {

        public final String description;

        public NamedFastMatcher() {
            this.description = "CharMatcher.none()";
        }

        @Override
        public final String toString() {
            return description;
        }
    }


    public static final class IsMatcher extends ForPredicate {
        public final char match;

        public IsMatcher(char match) {
            this.match = match;
        }

        @Override
        public final boolean matches(char c) {
            return c == match;
        }

        @Override
        public final String toString() {
            char c = this.match;
            char[] chars = {'\\', 'u', '\0', '\0', '\0', '\0'};
            for (int i = 0; i < 4; i++) {
                chars[5 - i] = "0123456789ABCDEF".charAt(c & 0xf);
                c >>= 4;
            }
            String hex = String.copyValueOf(chars);
            int capacity = String.valueOf(hex).length() + 18;
            return new StringBuilder(capacity).append("CharMatcher.is('").append(hex).append("')").toString();
        }
    }

    public static final class NoneMatcher extends NamedFastMatcher {
        public static final NoneMatcher INSTANCE = new NoneMatcher();

        @Override
        public final int indexIn(CharSequence sequence, int start) {
            Checks.checkPositionIndex(start, sequence.length());
            return -1;
        }

        @Override
        public final boolean matches(char c) {
            return false;
        }
    }

    public abstract static class ForPredicate extends CharMatcher {

        @Deprecated
        @Override
        public final boolean apply(Character character) {
            return matches(character);
        }
    }

    /**
     * Returns the first index in {@code sequence} at or after {@code start} where this matcher
     * matches, or {@code -1} if there is none.
     */
    public int indexIn(CharSequence sequence, int start) {
        int length = sequence.length();
        Checks.checkPositionIndex(start, length);
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
