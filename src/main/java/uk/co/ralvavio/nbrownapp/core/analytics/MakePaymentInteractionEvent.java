package uk.co.ralvavio.nbrownapp.core.analytics;

import androidx.compose.foundation.text.d3_2;

import kotlin.Pair;

public final class MakePaymentInteractionEvent extends AnalyticsEvent {
    public static final MakePaymentInteractionEvent INSTANCE = new MakePaymentInteractionEvent();

    private MakePaymentInteractionEvent() {
        // Every send carries this one fixed Interaction_Value, so the event only ever reports
        // billing-address edits.
        super("make_payment_interaction", d3_2.b1(new Pair<>("Interaction_Value", "Edit Billing Address")), null);
    }
}
