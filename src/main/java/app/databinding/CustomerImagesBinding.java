package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomerImagesBinding extends ShippingListBinding  {

    /**
     * Maps rv_customer_images to slot 1 of the bindings array. Slot 0 is the LinearLayoutCompat
     * container.
     */
    public static final SparseIntArray SPARSE_IMAGE_IDS;
    static {
        SPARSE_IMAGE_IDS = new SparseIntArray();
        SPARSE_IMAGE_IDS.put(uk.co.ralvavio.nbrownapp.ResourceIds.rv_customer_images, 1);
    }

    public long pendingFlags = -1;
    public CustomerImagesBinding(androidx.databinding.g_2 bindingComponent, @NonNull View root) {
        // The 2 covers slots 0 and 1, which the private constructor reads.
        this(bindingComponent, root, androidx.databinding.k0_2.n(root, 2, null, SPARSE_IMAGE_IDS));
    }
    private CustomerImagesBinding(androidx.databinding.g_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.containerLayout.setTag(null);
        root.setTag(q2.a_2.dataBinding, this);
        // Called last, after the tag is set, so the pending flag is raised on a fully built
        // binding.
        k();
    }

    @Override
    public final void k() {
        // pendingFlags is a long, so the lock keeps its writes and reads whole across threads.
        synchronized(this) {
            pendingFlags = 1;
        }
        q();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object variable) {
        // With only a default branch, no local field change is ever handled.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void f() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
