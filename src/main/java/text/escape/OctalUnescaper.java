package text.escape;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Translates escaped octal Unicode values of the form {@code \NNN} to the respective Unicode characters.
 *
 */
public final class OctalUnescaper extends CharSequenceTranslator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int translate(final CharSequence input, final int index, final StringWriter out) throws IOException {
		final int remaining = input.length() - index - 1; // how many characters left, ie. the length of the escape
															// minus the first slash
		final StringBuilder builder = new StringBuilder();
		// Only a backslash followed by an octal digit starts an escape; anything else consumes
		// nothing.
		if(input.charAt(index) == '\\' && remaining > 0 && input.charAt(index + 1) >= '0'
				&& input.charAt(index + 1) <= '7') {
			final int next = index + 1;
			final int next2 = index + 2;
			final int next3 = index + 3;

			// add in first
			builder.append(input.charAt(next));

			// if second could be part of an octal, add it
			boolean tooBig = false;
			// A non-octal second character sets tooBig, so the third character is never examined.
			if(remaining > 1) {
				final char next2Char = input.charAt(next2);
				if(next2Char >= '0' && next2Char <= '7') {
					builder.append(input.charAt(next2));
				} else {
					tooBig = true;
				}
			}

			// only try the third character if the second one was octal and the first is at most 3:
			//
			// '\400' == 32 because only the first two octal digits are read in
			// when this is too large.
			if(remaining > 2 && !tooBig) {
				final char next1Char = input.charAt(next);
				// Limiting the first digit to 0-3 caps three-digit values at \377, which is 255.
				if(next1Char >= '0' && next1Char <= '3') { // only do if first char is <= 3 otherwise it's too big
					final char next3Char = input.charAt(next3);
					if(next3Char >= '0' && next3Char <= '7') {
						builder.append(input.charAt(next3));
					}
				}
			}
			out.write(Integer.parseInt(builder.toString(), 8));
			// Counts the backslash plus the digits read: "\101" consumes 4 and writes 'A' (65).
			return 1 + builder.length();
		}
		return 0;
	}

}
