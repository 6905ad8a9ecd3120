/*
 * Link target whose id is a boxed Integer, so it may be null.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks;

public final class ZenriMex extends DeepLink {
    public final Integer inspirationId;

    public ZenriMex(Integer inspirationId) {
        super();
        this.inspirationId = inspirationId;
    }
}
