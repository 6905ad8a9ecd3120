/*
 * Link target holding an int page id, fixed at construction.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks;

public final class FreeFormatPage extends DeepLink {
    public final int pageId;

    public FreeFormatPage(int pageId) {
        super();
        this.pageId = pageId;
    }
}
