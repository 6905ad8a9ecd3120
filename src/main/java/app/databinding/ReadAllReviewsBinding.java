/*
 * Binds the all-reviews screen by inflating its layout and looking up each child by id once, at
 * construction. The ratings summary and the image strip are wrapped in bindings of their own, and
 * the other fields are plain views. Callers reach the screen through these final fields and
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.R;

/**
 * Binding of fragment_read_all_reviews: the all-reviews screen's summary, photos, sort button,
 * star filters, review list and scroll-to-top button.
 */
public final class ReadAllReviewsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LayoutReviewRatingsWithBarsBinding layoutReviewRatingsWithBars;
    public final ShippingListBinding layoutReviewImageRecycler;
    public final AppCompatButton sortButton;
    public final RecyclerView starRatingFilters;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final FloatingActionButton fab;

    /**
     * A plain view field is null when its id is absent from the inflated layout.
     */
    private ReadAllReviewsBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.layoutReviewRatingsWithBars = LayoutReviewRatingsWithBarsBinding.bind(rootView.findViewById(R.id.layout_review_ratings_with_bars));
        // The field is typed as ShippingListBinding and built as CustomerImagesBinding, with no
        // binding component.
        this.layoutReviewImageRecycler = new CustomerImagesBinding(null, rootView.findViewById(R.id.layout_review_image_recycler));
        this.sortButton = rootView.findViewById(R.id.btn_sort_page);
        this.starRatingFilters = rootView.findViewById(R.id.rv_star_ratings_selected);
        this.recyclerView = rootView.findViewById(R.id.rv_reviews);
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        this.fab = rootView.findViewById(R.id.fab_scroll_to_top);
    }

    public static ReadAllReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent rather than the layout's root, so
        // the FrameLayout cast then needs the parent itself to be a FrameLayout holding these ids.
        View root = inflater.inflate(LayoutResources.fragment_read_all_reviews, parent, attachToParent);
        return new ReadAllReviewsBinding((FrameLayout) root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
