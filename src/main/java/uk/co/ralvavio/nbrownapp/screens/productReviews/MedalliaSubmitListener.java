package uk.co.ralvavio.nbrownapp.screens.productReviews;

import com.medallia.digital.mobilesdk.h1_2;
import com.medallia.digital.mobilesdk.q1_2;

/**
 * Both success and error are ignored. A submission never reports back.
 */
public final class MedalliaSubmitListener implements q1_2 {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void a(h1_2 error) {
    }
}
