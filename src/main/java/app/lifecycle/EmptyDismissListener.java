/*
 * Dialog dismiss listener whose callback ignores the dialog and does nothing.
 */
package app.lifecycle;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {}
}
