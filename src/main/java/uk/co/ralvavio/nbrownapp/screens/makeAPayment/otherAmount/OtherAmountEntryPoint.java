package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount;

/**
 * Marker type: the result of generatedComponent() is cast to it and then to FragmentComponentImpl.
 */
public interface OtherAmountEntryPoint {
}
