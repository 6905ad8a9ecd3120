/*
 * Serves as the abstract data-binding base for the product reviews screen and holds the views an
 * implementation passes in. These are the floating button, three included sub-bindings, the list,
 * the scroll container and the loading view. The view model is a public field with an abstract
 * setter, so the subclass decides how setting it leads to a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews.ViewAllReviewsViewModel;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public abstract class FragmentProductReviewsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Final and assigned 0 once in the static initializer below.
     */
    public static final int NONE;
    public ViewAllReviewsViewModel mViewModel;
    public abstract void setViewModel(ViewAllReviewsViewModel mViewModel);
    public final ExtendedFloatingActionButton fab;
    public final ReviewStarFilterBinding includeBinding;
    public final GiftCardBinding includeBinding2;
    public final LayoutReviewRatingsWithBarsBinding includeBinding3;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final LoadingView loadingView;

    static {
        NONE = 0;
    }

    /**
     * mainContainer, textEmptyTitle and textEmptySubTitle are accepted but not stored, so this
     * class gives no access to them.
     */
    public FragmentProductReviewsBinding(Object bindingComponent, View root, int localFieldCount, ExtendedFloatingActionButton fab, View mainContainer, ReviewStarFilterBinding includeBinding,
            GiftCardBinding includeBinding2, LayoutReviewRatingsWithBarsBinding includeBinding3,
            RecyclerView recyclerView, NestedScrollView scrollView,
            TextView textEmptyTitle, TextView textEmptySubTitle,
            LoadingView loadingView) {
        // localFieldCount sizes the base class's table of observed fields and must match what the
        // subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.includeBinding = includeBinding;
        this.includeBinding2 = includeBinding2;
        this.includeBinding3 = includeBinding3;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.loadingView = loadingView;
    }

}
