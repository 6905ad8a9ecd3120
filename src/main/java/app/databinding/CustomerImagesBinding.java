/*
 * Binds a layout holding a LinearLayoutCompat and one RecyclerView, and declares no variables:
 * setVariable rejects every id, onFieldChange observes nothing, and executeBindings only clears
 * the dirty flag. The public constructor maps the views into a two-slot array and hands them to
 * the superclass. It then tags the root with this binding and queues the first rebind through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomerImagesBinding extends ShippingListBinding  {

    /**
     * Maps the RecyclerView's resource id to slot 1 of the array that mapBindings fills; slot 0
     * has no entry here.
     */
    public static final SparseIntArray SPARSE_IMAGE_IDS;
    static {
        SPARSE_IMAGE_IDS = new SparseIntArray();
        SPARSE_IMAGE_IDS.put(uk.co.ralvavio.nbrownapp.ResourceIds.rv_customer_images, 1);
    }

    public long pendingFlags = -1;
    public CustomerImagesBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, SPARSE_IMAGE_IDS));
    }
    private CustomerImagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.linearLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so the binding can
        // later be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flag, so any pending state collapses to 1; before the
            // constructor's call reaches here the field still holds -1.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
