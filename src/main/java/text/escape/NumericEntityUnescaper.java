package text.escape;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;

/**
 * Translates XML numeric entities of the form {@code &#[xX]?\d+;?} to the specific codepoint.
 *
 * <p>By default, the semi-colon is <strong>not</strong> optional.
 * This can be changed with the {@link #NumericEntityUnescaper(NumericEntityOption...)} constructor.</p>
 *
 * <p>For example, by default, {@code "&#x65"} will not be translated.</p>
 *
 */
public final class NumericEntityUnescaper extends CharSequenceTranslator {

	public static final EnumSet<NumericEntityOption> DEFAULT_OPTIONS;
	static {
		DEFAULT_OPTIONS = EnumSet.copyOf(Collections.singletonList(NumericEntityOption.semiColonRequired));
	}

	/**
	 * The set of options
	 *
	 */
	public final EnumSet<NumericEntityOption> options;

	/**
	 * Creates a NumericEntityUnescaper with the specified options.
	 *
	 * @param options
	 *            the set of options to apply
	 */
	public NumericEntityUnescaper(final NumericEntityOption... options) {
		// EnumSet.copyOf on a plain empty collection throws, so a null or empty array falls back
		// to the shared DEFAULT_OPTIONS instead.
		this.options = (options == null || Array.getLength(options) == 0) ? DEFAULT_OPTIONS
				: EnumSet.copyOf(Arrays.asList(options));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int translate(final CharSequence input, final int index, final StringWriter out) throws IOException {
		final int seqEnd = input.length();
		// Uses -2 to ensure there is something after the &# to indicate
		// this is an escape sequence
		if(input.charAt(index) == '&' && index < seqEnd - 2 && input.charAt(index + 1) == '#') {
			int start = index + 2;
			boolean isHex = false;

			// The index < seqEnd - 2 check above guarantees at least one character exists at
			// start.
			final char firstChar = input.charAt(start);
			if(firstChar == 'x' || firstChar == 'X') {
				start++;
				isHex = true;

				// A bare "&#x" at the end of the input is left untranslated.
				if(start == seqEnd) {
					return 0;
				}
			}

			// Hex letters are accepted even without an x; a decimal value such as "&#1a;" or an
			// empty one such as "&#;" fails to parse and returns 0 below.
			int end = start;
			// note that this supports character codes without a ; on the end
			while(end < seqEnd && (input.charAt(end) >= '0' && input.charAt(end) <= '9'
					|| input.charAt(end) >= 'a' && input.charAt(end) <= 'f'
					|| input.charAt(end) >= 'A' && input.charAt(end) <= 'F')) {
				end++;
			}

			final boolean semiNext = end != seqEnd && input.charAt(end) == ';';

			if(!semiNext) {
				if(options.contains(NumericEntityOption.semiColonRequired)) {
					return 0;
				}
				if(options.contains(NumericEntityOption.errorIfNoSemiColon)) {
					throw new IllegalArgumentException("Semi-colon required at end of numeric entity");
				}
			}

			int entityValue;
			try {
				if(isHex) {
					entityValue = Integer.parseInt(input.subSequence(start, end).toString(), 16);
				} else {
					entityValue = Integer.parseInt(input.subSequence(start, end).toString(), 10);
				}
			} catch(final NumberFormatException nfe) {
				return 0;
			}

			// Values above 0xFFFF need two chars, written as a surrogate pair.
			if(entityValue > 0xFFFF) {
				final char[] chars = Character.toChars(entityValue);
				out.write(chars[0]);
				out.write(chars[1]);
			} else {
				out.write(entityValue);
			}

			// Characters consumed: "&#x41;" gives start 3, end 5, so 2 + 2 + 1 + 1 = 6.
			return 2 + end - start + (isHex ? 1 : 0) + (semiNext ? 1 : 0);
		}
		return 0;
	}
}
