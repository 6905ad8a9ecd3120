package uk.co.ralvavio.nbrownapp.screens.address;

import listeners.Listener;
import drabevio.DrabevioFind;
import resource.Resource;

/**
 * Forwards address sheet events to the owner's view model.
 */
public final class AddressSheetCallbacks implements Listener {
    public final AddressNewOrEditFragment owner;

    public AddressSheetCallbacks(AddressNewOrEditFragment addressNewOrEditFragment) {
        this.owner = addressNewOrEditFragment;
    }

    @Override
    public final void onEvent(DrabevioFind item) {
        int initialState = AddressNewOrEditFragment.INITIAL_STATE;
        this.owner.getViewModel2().i(item);
    }

    @Override
    public final void onDone() {
        int initialState = AddressNewOrEditFragment.INITIAL_STATE;
        // Signals completion by passing a Resource wrapping TRUE to the view model's p.
        this.owner.getViewModel2().p.setValue(new Resource(Boolean.TRUE));
    }
}
