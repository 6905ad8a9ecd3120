/*
 * UI state for a loaded document list with one selected document; the derived fields are computed
 * once at construction.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

class LoadedDocumentsUiState(val documents: List<CreditDocument>, val currentIndex: Int = 0): DocumentUiState() {
    /**
     * Throws IndexOutOfBoundsException if documents is empty or currentIndex is out of range, e.g.
     * index 3 of 3 documents.
     */
    val currentDocument: CreditDocument = documents[currentIndex]
    val isFirstDocument: Boolean = currentIndex == 0
    /**
     * With a single document, index 0 is both first and last.
     */
    val isLastDocument: Boolean = currentIndex == documents.lastIndex

    /**
     * Equality and hashing use only documents and currentIndex, since the other fields follow from
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedDocumentsUiState) return false
        if (documents != other.documents) return false
        if (currentIndex != other.currentIndex) return false
        return true
    }

    override fun hashCode(): Int {
        var result = documents.hashCode()
        result = 31 * result + currentIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadedDocumentsUiState(documents=$documents, currentIndex=$currentIndex)"
    }
}
