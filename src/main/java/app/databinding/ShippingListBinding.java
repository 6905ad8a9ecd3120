/*
 * Abstract data binding base that keeps a LinearLayoutCompat container and a RecyclerView in final
 * fields for subclasses. localFieldCount passes unchanged to ViewDataBinding, which sizes its
 * observed-field table from it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShippingListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The linear layout container
     */
    public final LinearLayoutCompat linearLayout;

    /**
     * The recycler view
     */
    public final RecyclerView recyclerView;

    public ShippingListBinding (Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat linearLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }
}
