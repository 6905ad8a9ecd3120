package text.escape;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Translates escaped Unicode values of the form {@code \\u+XXXX} to the respective Unicode character. This supports
 * multiple 'u' characters.
 *
 *
 */
public final class UnicodeUnescaper extends CharSequenceTranslator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int translate(final CharSequence input, final int index, final StringWriter out) throws IOException {
		if(input.charAt(index) == '\\' && index + 1 < input.length() && input.charAt(index + 1) == 'u') {
			// consume optional additional 'u' chars
			int i = 2;
			while(index + i < input.length() && input.charAt(index + i) == 'u') {
				i++;
			}

			// At most one '+' is skipped before the digits.
			if(index + i < input.length() && input.charAt(index + i) == '+') {
				i++;
			}

			// Fewer than four characters left throws instead of passing the text through.
			if(index + i + 4 <= input.length()) {
				// Get 4 hex digits
				final CharSequence unicode = input.subSequence(index + i, index + i + 4);

				try {
					// Four hex digits always fit in a char; non-hex digits throw
					// IllegalArgumentException.
					final char value = (char) Integer.parseInt(unicode.toString(), 16);
					out.write(value);
				} catch(final NumberFormatException nfe) {
					throw new IllegalArgumentException("Unable to parse unicode value: " + unicode, nfe);
				}
				return i + 4;
			} else {
				throw new IllegalArgumentException("Less than 4 hex digits in unicode value: '"
						+ input.subSequence(index, input.length()) + "' due to end of CharSequence");
			}
		}
		return 0;
	}

}
