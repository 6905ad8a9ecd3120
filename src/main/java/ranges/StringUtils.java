package ranges;

import java.util.regex.Pattern;

public final class StringUtils {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Represents a failed index search.
     */
    private static final int INDEX_NOT_FOUND = -1;

    private static final Pattern PATTERN = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    /**
     *
     * <p>Finds the first index within a CharSequence, handling {@code null}.
     * This method uses {@link String#indexOf(String, int)} if possible.</p>
     *
     * <p>A {@code null} CharSequence will return {@code -1}.
     * A negative start position is treated as zero.
     * An empty ("") search CharSequence always matches.
     * A start position greater than the string length only matches
     * an empty search CharSequence.</p>
     *
     * <pre>
     * StringUtils.indexOf2(null, *, *)          = -1
     * StringUtils.indexOf2(*, null, *)          = -1
     * StringUtils.indexOf2("", "", 0)           = 0
     * StringUtils.indexOf2("", *, 0)            = -1 (except when * = "")
     * StringUtils.indexOf2("aabaabaa", "a", 0)  = 0
     * StringUtils.indexOf2("aabaabaa", "b", 0)  = 2
     * StringUtils.indexOf2("aabaabaa", "ab", 0) = 1
     * StringUtils.indexOf2("aabaabaa", "b", 3)  = 5
     * StringUtils.indexOf2("aabaabaa", "b", 9)  = -1
     * StringUtils.indexOf2("aabaabaa", "b", -1) = 2
     * StringUtils.indexOf2("aabaabaa", "", 2)   = 2
     * StringUtils.indexOf2("abc", "", 9)        = 3
     * </pre>
     *
     * @param seq  the CharSequence to check, may be null
     * @param searchSeq  the CharSequence to find, may be null
     * @param startPos  the start position, negative treated as zero
     * @return the first index of the search CharSequence (always &ge; startPos),
     *  -1 if no match or {@code null} string input
     */
    public static int indexOf2(final CharSequence seq, final CharSequence searchSeq, final int startPos) {
        if (seq == null || searchSeq == null) {
            return INDEX_NOT_FOUND;
        }
        // String, StringBuilder and StringBuffer are searched directly; any other sequence is
        // converted with toString first.
        if (seq instanceof String) {
            return ((String) seq).indexOf(searchSeq.toString(), startPos);
        }
        if (seq instanceof StringBuilder) {
            return ((StringBuilder) seq).indexOf(searchSeq.toString(), startPos);
        }
        if (seq instanceof StringBuffer) {
            return ((StringBuffer) seq).indexOf(searchSeq.toString(), startPos);
        }
        return seq.toString().indexOf(searchSeq.toString(), startPos);
    }

    /**
     *
     * <p>Replaces all occurrences of a String within another String.</p>
     *
     * <p>A {@code null} reference passed to this method is a no-op.</p>
     *
     * <pre>
     * StringUtils.replace(null, *, *)        = null
     * StringUtils.replace("", *, *)          = ""
     * StringUtils.replace("aba", null, null) = "aba"
     * StringUtils.replace("aba", null, null) = "aba"
     * StringUtils.replace("aba", "a", null)  = "aba"
     * StringUtils.replace("aba", "a", "")    = "b"
     * StringUtils.replace("aba", "a", "z")   = "zbz"
     * </pre>
     *
     *
     * @param text  text to search and replace in, may be null
     * @param searchString  the String to search for, may be null
     * @param replacement  the String to replace it with, may be null
     * @return the text with any replacements processed,
     *  {@code null} if null String input
     */
    public static String replace(final String text, final String searchString, final String replacement) {
        // An empty search string would match at the same index forever, because start would never
        // advance, so the text is returned unchanged. A null replacement also leaves the text
        // unchanged.
        if (text == null || text.length() == 0 || searchString == null || searchString.length() == 0 || replacement == null) {
            return text;
        }
        int start = 0;
        int end = indexOf2(text, searchString, start);
        if (end == INDEX_NOT_FOUND) {
            return text;
        }
        final int replLength = searchString.length();
        // Reserves room for 16 growing replacements, and replacements that shrink reserve nothing.
        // Example: replacing "a" with "xyz" in 10 characters gives 10 + 2 * 16 = 42.
        int increase = Math.max(replacement.length() - replLength, 0);
        increase *= 16;
        final StringBuilder buf = new StringBuilder(text.length() + increase);
        // -1 means no limit on the number of replacements
        int thisMax = -1;
        while (end != INDEX_NOT_FOUND) {
            buf.append(text, start, end).append(replacement);
            // Searching resumes after the whole match, so matches never overlap: replacing "aa"
            // with "b" in "aaa" gives "ba".
            start = end + replLength;
            // Starting at -1, the decrement moves away from zero, so every match gets replaced.
            if (--thisMax == 0) {
                break;
            }
            end = indexOf2(text, searchString, start);
        }
        // Copies whatever text follows the last match.
        buf.append(text, start, text.length());
        return buf.toString();
    }


}
