package uk.co.ralvavio.nbrownapp.ui.html

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Base for renderers. Each one keeps the ElementContainer it was built with, and the field is
 * final so it cannot be swapped later.
 */
abstract class HtmlRenderer(val parent: ElementContainer?) {

    /**
     * Subclasses draw the given annotated string through the supplied Composer.
     */
    @Composable
    abstract fun render(builder: AnnotatedString.Builder?)
}
