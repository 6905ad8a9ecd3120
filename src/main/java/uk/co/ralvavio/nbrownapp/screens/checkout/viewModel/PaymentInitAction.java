/*
 * Lists the payment setup and payment actions that the view model can send as one-time events.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel;

public enum PaymentInitAction {
    
    /**
     * CreditWrapperInitObserver sends this once GPay availability is known.
     */
    INIT_CREDIT_WRAPPER,
    
    REFRESH_CREDIT_WRAPPER,
        
    INIT_CARD,
    
    PAY_VIA_CREDIT,
    
    PAY_VIA_CARD,
    
    INIT_CUSTOMER_DETAILS,

    CART_PROMO_UPDATE,

    PROMOTION_DETAILS_SERVICE,

    TX_PROFILE,

    TX_SC_UPDATE_SESSION_DETAILS,

    INIT_MID_DETAILS,

    DIGITAL_AUTHORIZATION,

    DELIVERY_SUBSCRIPTION_INFO
}
