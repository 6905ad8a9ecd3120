/*
 * Immutable navigation arguments holding one document index. Equality, hashing and the text form
 * depend only on that index, so two instances with the same index are interchangeable as map keys
 * or in comparisons.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations;

public final class DocumentNavArgs {
    public final int documentIndex;

    public DocumentNavArgs(int documentIndex) {
        this.documentIndex = documentIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DocumentNavArgs) && this.documentIndex == ((DocumentNavArgs) obj).documentIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.documentIndex);
    }

    @Override
    public final String toString() {
        // For documentIndex 3 this builds NavArgs(documentIndex=3).
        return new StringBuilder("NavArgs(documentIndex=").append(this.documentIndex).append(")").toString();
    }
}
