/*
 * Holds a star rating layout's views (two ConstraintLayouts, a StarRatingSeekBar and two text
 * views) plus a ratingText slot whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ui.StarRatingSeekBar;

public abstract class StarRatingBinding extends ViewDataBinding {
    public final ConstraintLayout clStarRating;
    public final ConstraintLayout clRatingInfo;
    public final StarRatingSeekBar starRatingSeekBar;
    public final TextView tvRatingValue;
    public final TextView tvRatingLabel;

    /**
     * Public, mutable and null at first; setRatingText is abstract, so updating it is left to the
     * subclass.
     */
    public String ratingText;

    /**
     * Arguments map by position: the first TextView becomes tvRatingValue and the second becomes
     * tvRatingLabel.
     */
    public StarRatingBinding(Object component, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, StarRatingSeekBar starRatingSeekBar, TextView textView, TextView textView2) {
        super(component, view, i);
        this.clStarRating = constraintLayout;
        this.clRatingInfo = constraintLayout2;
        this.starRatingSeekBar = starRatingSeekBar;
        this.tvRatingValue = textView;
        this.tvRatingLabel = textView2;
    }

    public abstract void setRatingText(String str);
}
