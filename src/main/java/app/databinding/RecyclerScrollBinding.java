/*
 * Abstract data binding base that holds a NestedScrollView and two RecyclerViews for subclasses,
 * which must supply runBindings. localFieldCount goes straight to ViewDataBinding, which uses it
 * to size its table of observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The nested scroll view
     */
    public final NestedScrollView nestedScrollView;

    /**
     * The first recycler view
     */
    public final RecyclerView recyclerView1;

    /**
     * The second recycler view
     */
    public final RecyclerView recyclerView2;

    public RecyclerScrollBinding(Object bindingComponent, View root, int localFieldCount,
                                 RecyclerView recyclerView1, RecyclerView recyclerView2,
                                 NestedScrollView nestedScrollView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Has no body here, so each concrete subclass decides what it binds.
     */
    public abstract void runBindings();
}
