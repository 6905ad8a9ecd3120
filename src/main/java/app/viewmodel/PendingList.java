/*
 * Holder for one untyped ArrayList, created empty with each instance.
 */
package app.viewmodel;

import java.util.ArrayList;

public final class PendingList {

    public final ArrayList items = new ArrayList();
}
