package uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount;

/**
 * Marker type: the result of generatedComponent() is cast to it and then to FragmentComponentImpl.
 */
public interface ChooseAmountEntryPoint {
}
