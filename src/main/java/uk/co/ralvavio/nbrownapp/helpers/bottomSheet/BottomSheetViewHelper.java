package uk.co.ralvavio.nbrownapp.helpers.bottomSheet;

import android.view.View;

import app.databinding.DeliveryInstructionsBinding;

public final class BottomSheetViewHelper {
    /**
     * Shows the message, hides the top container and both instruction sections, and keeps the
     * instructions list visible. Changes view visibility, so call on the UI thread.
     */
    public static void showErrorMessage(final DeliveryInstructionsBinding binding, final String message) {
        binding.topSection.container.setVisibility(View.GONE);
        binding.topSection.message.setText(message);
        binding.instructionsList.setVisibility(View.VISIBLE);
        binding.otherInstructionsSection.root.setVisibility(View.GONE);
        binding.leaveWithNeighbourSection.root.setVisibility(View.GONE);

    }
}
