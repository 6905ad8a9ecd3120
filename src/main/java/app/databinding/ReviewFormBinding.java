/*
 * Abstract data-binding base for the review form. It holds eight views found in the layout and
 * seven nullable values bound into it, and each value has an abstract setter for a subclass to
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewFormBinding extends ViewDataBinding {

    /**
     * A binding object rather than a view; the other seven fields are views.
     */
    @NonNull
    public final RelativeLayoutBinding ratingsBlock;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * The seven m fields are never assigned in this class, so they start null until a subclass
     * sets them.
     */
    public Boolean mIsEnabled;

    public Boolean mIsLoading;

    public Boolean mIsVisible;

    public Boolean mIsError;

    public Boolean mIsSubmitted;

    public String mTitle;

    public String mSubtitle;

    /**
     * Parameter order differs from field order: the two buttons come first, save then cancel, and
     * the sixth, RelativeLayoutBinding argument becomes ratingsBlock.
     */
    public ReviewFormBinding(@NonNull Object obj, @NonNull View view, int i,
                                @NonNull AppCompatButton appCompatButton,
                                @NonNull AppCompatButton appCompatButton2,
                                @NonNull LinearLayout linearLayout,
                                @NonNull LinearLayout linearLayout2,
                                @NonNull ConstraintLayout constraintLayout,
                                @NonNull RelativeLayoutBinding relativeLayoutBinding,
                                @NonNull AppCompatTextView appCompatTextView,
                                @NonNull AppCompatTextView appCompatTextView2) {
        // i goes to ViewDataBinding as the number of observable fields a subclass may register.
        super(obj, view, i);
        this.saveButton = appCompatButton;
        this.cancelButton = appCompatButton2;
        this.topLayout = linearLayout;
        this.bottomLayout = linearLayout2;
        this.rootLayout = constraintLayout;
        this.ratingsBlock = relativeLayoutBinding;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    /**
     * Every setter accepts null, as its annotation allows, so a null Boolean stays distinct from
     * false.
     */
    public abstract void setIsEnabled(@Nullable Boolean bool);

    public abstract void setIsLoading(@Nullable Boolean bool);

    public abstract void setIsVisible(@Nullable Boolean bool);

    public abstract void setIsError(@Nullable Boolean bool);

    public abstract void setIsSubmitted(@Nullable Boolean bool);

    public abstract void setTitle(@Nullable String str);

    public abstract void setSubtitle(@Nullable String str);
}
