package app.databinding;

import android.view.View;

import uk.co.ralvavio.nbrownapp.ui.PercentBarRatingView;

/**
 * Abstract data binding base for the fit row of the read-reviews summary (item_read_reviews_fit).
 */
public abstract class ReadReviewsFitBinding extends androidx.databinding.ViewDataBinding {

    public final PercentBarRatingView ratingBar;

    public ReadReviewsFitBinding(Object bindingComponent, View root, int localFieldCount, PercentBarRatingView ratingBar) {
        super(bindingComponent, root, localFieldCount);
        this.ratingBar = ratingBar;
    }
}
