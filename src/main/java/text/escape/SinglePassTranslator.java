package text.escape;

import java.io.StringWriter;

/**
 * An CharSequenceTranslator which is restricted to only one translation pass.
 *
 */
public abstract class SinglePassTranslator extends CharSequenceTranslator {

	@Override
	public final int translate(final CharSequence input, final int index, final StringWriter out) {
		// translateInput always handles the whole input in one call, so only index 0 can be
		// honoured.
		if(index != 0) {
			final Class<?> clazz = getClass();
			throw new IllegalArgumentException((clazz.isAnonymousClass() ? clazz.getName() : clazz.getSimpleName())
					.concat(".translate(final CharSequence input, final int index, final Writer out) can not handle a non-zero index."));
		}

		// The returned code point count makes the caller skip past the entire input.
		translateInput(input, out);

		// We have translated the entire input.
		return Character.codePointCount(input, index, input.length());
	}

	/**
	 * Perform the translation on the input.
	 *
	 * @param input
	 *            The input CharSequence
	 * @param out
	 *            The Writer to emit results to
	 */
	public abstract void translateInput(final CharSequence input, final StringWriter out);

}
