package app.ui.text

/**
 * CMS text sizes: the key the CMS sends in an item's font field and the text size, in sp, it stands for
 * (size for body text, altSize for titles).
 */
enum class TextSize(val key: String, val size: Float, val altSize: Float) {
    SMALL("small", 14f, 20f),
    MEDIUM("medium", 16f, 24f),
    LARGE("large", 20f, 28f),
}
