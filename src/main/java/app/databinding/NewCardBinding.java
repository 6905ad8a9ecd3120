/*
 * Binds the new-card layout by mapping its views into an array and passing the button and title to
 * the base class. Its rebinding state is a single dirtyFlags word. invalidateAll sets it to 2 and
 * requests a rebind, and executeBindings clears it to 0. hasPendingBindings reports whether it is
 * still non-zero. It ignores every variable, including the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public final class NewCardBinding extends NewCardBindingBase {

    // Maps view ids to their index in the mapped bindings array
    public static final SparseIntArray idViewMap = new SparseIntArray();

    /**
     * Starts at -1, so hasPendingBindings is true even before the constructor's invalidateAll sets
     * it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 and 2 of the mapped array; slot 0, filled by mapBindings out of the three
        // requested, is read as the RelativeLayout root.
        idViewMap.put(R.id.btn_new_card_change, 1);
        idViewMap.put(R.id.tv_new_card_title, 2);
    }

    public NewCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, idViewMap));
    }

    private NewCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatTextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the data-binding library can later find it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Clears every dirty bit; no view is updated here because no expression or variable is
        // bound.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public final void setViewModel(PaymentBaseViewModel viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, meaning no variable is accepted.
        return false;
    }
}
