/*
 * Binds an already inflated delivery form. It resolves a confirm button, a text field, that
 * field's TextInputLayout and an instruction text by id. If an id is not found, it throws a
 * NullPointerException naming the first one. All four lookups must succeed before the private
 * constructor runs, and the inflated view serves as the binding's root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherDeliveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextInputLayout otherTextLayout;

  private OtherDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull TextInputEditText otherText,
      @NonNull ConstraintLayout root, @NonNull TextInputLayout otherTextLayout,
      @NonNull AppCompatTextView instructionView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.otherTextLayout = otherTextLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherDeliveryBinding bind(@NonNull View rootView) {
    // id follows the current lookup, so the message after the labelled block names the view that
    // was missing.
    int id;
    missingId: {
      id = ResourceIds.btn_other_confirm_delivery;
      AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.et_other_text;
      TextInputEditText otherText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      // This cast comes after two lookups. A missing button or text field is therefore reported
      // before a wrong root type shows up as ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.text_input_other_text;
      TextInputLayout otherTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherTextLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_other_instruction;
      AppCompatTextView instructionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionView == null) {
        break missingId;
      }

      // root goes in twice because the constructor takes both the binding root and the layout
      // root, and here they are the same view.
      return new OtherDeliveryBinding(root, confirmButton, otherText, root,
          otherTextLayout, instructionView);
    }
    // This line is reached only through a break. getResourceName turns the last id tried into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
