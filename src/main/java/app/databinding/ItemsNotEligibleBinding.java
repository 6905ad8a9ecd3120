/*
 * Concrete data binding for the items-not-eligible layout. mapBindings collects its views into an
 * array, and the private constructor hands them to ContentLayoutBinding. dirtyFlags tracks whether
 * a rebind is pending; with no variables, executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ItemsNotEligibleBinding extends ContentLayoutBinding {
	public static final SparseIntArray sIdToIndex;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		// Maps the message view's ID to index 1 of the array that mapBindings fills. The size 2
		// passed there leaves index 0 for the ConstraintLayout that the constructor reads.
		sparseIntArray.put(ResourceIds.tv_items_not_eligible_msg, 1);
		sIdToIndex = sparseIntArray;
	}

	public long dirtyFlags;

	public ItemsNotEligibleBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sIdToIndex));
	}

	private ItemsNotEligibleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
		// All bits are set; invalidateAll() then replaces this with 1.
		this.dirtyFlags = -1L;
		this.contentLayout.setTag(null);
		// Tagging the root with this binding lets the data binding library find the binding again
		// from the view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object source, int fieldId) {
		return false;
	}

	@Override
	protected final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		// The lock guards dirtyFlags, which hasPendingBindings and executeBindings read or clear
		// under the same monitor.
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
