/*
 * Loading view painted white behind its content, so whatever lies beneath it is hidden while
 * loading.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * [LoadingView] with a solid background.
 */
class OpaqueLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LoadingView(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.WHITE)
    }
}
