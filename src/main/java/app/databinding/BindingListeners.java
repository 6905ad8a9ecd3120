package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Gives the app's top-level inverse listeners (the ones that carry an included box's edited text
 * back to its parent binding) the library's PropertyChangedInverseListener, which ViewDataBinding
 * nests as a protected class. Holds no binding of its own.
 */
public abstract class BindingListeners extends ViewDataBinding {

    private BindingListeners() {
        super(null, null, 0);
    }

    /** Calls onChange() when the observed binding notifies propertyId (or all properties). */
    public abstract static class PropertyInverseListener extends PropertyChangedInverseListener {
        public PropertyInverseListener(int propertyId) {
            super(propertyId);
        }
    }
}
