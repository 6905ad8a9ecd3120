/*
 * Abstract data-binding base for the write-review bottom sheet. Its constructor receives every
 * view the layout exposes but keeps only seven as fields: the group layout, one image, the title
 * include binding, the two size radio buttons and two RecyclerViews. inflate() goes through
 * DataBindingUtil, which inflates the layout and returns the binding class generated for it.
 * Callers therefore get the concrete subclass through this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.WriteReviewSeekBarView;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.WriteReviewStarRatingView;

public abstract class WriteReviewBinding extends androidx.databinding.ViewDataBinding {

    public static final int CLASS_INIT;

    static {
        CLASS_INIT = 0;
    }

    public final ConstraintLayout groupLayout;
    public final ImageView imageView;
    /**
     * Binding of the included bottom sheet title layout, received as layoutBottomSheetTitle.
     */
    public final BottomSheetTitleBinding header;
    public final AppCompatRadioButton reviewSizeOption1;
    public final AppCompatRadioButton reviewSizeOption2;
    /**
     * Holds the reviewSuitsMeBest list passed to the constructor.
     */
    public final RecyclerView rvNeedSomeTips;
    /**
     * Holds the reviewSuitsMeBestTags list passed to the constructor.
     */
    public final RecyclerView rvPhotos;

    public WriteReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton confirmButton
        , AppCompatCheckBox consentCheckbox
        , AppCompatCheckBox dontShowNicknameCheckbox
        , ConstraintLayout groupLayout
        , ConstraintLayout headerSection
        , View horizontalDivider
        , View horizontalDivider2
        , View horizontalDivider3
        , EditText reviewBodyEdittext
        , EditText reviewTitleEdittext
        , EditText screennameEdittext
        , Flow flow
        , Flow flow2
        , ImageView imageView2
        , BottomSheetTitleBinding layoutBottomSheetTitle
        , LinearLayout linearLayout
        , WriteReviewStarRatingView reviewBottomSizeRating
        , WriteReviewStarRatingView reviewFitRating
        , AppCompatRadioButton reviewSizeOption1
        , AppCompatRadioButton reviewSizeOption2
        , RadioGroup reviewSizeOptionRadiogroup
        , RecyclerView reviewSuitsMeBest
        , RecyclerView reviewSuitsMeBestTags
        , RecyclerView reviewTagsSelected
        , NestedScrollView scrollView
        , WriteReviewSeekBarView seekBar
        , TextView textView11
        , TextView textView12
        , TextView textView16
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , TextView textView5
        , TextView tvContinueShopping
        , TextView tvCostHeading
        , TextView tvCostHeadingHint
        , TextView tvDontShowNickname
        , TextView tvDontShowNicknameHint
        , TextView tvNicknameHeading
        , TextView tvNicknameHeadingHint
        , TextView tvPhotoHeading
        , TextView tvPhotoHeadingHint
        , TextView tvReviewTitleHeading
        , TextView tvReviewTitleHeadingHint
        , TextView tvSubmitReviewConsent
        , WriteReviewStarRatingView writeReviewRatingStars
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupLayout = groupLayout;
        // imageView takes the imageView2 argument, the only image parameter stored.
        this.imageView = imageView2;
        this.header = layoutBottomSheetTitle;
        this.reviewSizeOption1 = reviewSizeOption1;
        this.reviewSizeOption2 = reviewSizeOption2;
        this.rvNeedSomeTips = reviewSuitsMeBest;
        this.rvPhotos = reviewSuitsMeBestTags;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params and the caller adds the view. The generic result is typed as
     * WriteReviewBinding here, so the layout must generate a subclass of this class, or the
     * assignment throws ClassCastException.
     */
    public static WriteReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, uk.co.ralvavio.nbrownapp.LayoutResources.write_review_bottom_sheet, root, attachToRoot);
    }
}
