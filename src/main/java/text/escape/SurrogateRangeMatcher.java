package text.escape;

import java.io.StringWriter;

/**
 * Claims code points in the surrogate range U+D800 to U+DFFF without writing anything for them.
 * Other code points are not handled here.
 *
 */
public final class SurrogateRangeMatcher extends CodePointTranslator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean translate(final int codePoint, final StringWriter out) {
		// Returning true without writing means surrogate code points produce no output.
		if(codePoint >= 0xD800 && codePoint <= 0xDFFF) {
			return true;
		}
		return false;
	}

}
