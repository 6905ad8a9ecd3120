/*
 * Compares two values in the Comparable sense and keeps the outcome in a public result field
 * rather than returning it. Once result is nonzero, every later compare call returns at once. A
 * caller can therefore call compare on several pairs in order and read result afterwards to get a
 * first-difference, lexicographic ordering. A fresh instance, or a reset of result to 0, is needed
 * before comparing again. Nulls sort first, arrays compare by length and then element by element,
 * nested object arrays recurse, and anything else is cast to Comparable.
 */
package comparison;

public final class DeepComparator {

    /**
     * Holds the current comparison result as defined by
     * the Comparable contract.
     *
     * <p>
     * Possible values:
     * <ul>
     *   <li><b>0</b> — values are equal</li>
     *   <li><b>negative</b> — left value is smaller</li>
     *   <li><b>positive</b> — left value is greater</li>
     * </ul>
     * </p>
     *
     */
    public int result = 0;

    /**
     * Example: compare("a", "a") leaves result 0, then compare(2, 5) sets it to a negative value,
     * and a later compare(9, 1) does nothing, so the first unequal pair decides.
     */
    public final void compare(Object x1, Object x2) {
        if (result != 0) return;
        // The same reference, including both values being null, counts as equal and leaves result
        // unchanged.
        if (x1 == x2) return;

        // A null left value sorts before any non-null right value, giving -1; the reverse case
        // gives 1.
        if (x1 == null) {
            result = -1;
            return;
        }

        if (x2 == null) {
            result = 1;
            return;
        }

        // Arrays are compared by length first, then element by element.
        if (x1.getClass().isArray()) {
            // The case is picked by the left array's type only. The right value is cast to that
            // same type, so a mismatched pair such as int[] against long[] throws
            // ClassCastException.
            switch (x1) {
                case long[] left -> {
                    long[] right = (long[]) x2;
                    if (result == 0 && left != right) {
                        if (left.length != right.length) {
                            // A shorter array sorts first whatever its contents: {9} against {1,
                            // 2} gives -1 without reading any elements.
                            result = left.length < right.length ? -1 : 1;
                        } else {
                            for (int i = 0; i < left.length; i++) {
                                if (result != 0) return;
                                long e1 = left[i];
                                long e2 = right[i];
                                // Example: {1, 5} against {1, 3} ties at index 0, then
                                // Long.compare(5, 3) gives 1 and the next check ends the loop.
                                if (result == 0) result = Long.compare(e1, e2);
                            }

                        }
                    }

                    return;
                }
                case int[] left -> {
                    int[] right = (int[]) x2;
                    if (result == 0 && left != right) {
                        if (left.length != right.length) {
                            result = left.length < right.length ? -1 : 1;
                        } else {
                            for (int i = 0; i < left.length; i++) {
                                if (result != 0) return;
                                int e1 = left[i];
                                int e2 = right[i];
                                if (result == 0) result = Integer.compare(e1, e2);
                            }

                        }
                    }

                    return;
                }
                case short[] left -> {
                    short[] right = (short[]) x2;
                    if (result == 0 && left != right) {
                        if (left.length != right.length) {
                            result = left.length < right.length ? -1 : 1;
                        } else {
                            for (int i = 0; i < left.length; i++) {
                                if (result != 0) return;
                                short e1 = left[i];
                                short e2 = right[i];
                                if (result == 0) result = Short.compare(e1, e2);
                            }

                        }
                    }

                    return;
                }
                case char[] left -> {
                    char[] right = (char[]) x2;
                    if (result == 0 && left != right) {
                        if (left.length != right.length) {
                            result = left.length < right.length ? -1 : 1;
                        } else {
                            for (int i = 0; i < left.length; i++) {
                                if (result != 0) return;
                                char e1 = left[i];
                                char e2 = right[i];
                                if (result == 0) result = Character.compare(e1, e2);
                            }

                        }
                    }

                    return;
                }
                case byte[] left -> {
                    byte[] right = (byte[]) x2;
                    if (result == 0 && left != right) {
                        if (left.length != right.length) {
                            result = left.length < right.length ? -1 : 1;
                        } else {
                            for (int i = 0; i < left.length; i++) {
                                if (result != 0) return;
                                byte e1 = left[i];
                                byte e2 = right[i];
                                if (result == 0) result = Byte.compare(e1, e2);
                            }

                        }
                    }

                    return;
                }
                case double[] left -> {
                    double[] right = (double[]) x2;
                    if (result == 0 && left != right) {
                        if (left.length != right.length) {
                            result = left.length < right.length ? -1 : 1;
                        } else {
                            for (int i = 0; i < left.length; i++) {
                                if (result != 0) return;
                                double e1 = left[i];
                                double e2 = right[i];
                                // Double.compare uses a total order, so NaN equals NaN and sorts
                                // above every other value, and -0.0 sorts before 0.0.
                                if (result == 0) result = Double.compare(e1, e2);
                            }

                        }
                    }

                    return;
                }
                case float[] left -> {
                    float[] right = (float[]) x2;
                    if (result == 0 && left != right) {
                        if (left.length != right.length) {
                            result = left.length < right.length ? -1 : 1;
                        } else {
                            for (int i = 0; i < left.length; i++) {
                                if (result != 0) return;
                                float e1 = left[i];
                                float e2 = right[i];
                                if (result == 0) result = Float.compare(e1, e2);
                            }

                        }
                    }

                    return;
                }
                case boolean[] left -> {
                    boolean[] right = (boolean[]) x2;
                    if (result == 0 && left != right) {
                        if (left.length != right.length) {
                            result = left.length < right.length ? -1 : 1;
                        } else {
                            for (int i = 0; i < left.length; i++) {
                                if (result != 0) return;
                                boolean e1 = left[i];
                                boolean e2 = right[i];
                                // false sorts before true: a true left element gives 1, a false
                                // one gives -1.
                                if (result == 0 && e1 != e2) result = e1 ? 1 : -1;
                            }

                        }
                    }

                    return;
                }
                default -> {
                    // Any reference-type array is an Object[], so String[] and nested arrays land
                    // here. A primitive right array paired with one of these throws
                    // ClassCastException.
                    Object[] left = (Object[]) x1;
                    Object[] right = (Object[]) x2;
                    if (result == 0 && left != right) {
                        if (left.length != right.length) {
                            result = left.length < right.length ? -1 : 1;
                        } else {
                            for (int i = 0; i < left.length && result == 0; i++) {
                                // The recursion reuses the same result field, so nested arrays,
                                // nulls and Comparable elements follow the rules above. The loop
                                // condition stops at the first nonzero outcome.
                                compare(left[i], right[i]);
                            }
                        }
                    }

                    return;
                }
            }
        }

        // A non-array left value must implement Comparable, otherwise this throws
        // ClassCastException. The value from compareTo is kept as is, so result may be any
        // negative or positive number, not just -1 or 1.
        result = ((Comparable) x1).compareTo(x2);
    }
}
