/*
 * Declares a data-binding base holding a list and the swipe-to-refresh layout around it, both
 * fixed at construction. Subclasses supply the refresh behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    static {
        // DEFAULT_VALUE is set to 0 here and is not read in this class.
        DEFAULT_VALUE = 0;
    }

    public RefreshableListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {

        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Subclasses decide what a refresh does.
     */
    public abstract void onRefresh();

}
