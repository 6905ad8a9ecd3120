package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel;

import cardinal.CardinalResponse;
import app.content.model.AnalyticsErrorLogger;
import peldenor.PeldeNorValidationRequest;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment;

public final class CardinalInitFailureHandler {
    
    public final PaymentBaseViewModel viewModel;

    /**
     * cardinalInitError and its status must be non-null, since both are dereferenced. A null
     * payment, auth request or journey type passes null to getErrorEventName rather than failing.
     */
    public final void onCardinalInitFailure(CardinalResponse cardinalInitError, String jwt) {
        StringBuilder error = new StringBuilder("cardinalInit - fail: (");
        error.append(cardinalInitError.getStatus().getName());
        error.append(" , ");
        error.append(cardinalInitError.getCode());
        error.append(" , ");
        error.append(cardinalInitError.getMessage());
        AnalyticsErrorLogger.INSTANCE.getClass();
        String errorContext = AnalyticsErrorLogger.describeContext();
        error.append(") , ");
        error.append(jwt);
        error.append(" , ");
        error.append(errorContext);
        // The exception is only logged, never thrown.
        Exception exception = new Exception(error.toString());
        PlaceOrderPayment paymentDetails = this.viewModel.paymentRepository.placeOrderPayment;
        PeldeNorValidationRequest cardinalAuthRequest = paymentDetails == null
                ? null
                : paymentDetails.getCardAuthRequest();
        AnalyticsErrorLogger.logNonFatal(PaymentBaseViewModel.getErrorEventName(cardinalAuthRequest == null
                ? null
                : cardinalAuthRequest.getJourneyType()), "Error", exception);
        // The generic error is posted only after the non-fatal log call returns.
        this.viewModel.postGenericError();
    }

    public CardinalInitFailureHandler(PaymentBaseViewModel paymentBaseViewModel) {
        this.viewModel = paymentBaseViewModel;
    }
}
