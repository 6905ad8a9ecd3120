/*
 * View binding for a ConstraintLayout row with three required MaterialButtons: card, gpay and try
 * again. inflate creates the row detached from its RecyclerView parent and looks up each button in
 * a fixed order. It builds the binding only when all three buttons exist. The labelled block's
 * single exit turns any missing button into a NullPointerException that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class PaymentBsServicesFailButtonsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cardButton;

  @NonNull
  public final MaterialButton gpayButton;

  @NonNull
  public final MaterialButton tryAgainButton;

  private PaymentBsServicesFailButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cardButton, @NonNull MaterialButton gpayButton,
      @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.gpayButton = gpayButton;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBsServicesFailButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    // With attachToRoot false, the RecyclerView does the attaching while the parent still supplies
    // layout params.
    View root = inflater.inflate(LayoutResources.item_payment_bs_services_fail_btns, parent, false);

    // Leaves the block holding the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order, and id is overwritten before each one so that it names the
      // view being checked.
      id = ResourceIds.btn_card;
      MaterialButton cardButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cardButton == null) {
        break missingId;
      }

      id = ResourceIds.btn_gpay;
      MaterialButton gpayButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (gpayButton == null) {
        break missingId;
      }

      id = ResourceIds.btn_try_again;
      MaterialButton tryAgainButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast last, so a missing button is
      // reported ahead of any mismatch in the root's type.
      return new PaymentBsServicesFailButtonsBinding((ConstraintLayout) root, cardButton,
          gpayButton, tryAgainButton);
    }
    // For example, if the gpay button is missing, id still holds btn_gpay here and the message
    // names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
