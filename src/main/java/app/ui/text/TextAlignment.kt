package app.ui.text

/** CMS text alignments, as the CMS sends them in an item's alignment field. */
enum class TextAlignment(val value: String) {
    LEFT("left"),
    CENTRE("centre"),
    RIGHT("right"),
}
