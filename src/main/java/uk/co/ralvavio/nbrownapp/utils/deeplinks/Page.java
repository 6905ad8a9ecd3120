/*
 * Link target carrying one int page id; each link gets its own object.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks;

public final class Page extends DeepLink {
    public final int pageId;

    public Page(int pageId) {
        super();
        this.pageId = pageId;
    }
}
