package uk.co.ralvavio.nbrownapp.ui.html;

import androidx.compose.runtime.Composer;

/**
 * Base for renderers. Each one keeps the ElementContainer it was built with, and the field is
 * final so it cannot be swapped later.
 */
public abstract class HtmlRenderer {
    public final ElementContainer context;

    public HtmlRenderer(ElementContainer context) {
        this.context = context;
    }

    /**
     * Subclasses draw the given annotated string through the supplied Composer.
     */
    public abstract void render(androidx.compose.ui.text.e_2 annotatedString, Composer composer, int n);
}
