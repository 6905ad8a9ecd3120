package app.databinding;

import android.view.View;

import uk.co.ralvavio.nbrownapp.ui.PercentBarRatingView;

/**
 * Abstract data binding base for the quality and value bars of the read-reviews summary
 * (item_read_reviews_bars).
 */
public abstract class ReadReviewsBarsBinding extends androidx.databinding.ViewDataBinding {

    public final PercentBarRatingView qualityRating;

    public final PercentBarRatingView valueRating;

    public ReadReviewsBarsBinding(Object bindingComponent, View root, int localFieldCount, PercentBarRatingView qualityRating,
                                  PercentBarRatingView valueRating) {
        super(bindingComponent, root, localFieldCount);
        this.qualityRating = qualityRating;
        this.valueRating = valueRating;
    }
}
