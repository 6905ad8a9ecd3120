package text.escape;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Locale;

/**
 * Translate characters to unicode escape sequences of the form {@code \\uXXXX}. The default behavior is to translate
 * all characters to unicode escape sequences.
 *
 */
public class UnicodeEscaper extends CodePointTranslator {

	/** Translate characters codepoint if true, skip if false */
	public final boolean between;

	/** The lowest codepoint that will be translated */
	public final int rangeStart;

	/** The highest codepoint that will be translated */
	public final int rangeEnd;

	/**
	 * Constructs a {@link UnicodeEscaper} for all characters.
	 */
	public UnicodeEscaper() {
		// The range 0 to Integer.MAX_VALUE, inclusive, covers every code point, so everything is
		// escaped.
		this(0, Integer.MAX_VALUE, true);
	}

	/**
	 * Constructs a {@link UnicodeEscaper} for the specified range. The boundaries are inclusive.
	 *
	 * @param rangeStart
	 *            the lowest codepoint of the range
	 * @param rangeEnd
	 *            the highest codepoint of the range
	 * @param between
	 *            true to translate characters inside the range, false to translate those outside it
	 */
	public UnicodeEscaper(final int rangeStart, final int rangeEnd, final boolean between) {
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
		this.between = between;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean translate(final int codePoint, final StringWriter out) throws IOException {
		// Returning false leaves the code point unhandled: outside the range when between is true,
		// inside it when false.
		if(between) {
			if(codePoint < rangeStart || codePoint > rangeEnd) {
				return false;
			}
		} else {
			if(codePoint >= rangeStart && codePoint <= rangeEnd) {
				return false;
			}
		}

		if(codePoint > 0xffff) {
			out.write(toUnicodeEscape(codePoint));
		} else {
			out.write("\\u");
			final char[] HEX_DIGITS = CharSequenceTranslator.HEX_DIGITS;
			out.write(HEX_DIGITS[(codePoint >> 12) & 15]);
			out.write(HEX_DIGITS[(codePoint >> 8) & 15]);
			out.write(HEX_DIGITS[(codePoint >> 4) & 15]);
			out.write(HEX_DIGITS[(codePoint) & 15]);
		}
		return true;
	}

	public String toUnicodeEscape(final int codePoint) {
		// Locale.ENGLISH keeps the uppercasing independent of the default locale.
		return "\\u" + Integer.toHexString(codePoint).toUpperCase(Locale.ENGLISH);
	}
}
