/*
 * Handles the two outcomes of Cardinal setup for a PaymentBaseViewModel. On success it stores the
 * consumer session id on the view model and then calls ptCardinalAuthorization. On failure it
 * builds one error message from the response status name, code and message, the JWT length and the
 * logger's context. It logs that message as a non-fatal error under an event name chosen from the
 * card authorization journey type, then posts a generic error to the view model.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel;

import cardinal.CardinalInitService;
import cardinal.CardinalResponse;
import app.content.model.AnalyticsErrorLogger;
import peldenor.PeldeNorValidationRequest;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment;

public final class CardinalInitFailureHandler implements CardinalInitService {
    
    public final PaymentBaseViewModel viewModel;

    @Override
    public final void onSetupCompleted(String consumerSessionId) {
        this.viewModel.setCardinalSessionId(consumerSessionId);
        this.viewModel.ptCardinalAuthorization();
    }

    @Override
    public final void onCardinalInitFailure(CardinalResponse cardinalInitError, String jwt) {
        StringBuilder error = new StringBuilder("cardinalInit - fail: (");
        error.append(cardinalInitError.getStatus().getName());
        error.append(" , ");
        error.append(cardinalInitError.getCode());
        error.append(" , ");
        error.append(cardinalInitError.getMessage());
        AnalyticsErrorLogger.INSTANCE.getClass();
        String errorContext = AnalyticsErrorLogger.INSTANCE.describeContext();
        error.append(") , ");
        // Only the token's length goes into the message, and 0 when it is null, so a message reads
        // like "cardinalInit - fail: (NAME , 42 , text) , 0 , context".
        error.append(jwt == null ? 0 : jwt.length());
        error.append(" , ");
        error.append(errorContext);
        Exception exception = new Exception(error.toString());
        PlaceOrderPayment paymentDetails = this.viewModel.getPaymentRepository().getViewModel();
        // If the payment model or its auth request is null, getErrorEventName receives a null
        // journey type.
        PeldeNorValidationRequest cardinalAuthRequest = paymentDetails == null
                ? null
                : paymentDetails.getCardAuthRequest();
        AnalyticsErrorLogger.INSTANCE.logNonFatal(PaymentBaseViewModel.getErrorEventName(cardinalAuthRequest == null
                ? null
                : cardinalAuthRequest.getJourneyType()), "Error", exception);
        this.viewModel.postGenericError();
    }

    public CardinalInitFailureHandler(PaymentBaseViewModel paymentBaseViewModel) {
        this.viewModel = paymentBaseViewModel;
    }
}
