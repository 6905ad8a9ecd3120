/*
 * View binding for a delivery option layout. bind finds the required child views by id and pairs
 * them with the ConstraintLayout root, throwing as soon as the layout lacks one of them. The
 * resulting instance returns that root and exposes the change button and the chosen-option text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryOptionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton changeButton;

  public final AppCompatTextView chosenOptionText;

  private DeliveryOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton changeButton, @NonNull AppCompatTextView chosenOptionText,
      @NonNull AppCompatTextView deliveryInstructionsText) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.chosenOptionText = chosenOptionText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DeliveryOptionBinding bind(View rootView) {

    int id;
    // Each lookup records its id before searching, so breaking out of the labeled block leaves id
    // naming the first view not found. The instructions text is checked too, so its absence also
    // fails the bind.
    missingId: {
      id = R.id.btn_change_delivery_option;
      AppCompatButton changeButton = ((AppCompatButton) ViewBindings.findChildViewById(rootView, id));
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.tv_chosen_delivery_option;
      AppCompatTextView chosenOptionText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
      if (chosenOptionText == null) {
        break missingId;
      }

      id = R.id.tv_delivery_instructions;
      AppCompatTextView deliveryInstructionsText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
      if (deliveryInstructionsText == null) {
        break missingId;
      }

      return new DeliveryOptionBinding((ConstraintLayout) rootView, changeButton, chosenOptionText,
          deliveryInstructionsText);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
