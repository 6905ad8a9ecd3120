/*
 * Wires the product page's many views into its base binding, then fills the text and visibility of
 * some of them from the view model and four Boolean variables. The static id table gives
 * mapBindings one slot per id. The private constructor casts those slots, or wraps included
 * layouts in small bindings of their own. Each setter stores its value and requests a full rebind.
 * executeBindings registers nine live data in local slots 0 to 8, and a change to any of them sets
 * the one dirty flag, so every update rebinds the whole page at once.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Map;

import app.content.model.ProductDetailsObject;
import app.content.model.ProductVariant;
import app.databinding.ConstraintBinding;
import app.databinding.CustomerImagesBinding;
import app.databinding.ProductDetailsPageBinding;
import app.databinding.ProductReviewBinding;
import app.databinding.ReviewsHeaderBinding;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView;
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexProductCarouselView;
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ProductDetailsPageViewModel;
import uk.co.ralvavio.nbrownapp.ui.PDPSelectorButton;

/**
 * Data binding for fragment_product_details_page: the product page. Views are found by id (slot 0 is
 * the tagged root); the included sections (reviews header, read-reviews summary, review ratings, customer
 * images, product summary) get their own bindings over the included views. The view model's live data are observed:
 * name, code, prices, chosen colour and size, description, details and delivery message.
 */
public final class ProductDetailsFragmentBinding extends ProductDetailsPageBinding {

    /**
     * Listed in slot order minus one: IDS[i] lands in slot i + 1. For example, tv_product_name,
     * the last of the 71 ids, is slot 71, and tv_product_brand at index 48 is slot 49.
     */
    private static final int[] IDS = {
            R.id.layout_read_review, R.id.review_header, R.id.sfl_image, R.id.sfl_description, R.id.sfl_colour,
            R.id.sfl_size, R.id.zenri_mex_root, R.id.container_layout, R.id.selector_button_size,
            R.id.selector_button_colour, R.id.view_divider_1, R.id.view_divider_2, R.id.imgv_product_image,
            R.id.card_product_image, R.id.cl_price_info, R.id.cl_stock_info, R.id.cl_delivery_info, R.id.spacer_view,
            R.id.cl_promotion, R.id.cl_reviews, R.id.cl_size_guide, R.id.imgv_wishlist, R.id.imgv_price_drop,
            R.id.imgv_share, R.id.imgv_try, R.id.imgv_zoom, R.id.imgv_back, R.id.include_product_summary,
            R.id.ll_actions, R.id.include_product_reviews, R.id.rl_header, R.id.ll_content, R.id.scroll_view,
            R.id.card_banner, R.id.ll_a_r, R.id.ll_footer, R.id.rv_images, R.id.shimmer_price, R.id.shimmer_stock,
            R.id.shimmer_delivery, R.id.shimmer_reviews, R.id.shimmer_size_guide, R.id.overlay_view, R.id.carousel,
            R.id.tv_ar_instruction, R.id.tv_product_code, R.id.tv_product_price, R.id.tv_product_was_price,
            R.id.tv_product_brand, R.id.tv_promotion, R.id.tv_promotion_name, R.id.tv_stock, R.id.tv_delivery,
            R.id.tv_review_count, R.id.tv_size_chart, R.id.tv_description, R.id.tv_details_care, R.id.bottom_sheet,
            R.id.select_size_link, R.id.reviews_button, R.id.add_to_bag_button, R.id.wishlist_button,
            R.id.write_review_button, R.id.details_button, R.id.all_reviews_button, R.id.returns_info,
            R.id.payment_info, R.id.care_info, R.id.see_all_reviews_button, R.id.layout_review_image_recycler,
            R.id.tv_product_name,
    };
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, found by its layout tag (so container_layout's slot stays empty); every id
        // takes the next slot in the list's order.
        for (int i = 0; i < IDS.length; i++) {
            sViewsWithIds.put(IDS[i], i + 1);
        }
    }

    /**
     * Read from slot 71, which comes after the last slot the superclass arguments use (70).
     * executeBindings sets the product name on this view.
     */
    @NonNull
    private final AppCompatTextView tvProductName;
    /**
     * Slot 49, the same view that is also handed to the superclass. The brand text is set through
     * this field.
     */
    @NonNull
    private final AppCompatTextView tvProductBrand;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. One bit stands for every
     * variable and every live datum, so any nonzero value means the whole page needs a rebind.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 72 slots: the root in slot 0 plus one slot for each of the 71 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, null, sViewsWithIds));
    }

    private ProductDetailsFragmentBinding(DataBindingComponent c, View root, Object[] b) {
        // The 9 is the number of live data slots executeBindings registers (0 to 8). Slot 8
        // (container_layout) is skipped because the root in slot 0 is passed in its place. Two
        // parameters are passed null. The ratings layout is looked up by its inner id under
        // include_product_reviews (slot 30), not taken from a slot.
        super(c, root, 9,
                new ReadReviewsBinding(c, (View) b[1]), new Header((View) b[2]),
                (ShimmerFrameLayout) b[3], (ShimmerFrameLayout) b[4], (ShimmerFrameLayout) b[5],
                (ShimmerFrameLayout) b[6], (ZenriMexProductCarouselView) b[7], (ConstraintLayout) b[0],
                (PDPSelectorButton) b[9], (PDPSelectorButton) b[10], (View) b[11], (View) b[12],
                (AppCompatImageView) b[13], (CardView) b[14], (ConstraintLayout) b[15], (ConstraintLayout) b[16],
                (ConstraintLayout) b[17], (View) b[18], (ConstraintLayout) b[19], (ConstraintLayout) b[20],
                (ConstraintLayout) b[21], (AppCompatImageView) b[22], (AppCompatImageView) b[23],
                (AppCompatImageView) b[24], (AppCompatImageView) b[25], (AppCompatImageView) b[26],
                (AppCompatImageView) b[27], new Summary((ConstraintLayout) b[28]), null,
                (LinearLayoutCompat) b[29], null, ProductReviewBinding.bind(((View) b[30]).findViewById(R.id.layout_review_ratings_with_bars)),
                (RelativeLayout) b[31], (LinearLayout) b[32], (NestedScrollView) b[33], (CardView) b[34],
                (LinearLayoutCompat) b[35], (LinearLayoutCompat) b[36], (RecyclerView) b[37],
                (ShimmerFrameLayout) b[38], (ShimmerFrameLayout) b[39], (ShimmerFrameLayout) b[40],
                (ShimmerFrameLayout) b[41], (ShimmerFrameLayout) b[42], (View) b[43], (ProductCarouselView) b[44],
                (AppCompatTextView) b[45], (AppCompatTextView) b[46], (AppCompatTextView) b[47],
                (AppCompatTextView) b[48], (AppCompatTextView) b[49], (TextView) b[50], (TextView) b[51],
                (AppCompatTextView) b[52], (AppCompatTextView) b[53], (AppCompatTextView) b[54],
                (AppCompatTextView) b[55], (TextView) b[56], (TextView) b[57], (View) b[58], (TextView) b[59],
                (View) b[60], (View) b[61], (View) b[62], (View) b[63], (View) b[64], (View) b[65], (View) b[66],
                (View) b[67], (View) b[68], (View) b[69], new CustomerImagesBinding(c, (View) b[70]));
        tvProductName = (AppCompatTextView) b[71];
        tvProductBrand = (AppCompatTextView) b[49];
        // Only the root's layout tag is cleared. The dataBinding tag set next is what lets the
        // binding be found from the root view.
        containerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Each setter stores its value in the superclass field and dirties the whole binding. There is
     * no flag per variable, so setting any one variable rebinds everything.
     */
    @Override
    public void setViewModel(@Nullable ProductDetailsPageViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setShowDeliveryInfo(@Nullable Boolean showDeliveryInfo) {
        this.showDeliveryInfo = showDeliveryInfo;
        invalidateAll();
    }

    @Override
    public void setAttributes(@Nullable Map attributes) {
        this.attributes = attributes;
        invalidateAll();
    }

    @Override
    public void setShowStockInfo(@Nullable Boolean showStockInfo) {
        this.showStockInfo = showStockInfo;
        invalidateAll();
    }

    @Override
    public void setReviewsReadEnabled(@Nullable Boolean reviewsReadEnabled) {
        this.reviewsReadEnabled = reviewsReadEnabled;
        invalidateAll();
    }

    @Override
    public void setReviewsWriteEnabled(@Nullable Boolean reviewsWriteEnabled) {
        this.reviewsWriteEnabled = reviewsWriteEnabled;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the observed live data changing rebinds the page.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Returning true tells the framework the change dirtied this binding, so a rebind is
        // scheduled.
        return true;
    }

    /**
     * Maps a flag to VISIBLE or GONE. GONE collapses the view so that it takes no space.
     */
    private static int shown(boolean show) {
        return show ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before anything is read, so a live data change that arrives during
        // this pass sets it again and schedules another rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ProductDetailsPageViewModel vm = viewModel;
        // Null counts as disabled. With reviewsReadEnabled null, the three read-review buttons are
        // GONE, just as when it is false.
        boolean read = Boolean.TRUE.equals(reviewsReadEnabled);
        reviewsButton.setVisibility(shown(read));
        allReviewsButton.setVisibility(shown(read));
        seeAllReviewsButton.setVisibility(shown(read));
        writeReviewButton.setVisibility(shown(Boolean.TRUE.equals(reviewsWriteEnabled)));
        // Unlike the review flags, a null stock or delivery flag leaves that container's
        // visibility as it already is.
        if (showStockInfo != null) clStockInfo.setVisibility(shown(showStockInfo));
        if (showDeliveryInfo != null) clDeliveryInfo.setVisibility(shown(showDeliveryInfo));
        // Without a view model, only the visibilities above change. The texts keep whatever they
        // last showed, and no live data are read.
        if (vm == null) {
            return;
        }
        // Slots 0 and 1 are registered before their values are read, so a later change to the
        // product or to the chosen variant rebinds the page.
        ProductDetailsObject product = value(0, vm.getProductDetails());
        ProductVariant variant = value(1, vm.getSelectedVariant());
        tvProductName.setText(product == null ? null : product.getProductName());
        // The brand is the first entry of the product's brands. A null product, a null list and an
        // empty list all give null text; a list of two brands shows the first.
        tvProductBrand.setText(product == null || product.getBrands() == null || product.getBrands().isEmpty() ? null : product.getBrands().get(0));
        // The code and colour come from the chosen variant, not from the product, so they follow
        // the selection.
        tvProductCode.setText(variant == null ? null : variant.getProductVariantCode());
        selectorButtonColour.setSelectionText(variant == null ? null : variant.getColour());
        selectorButtonSize.setSelectionText(value(2, vm.getSelectedSize()));
        tvProductPrice.setText(value(3, vm.getPriceLive()));
        tvProductWasPrice.setText(value(4, vm.getWasPriceLive()));
        tvDescription.setText(value(5, vm.getFormattedDescription()));
        tvDetailsCare.setText(value(6, vm.getDetailsSummary()));
        tvDelivery.setText(value(7, vm.getDeliveryMessage()));
        // Only an explicit false hides sflSize. A null value or true keeps it VISIBLE.
        sflSize.setVisibility(shown(!Boolean.FALSE.equals(value(8, vm.getShowSizeLive()))));
    }

    /** Observes [data] in slot [localFieldId] (while the lifecycle owner is started) and reads it. */
    private <T> T value(int localFieldId, LiveData<T> data) {
        // Registering replaces whatever live data the same slot held before, so each source needs
        // its own slot number. The value read is whatever the live data holds at this moment.
        updateLiveDataRegistration(localFieldId, data);
        return data.getValue();
    }

    /** The page's reviews header: its title and the review count. */
    static final class Header extends ReviewsHeaderBinding {
        /**
         * Built over the included view with no binding component and no observed fields. The title
         * and count views are looked up by id inside the include.
         */
        Header(View root) {
            super(null, root, 0, root.findViewById(R.id.tv_reviews_header_title), root.findViewById(R.id.tv_reviews_header_count));
        }

        /**
         * Every binding method is empty or reports nothing: the header has no variables, so it
         * never has anything pending to bind.
         */
        @Override public boolean setVariable(int variableId, Object variable) { return false; }
        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override protected void executeBindings() { }
    }

    /** The product summary: brand, name and code over an optional image. */
    static final class Summary extends ConstraintBinding {
        /**
         * The root is passed twice, once as the binding's root and once as the first view
         * argument. The image, name and code are looked up by id inside the include.
         */
        Summary(ConstraintLayout root) {
            super(null, root, 0, root, root.findViewById(R.id.imgv_product_summary), root.findViewById(R.id.tv_product_name),
                    root.findViewById(R.id.tv_product_code));
        }

        /**
         * As with the header, there is nothing to bind, so every binding method is empty or
         * reports nothing.
         */
        @Override public boolean setVariable(int variableId, Object variable) { return false; }
        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override protected void executeBindings() { }
    }
}
