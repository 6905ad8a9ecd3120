/*
 * Lets a subclass translate one code point at a time. The sequence translate returns 1 when the
 * code-point translate handled the code point, and 0 otherwise.
 */
package text.escape;

import java.io.IOException;
import java.io.StringWriter;

public abstract class CodePointTranslator extends CharSequenceTranslator {
    @Override
    public final int translate(final CharSequence input, final int index, final StringWriter out) throws IOException {
        // Where index starts a surrogate pair, codePointAt joins both chars into one code point.
        final int codePoint = Character.codePointAt(input, index);
        return translate(codePoint, out) ? 1 : 0;
    }

    public abstract boolean translate(int codePoint, StringWriter out) throws IOException;
}
