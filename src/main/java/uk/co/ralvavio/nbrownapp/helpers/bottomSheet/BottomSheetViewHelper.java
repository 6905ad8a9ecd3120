package uk.co.ralvavio.nbrownapp.helpers.bottomSheet;

import android.view.View;

import app.databinding.DeliveryInstructionsBinding;

public final class BottomSheetViewHelper {
    /**
     * Shows the message as the title, hides the back button and both instruction sections, and
     * keeps the instructions list visible. Changes view visibility, so call on the UI thread.
     */
    public void showErrorMessage(final DeliveryInstructionsBinding binding, final String message) {
        binding.topSection.btnBsHeaderBack.setVisibility(View.GONE);
        binding.topSection.tvBsHeaderTitle.setText(message);
        binding.instructionsList.setVisibility(View.VISIBLE);
        binding.otherInstructionsSection.getRoot().setVisibility(View.GONE);
        binding.leaveWithNeighbourSection.getRoot().setVisibility(View.GONE);

    }
}
