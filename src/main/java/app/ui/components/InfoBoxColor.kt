package app.ui.components

/**
 * Colour of an info box's background and left bar; the ordinal is the `leftBarColor` attribute value.
 */
enum class InfoBoxColor {
    BLUE,
    GREEN,
    WARNING,
    ALERT
}
