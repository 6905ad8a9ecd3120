package app.ui.text

/** CMS text sizes: the key the CMS sends in an item's font field and the text size, in sp, it stands for. */
enum class TextSize(val key: String, val size: Float) {
    SMALL("small", 14f),
    MEDIUM("medium", 16f),
    LARGE("large", 20f),
}
