/*
 * Holds no fields; its one constructor takes a CCADialogActivity argument.
 */
package app.securitydialog;

import com.cyberfend.cyfsecurity.CCADialogActivity;

public final class DialogActivityHelper {

    public DialogActivityHelper(CCADialogActivity activity) {
    }
}
