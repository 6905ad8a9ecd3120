/*
 * Routes two listener callbacks to the AddressNewOrEditFragment's view model. A chosen
 * DrabevioFind item becomes a suggestion selection, and completion becomes a navigation event. It
 * keeps no state beyond the fragment reference.
 */
package uk.co.ralvavio.nbrownapp.screens.address;

import listeners.Listener;
import drabevio.DrabevioFind;
import ui.message.Event;

public final class AddressSheetCallbacks implements Listener {
    public final AddressNewOrEditFragment owner;

    public AddressSheetCallbacks(AddressNewOrEditFragment addressNewOrEditFragment) {
        this.owner = addressNewOrEditFragment;
    }

    @Override
    public final void onEvent(DrabevioFind item) {
        int initialState = AddressNewOrEditFragment.INITIAL_STATE;
        // The item is passed unchanged to selectSuggestion.
        this.owner.getNewOrEditViewModel().selectSuggestion(item);
    }

    @Override
    public final void onDone() {
        int initialState = AddressNewOrEditFragment.INITIAL_STATE;
        // Signals completion by passing an Event wrapping TRUE to the view model's navigationEvent.
        this.owner.getNewOrEditViewModel().getNavigationEvent().setValue(new Event<>(Boolean.TRUE));
    }
}
