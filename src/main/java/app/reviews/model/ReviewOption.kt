package app.reviews.model

/** One choice of the reviews sort sheet: its label and whether it is the order in use. */
data class ReviewOption(val label: String, var selected: Boolean) {
    companion object {
        /** A separate copy, so the sheet can change selections without touching the list shown. */
        fun copyOf(option: ReviewOption): ReviewOption = option.copy()
    }
}
