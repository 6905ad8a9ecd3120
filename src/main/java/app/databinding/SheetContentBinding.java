/*
 * Abstract data binding base that keeps the title sub-binding and a RecyclerView in final fields
 * for subclasses. localFieldCount passes unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SheetContentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The recycler view content for the bottom sheet
     */
    public final RecyclerView recyclerView;

    /**
     * The title layout for the bottom sheet title
     */
    public final ZaldenexBottomSheetBinding titleLayout;
    /**
     * Set to 0 in the static initializer below. Because it has no constant initializer, it is not
     * a compile-time constant.
     */
    public static final int DEFAULT_VALUE;

    public SheetContentBinding(Object bindingComponent, View root, int localFieldCount,
                               ZaldenexBottomSheetBinding titleLayout, RecyclerView recyclerView,
                               NestedScrollView sheetContentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
    }

    static {
        DEFAULT_VALUE = 0;
    }

}
