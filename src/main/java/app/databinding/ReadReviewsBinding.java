package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Abstract data binding base for the page's read-reviews summary (item_read_reviews): the fit row
 * and its divider, the overall rating row, the recommended share and the quality/value row.
 */
public abstract class ReadReviewsBinding extends androidx.databinding.ViewDataBinding {

    public final ReadReviewsFitBinding fitRow;

    public final View fitDivider;

    public final OverallReviewRatingBinding overallRow;

    public final TextView recommendedPercentage;

    public final ReadReviewsBarsBinding qualityValueRow;

    public ReadReviewsBinding(Object bindingComponent, View root, int localFieldCount, ReadReviewsFitBinding fitRow,
                              View fitDivider, OverallReviewRatingBinding overallRow, TextView recommendedPercentage,
                              ReadReviewsBarsBinding qualityValueRow) {
        super(bindingComponent, root, localFieldCount);
        this.fitRow = fitRow;
        this.fitDivider = fitDivider;
        this.overallRow = overallRow;
        this.recommendedPercentage = recommendedPercentage;
        this.qualityValueRow = qualityValueRow;
    }
}
