/*
 * Result callback for a Medallia SDK call; its success and error methods are both empty, so the
 * outcome is ignored.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews;

import com.medallia.digital.mobilesdk.MDExternalError;
import com.medallia.digital.mobilesdk.MDResultCallback;

public final class MedalliaSubmitListener implements MDResultCallback {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(MDExternalError error) {
    }
}
