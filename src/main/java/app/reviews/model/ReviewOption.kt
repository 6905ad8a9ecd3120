package app.reviews.model

/**
 * One choice of the reviews sort sheet: its text (also its label and key) and whether it is the
 * order in use.
 */
data class ReviewOption(val text: String, var selected: Boolean) {
    val label: String get() = text
    val key: String get() = text

    companion object {
        /** A separate copy, so the sheet can change selections without touching the list shown. */
        fun copyOf(option: ReviewOption): ReviewOption = option.copy()
    }
}
