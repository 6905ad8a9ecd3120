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
		// Index 1 must stay in step with bindings[1] in the constructor, which is cast to the
		// message text view.
		sparseIntArray.put(ResourceIds.tv_items_not_eligible_msg, 1);
		sIdToIndex = sparseIntArray;
	}

	public long dirtyFlags;

	public ItemsNotEligibleBinding(androidx.databinding.g_2 bindingComponent, @NonNull View root) {
		this(bindingComponent, root, androidx.databinding.k0_2.n(root, 2, null, sIdToIndex));
	}

	private ItemsNotEligibleBinding(androidx.databinding.g_2 bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
		// All bits are set; k() then replaces this with 1.
		this.dirtyFlags = -1L;
		this.contentLayout.setTag(null);
		// Keeps this binding on the root under the dataBinding tag key.
		root.setTag(q2.a_2.dataBinding, this);
		k();
	}

	@Override
	public final boolean o(int localFieldId, int fieldId, Object source) {
		return false;
	}

	@Override
	public final void f() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean i() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void k() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		this.q();
	}
}
