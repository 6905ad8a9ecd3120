package app.databinding;

import androidx.databinding.InverseBindingListener;

public final class PaymentInputListener implements InverseBindingListener {

    public final ItemReviewsStarsPercentageChildBindingImpl binding;

    public PaymentInputListener(ItemReviewsStarsPercentageChildBindingImpl reviewFitBinding2) {
        this.binding = reviewFitBinding2;
    }

    // Pushes the edited text back into the binding.
    @Override
    public final void onChange() {
        // Each call sends the whole current text as a String, never just the change.
        ItemReviewsStarsPercentageChildBindingImpl reviewFitBinding2 = this.binding;
        reviewFitBinding2.setRatingText(reviewFitBinding2.tvRatingLabel.getText().toString());
    }
}
