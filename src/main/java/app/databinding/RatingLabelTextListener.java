package app.databinding;

import androidx.databinding.InverseBindingListener;

public final class RatingLabelTextListener implements InverseBindingListener {

    public final ItemReviewsStarsPercentageChildBindingImpl binding;

    public RatingLabelTextListener(ItemReviewsStarsPercentageChildBindingImpl binding) {
        this.binding = binding;
    }

    // Pushes the edited text back into the binding.
    @Override
    public final void onChange() {
        // Each call sends the whole current text as a String, never just the change.
        binding.setRatingText(binding.tvRatingLabel.getText().toString());
    }
}
