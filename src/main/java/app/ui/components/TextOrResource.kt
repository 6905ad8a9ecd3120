package app.ui.components

import android.content.Context

/**
 * A wrapper that holds either a literal text string or a string resource ID.
 */
class TextOrResource {
    val text: String?
    val resId: Int?

    constructor(text: String) {
        this.text = text
        this.resId = null
    }

    constructor(resId: Int) {
        this.text = null
        this.resId = resId
    }

    fun resolve(context: Context): String {
        return when {
            // A resource ID of zero or less falls back to text, which is null here, so resolve
            // returns an empty string.
            resId != null && resId > 0 -> context.getString(resId)
            else -> text.orEmpty()
        }
    }
}
