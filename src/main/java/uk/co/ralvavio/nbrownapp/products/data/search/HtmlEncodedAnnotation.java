/*
 * Implements the HtmlEncoded annotation as a plain object. equals accepts any HtmlEncoded and
 * hashCode is fixed, so every instance acts as one value in sets and maps.
 */
package uk.co.ralvavio.nbrownapp.products.data.search;

import uk.co.ralvavio.nbrownapp.core.network.adapters.HtmlEncoded;

public final class HtmlEncodedAnnotation implements HtmlEncoded {
    @Override
    public final Class annotationType() {
        return HtmlEncoded.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof HtmlEncoded)) {
            return false;
        }
        HtmlEncoded that = (HtmlEncoded) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant 0 keeps hashCode consistent with equals, which treats every HtmlEncoded as
        // equal.
        return 0;
    }

    @Override
    public final String toString() {
        return "@uk.co.ralvavio.nbrownapp.core.network.adapters.HtmlEncoded()";
    }
}
