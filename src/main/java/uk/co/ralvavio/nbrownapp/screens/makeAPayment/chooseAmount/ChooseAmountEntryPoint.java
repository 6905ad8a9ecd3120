package uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount;

/**
 * Marker type: the result of generatedComponent() is cast to it and then to AppComponent2.
 */
public interface ChooseAmountEntryPoint {
}
