package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentGoldStarRatingView;

/**
 * Only the root is kept. The twelve child views are still looked up, so inflation fails at once if
 * the layout lacks any of them.
 */
public final class ProductTileBinding
implements ViewBinding {
    public final ShimmerFrameLayout rootView;
    
    /**
     * All views are passed in, but only rootView is stored. shimmerFrameLayout2 is the same object
     * as rootView.
     */
    private ProductTileBinding(@NonNull ShimmerFrameLayout rootView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull CardView cardView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull PercentGoldStarRatingView percentGoldStarRatingView, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull ShimmerFrameLayout shimmerFrameLayout2, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5) {
        this.rootView = rootView;
    }
    
    public static ProductTileBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // attachToRoot is false, so the tile is not added to recyclerView here.
        View view2 = layoutInflater.inflate(LayoutResources.item_dummy_product_tile, recyclerView, false);
        int id = ResourceIds.plp_main_image;
        View view10 = ViewBindings.findChildViewById(view2, id);
        // Each missing view throws immediately, naming its id through getResourceName. The order
        // of checks decides which id is reported.
        if(view10 == null) {
            String label = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label));
        }
        // A view with the right id but another type fails with ClassCastException, not the
        // missing-view exception.
        AppCompatImageView appCompatImageView = (AppCompatImageView)view10;
        id = ResourceIds.plp_more_colours_available;
        View view11 = ViewBindings.findChildViewById(view2, id);
        if(view11 == null) {
            String label = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label));
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView)view11;
        id = ResourceIds.plp_price;
        View view12 = ViewBindings.findChildViewById(view2, id);
        if(view12 == null) {
            String label2 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label2));
        }
        AppCompatTextView appCompatTextView3 = (AppCompatTextView)view12;
        id = ResourceIds.plp_price_saving;
        View view13 = ViewBindings.findChildViewById(view2, id);
        if(view13 == null) {
            String label3 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label3));
        }
        AppCompatTextView appCompatTextView4 = (AppCompatTextView)view13;
        id = ResourceIds.plp_price_saving_container;
        View view14 = ViewBindings.findChildViewById(view2, id);
        if(view14 == null) {
            String label4 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label4));
        }
        CardView cardView = (CardView)view14;
        id = ResourceIds.plp_prices;
        View view15 = ViewBindings.findChildViewById(view2, id);
        if(view15 == null) {
            String label5 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label5));
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)view15;
        id = ResourceIds.plp_star_rating;
        View view16 = ViewBindings.findChildViewById(view2, id);
        if(view16 == null) {
            String label6 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label6));
        }
        PercentGoldStarRatingView percentGoldStarRatingView = (PercentGoldStarRatingView)view16;
        id = ResourceIds.rl_plp_product_info;
        View view17 = ViewBindings.findChildViewById(view2, id);
        if(view17 == null) {
            String label7 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label7));
        }
        RelativeLayout relativeLayout = (RelativeLayout)view17;
        id = ResourceIds.rl_product;
        View view18 = ViewBindings.findChildViewById(view2, id);
        if(view18 == null) {
            String label8 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label8));
        }
        RelativeLayout relativeLayout2 = (RelativeLayout)view18;
        // The inflated root must itself be a ShimmerFrameLayout.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)view2;
        id = ResourceIds.tv_product_name;
        View view19 = ViewBindings.findChildViewById(view2, id);
        if(view19 == null) {
            String label9 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label9));
        }
        AppCompatTextView appCompatTextView5 = (AppCompatTextView)view19;
        id = ResourceIds.tv_was_price;
        View view20 = ViewBindings.findChildViewById(view2, id);
        if(view20 == null) {
            String label10 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label10));
        } else {
            // shimmerFrameLayout is passed both as root and as the eleventh view.
            return new ProductTileBinding(shimmerFrameLayout, appCompatImageView, appCompatTextView2, appCompatTextView3, appCompatTextView4, cardView, linearLayoutCompat, percentGoldStarRatingView, relativeLayout, relativeLayout2, shimmerFrameLayout, appCompatTextView5, (AppCompatTextView)view20);
        }
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    
}
