/*
 * Base of translators that write part of an input, read from a given index, to a StringWriter.
 */
package text.escape;

import java.io.IOException;
import java.io.StringWriter;

public abstract class CharSequenceTranslator {
    /**
     * The index is the digit's value, so 10 maps to 'A' and 15 to 'F'.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public abstract int translate(CharSequence input, int index, StringWriter out) throws IOException;
}
