/*
 * Declares the data binding contract for a product details page. It holds final references to the
 * page's views, to shimmer placeholders and to nested bindings of included layouts. It also
 * declares six mutable binding variables (a view model, an attribute map and four Boolean
 * switches) whose setters a concrete subclass implements. The constructor takes every view by
 * position and passes only the root and the local field count to ViewDataBinding. inflate builds
 * an instance through DataBindingUtil from the product details layout, so the object returned is
 * whichever binding the library creates for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Map;

import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView;
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexProductCarouselView;
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ProductDetailsPageViewModel;
import uk.co.ralvavio.nbrownapp.ui.PDPSelectorButton;

public abstract class ProductDetailsPageBinding extends ViewDataBinding {
    /**
     * Set once to 0 in the static block below and final thereafter.
     */
    public static final int INITIAL_VALUE;
    /**
     * The binding variables are public, non-final and not assigned in this class, so they start as
     * null. For the Boolean ones, null is a value distinct from false.
     */
    public ProductDetailsPageViewModel viewModel;
    /**
     * A raw Map, so key and value types are not checked at compile time and setAttributes accepts
     * any map.
     */
    public Map attributes;
    public Boolean showDeliveryInfo;
    public Boolean showStockInfo;
    /**
     * Fields typed as binding classes are nested bindings of included layouts rather than views,
     * and the views inside them are reached through these objects.
     */
    public final ReadReviewsBinding layoutReadReview;
    public final ReviewsHeaderBinding reviewHeader;
    /**
     * ShimmerFrameLayout, from the shimmer library, wraps its content to draw an animated shimmer
     * effect over it; each sfl and shimmer field holds one such wrapped section.
     */
    public final ShimmerFrameLayout sflImage;
    public final ShimmerFrameLayout sflDescription;
    public final ShimmerFrameLayout sflColour;
    public final ShimmerFrameLayout sflSize;
    public final ZenriMexProductCarouselView zenriMexRoot;
    public final ConstraintLayout containerLayout;
    public final PDPSelectorButton selectorButtonSize;
    public final PDPSelectorButton selectorButtonColour;
    public final View viewDivider1;
    public final View viewDivider2;
    public final AppCompatImageView imgvProductImage;
    public final CardView cardProductImage;
    public final ConstraintLayout clPriceInfo;
    public final ConstraintLayout clStockInfo;
    public final ConstraintLayout clDeliveryInfo;
    public final ConstraintLayout clPromotion;
    public final ConstraintLayout clReviews;
    public final ConstraintLayout clSizeGuide;
    public final AppCompatImageView imgvWishlist;
    public final AppCompatImageView imgvShare;
    public final AppCompatImageView imgvZoom;
    public final AppCompatImageView imgvBack;
    public final ConstraintBinding includeProductSummary;
    public final ProductDetailsBaseBinding includeProductActions;
    public final LinearLayoutCompat llActions;
    public final OrderItemBindingBase includeProductRecommendation;
    public final ProductReviewBinding includeProductReviews;
    public final RelativeLayout rlHeader;
    public final LinearLayout llContent;
    public final NestedScrollView scrollView;
    public final CardView cardBanner;
    public final LinearLayoutCompat llFooter;
    public final RecyclerView rvImages;
    public final ShimmerFrameLayout shimmerPrice;
    public final ShimmerFrameLayout shimmerStock;
    public final ShimmerFrameLayout shimmerDelivery;
    public final ShimmerFrameLayout shimmerReviews;
    public final ShimmerFrameLayout shimmerSizeGuide;
    public final View overlayView;
    public final ProductCarouselView carousel;
    public final AppCompatTextView tvProductCode;
    public final AppCompatTextView tvProductPrice;
    public final AppCompatTextView tvProductWasPrice;
    public final TextView tvPromotion;
    public final AppCompatTextView tvStock;
    public final AppCompatTextView tvDelivery;
    public final AppCompatTextView tvReviewCount;
    public final AppCompatTextView tvSizeChart;
    public final TextView tvDescription;
    public final TextView tvDetailsCare;
    public final View bottomSheet;
    public final TextView selectSizeLink;
    public final View reviewsButton;
    /**
     * These entries are stored as plain View, so code that needs a specific widget's methods must
     * cast them first.
     */
    public final View addToBagButton;
    public final View wishlistButton;
    public final View writeReviewButton;
    public final View detailsButton;
    public final View allReviewsButton;
    public final View returnsInfo;
    public final View paymentInfo;
    public final View careInfo;
    public final View seeAllReviewsButton;
    public final ShippingListBinding layoutReviewImageRecycler;
    /**
     * Like the variables at the top, these two are public and mutable, are not set by the
     * constructor, and start as null.
     */
    public Boolean reviewsReadEnabled;
    public Boolean reviewsWriteEnabled;

    static {
        // Runs once when the class is loaded, before any instance exists.
        INITIAL_VALUE = 0;
    }

    /**
     * Every argument is positional and many share a type (View, ConstraintLayout,
     * AppCompatImageView, ShimmerFrameLayout), so the compiler cannot catch two swapped arguments,
     * and the subclass must pass them in exactly this order. Each final field is set once here and
     * cannot be reassigned.
     */
    public ProductDetailsPageBinding(Object dataBindingComponent, View root, int localFieldCount,
                                     ReadReviewsBinding layoutReadReview, ReviewsHeaderBinding reviewHeader, ShimmerFrameLayout sflImage,
                                     ShimmerFrameLayout sflDescription, ShimmerFrameLayout sflColour, ShimmerFrameLayout sflSize,
                                     ZenriMexProductCarouselView zenriMexRoot, ConstraintLayout containerLayout, PDPSelectorButton selectorButtonSize,
                                     PDPSelectorButton selectorButtonColour, View viewDivider1, View viewDivider2,
                                     AppCompatImageView imgvProductImage, CardView cardProductImage, ConstraintLayout clPriceInfo,
                                     ConstraintLayout clStockInfo, ConstraintLayout clDeliveryInfo, View spacerView,
                                     ConstraintLayout clPromotion, ConstraintLayout clReviews, ConstraintLayout clSizeGuide,
                                     AppCompatImageView imgvWishlist, AppCompatImageView imgvPriceDrop, AppCompatImageView imgvShare,
                                     AppCompatImageView imgvTry, AppCompatImageView imgvZoom, AppCompatImageView imgvBack,
                                     ConstraintBinding includeProductSummary, ProductDetailsBaseBinding includeProductActions,
                                     LinearLayoutCompat llActions, OrderItemBindingBase includeProductRecommendation,
                                     ProductReviewBinding includeProductReviews, RelativeLayout rlHeader, LinearLayout llContent,
                                     NestedScrollView scrollView, CardView cardBanner, LinearLayoutCompat llAR, LinearLayoutCompat llFooter,
                                     RecyclerView rvImages, ShimmerFrameLayout shimmerPrice, ShimmerFrameLayout shimmerStock,
                                     ShimmerFrameLayout shimmerDelivery, ShimmerFrameLayout shimmerReviews,
                                     ShimmerFrameLayout shimmerSizeGuide, View overlayView, ProductCarouselView carousel,
                                     AppCompatTextView tvArInstruction, AppCompatTextView tvProductCode, AppCompatTextView tvProductPrice,
                                     AppCompatTextView tvProductWasPrice, AppCompatTextView tvProductBrand, TextView tvPromotion,
                                     TextView tvPromotionName, AppCompatTextView tvStock, AppCompatTextView tvDelivery,
                                     AppCompatTextView tvReviewCount, AppCompatTextView tvSizeChart, TextView tvDescription,
                                     TextView tvDetailsCare, View bottomSheet, TextView selectSizeLink, View reviewsButton,
                                     View addToBagButton, View wishlistButton, View writeReviewButton, View detailsButton,
                                     View allReviewsButton, View returnsInfo, View paymentInfo, View careInfo,
                                     View seeAllReviewsButton, ShippingListBinding layoutReviewImageRecycler) {
        // localFieldCount tells ViewDataBinding how many observable fields to track, and the super
        // call must come before any field is assigned.
        super(dataBindingComponent, root, localFieldCount);
        this.layoutReadReview = layoutReadReview;
        this.reviewHeader = reviewHeader;
        this.sflImage = sflImage;
        this.sflDescription = sflDescription;
        this.sflColour = sflColour;
        this.sflSize = sflSize;
        this.zenriMexRoot = zenriMexRoot;
        this.containerLayout = containerLayout;
        this.selectorButtonSize = selectorButtonSize;
        this.selectorButtonColour = selectorButtonColour;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.imgvProductImage = imgvProductImage;
        this.cardProductImage = cardProductImage;
        this.clPriceInfo = clPriceInfo;
        this.clStockInfo = clStockInfo;
        this.clDeliveryInfo = clDeliveryInfo;
        this.clPromotion = clPromotion;
        this.clReviews = clReviews;
        this.clSizeGuide = clSizeGuide;
        this.imgvWishlist = imgvWishlist;
        this.imgvShare = imgvShare;
        this.imgvZoom = imgvZoom;
        this.imgvBack = imgvBack;
        this.includeProductSummary = includeProductSummary;
        this.includeProductActions = includeProductActions;
        this.llActions = llActions;
        this.includeProductRecommendation = includeProductRecommendation;
        this.includeProductReviews = includeProductReviews;
        this.rlHeader = rlHeader;
        this.llContent = llContent;
        this.scrollView = scrollView;
        this.cardBanner = cardBanner;
        this.llFooter = llFooter;
        this.rvImages = rvImages;
        this.shimmerPrice = shimmerPrice;
        this.shimmerStock = shimmerStock;
        this.shimmerDelivery = shimmerDelivery;
        this.shimmerReviews = shimmerReviews;
        this.shimmerSizeGuide = shimmerSizeGuide;
        this.overlayView = overlayView;
        this.carousel = carousel;
        this.tvProductCode = tvProductCode;
        this.tvProductPrice = tvProductPrice;
        this.tvProductWasPrice = tvProductWasPrice;
        this.tvPromotion = tvPromotion;
        this.tvStock = tvStock;
        this.tvDelivery = tvDelivery;
        this.tvReviewCount = tvReviewCount;
        this.tvSizeChart = tvSizeChart;
        this.tvDescription = tvDescription;
        this.tvDetailsCare = tvDetailsCare;
        this.bottomSheet = bottomSheet;
        this.selectSizeLink = selectSizeLink;
        this.reviewsButton = reviewsButton;
        this.addToBagButton = addToBagButton;
        this.wishlistButton = wishlistButton;
        this.writeReviewButton = writeReviewButton;
        this.detailsButton = detailsButton;
        this.allReviewsButton = allReviewsButton;
        this.returnsInfo = returnsInfo;
        this.paymentInfo = paymentInfo;
        this.careInfo = careInfo;
        this.seeAllReviewsButton = seeAllReviewsButton;
        this.layoutReviewImageRecycler = layoutReviewImageRecycler;
    }

    /**
     * Each variable has its own abstract setter, and how a value reaches the views is defined by
     * the subclass rather than here.
     */
    public abstract void setViewModel(ProductDetailsPageViewModel viewModel);

    public abstract void setShowDeliveryInfo(Boolean showDeliveryInfo);

    public abstract void setAttributes(Map attributes);

    public abstract void setShowStockInfo(Boolean showStockInfo);

    public abstract void setReviewsReadEnabled(Boolean reviewsReadEnabled);

    public abstract void setReviewsWriteEnabled(Boolean reviewsWriteEnabled);

    /**
     * attachToRoot has LayoutInflater's meaning: true adds the inflated view to root, and false
     * uses root only for layout parameters.
     */
    public static ProductDetailsPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast by type inference, so the binding the library creates for
        // this layout must be a subclass of ProductDetailsPageBinding.
        return DataBindingUtil.inflate(inflater, uk.co.ralvavio.nbrownapp.LayoutResources.fragment_product_details_page, root, attachToRoot);
    }
}
