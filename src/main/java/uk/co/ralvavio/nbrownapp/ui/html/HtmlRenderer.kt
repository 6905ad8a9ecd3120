package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Base for renderers. Each one keeps the ElementContainer it was built with, and the field is
 * final so it cannot be swapped later.
 */
abstract class HtmlRenderer(val parent: ElementContainer?) {

    /**
     * Draws the element as a composable; inline text goes into [builder] where one is given.
     */
    @Composable
    abstract fun render(builder: AnnotatedString.Builder?)
}
