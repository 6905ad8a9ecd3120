/*
 * Lists the three ways an order can be paid.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel;

public enum PaymentMethod {
    
    Card,
    
    Credit,

    GPay;
}
