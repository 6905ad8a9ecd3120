/*
 * Binds a constraint-layout root that holds one required title text view, and throws with the
 * missing id's resource name when that child is absent; the root is exposed twice, as rootView and
 * as container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class DeliveryInstructionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView deliveryInstructionTitle;

  private DeliveryInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView deliveryInstructionTitle) {
    this.rootView = rootView;
    this.container = container;
    this.deliveryInstructionTitle = deliveryInstructionTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInstructionBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong type fails with ClassCastException before any
    // child lookup.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = ResourceIds.delivery_instruction_title;
      AppCompatTextView deliveryInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionTitle == null) {
        break missingId;
      }

      // The same view fills both the rootView and container slots.
      return new DeliveryInstructionBinding(container, container,
          deliveryInstructionTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
