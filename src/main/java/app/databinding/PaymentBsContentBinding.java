/*
 * Inflates a bottom-sheet content row and binds its single required text view, exposing it as
 * contentText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentBsContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentText;

  private PaymentBsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBsContent) {
    this.rootView = rootView;
    this.contentText = tvBsContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBsContentBinding inflate(@NonNull LayoutInflater inflater,
      RecyclerView root) {
    final int layout_item_payment_bs_content_text = LayoutResources.item_payment_bs_content_text;
    // The RecyclerView parent provides layout parameters, while attachToRoot false leaves adding
    // the row to the RecyclerView.
    View rootView = inflater.inflate(layout_item_payment_bs_content_text, root, false);

    final int id_tv_bs_content = ResourceIds.tv_bs_content;
    AppCompatTextView tvBsContent = ViewBindings.findChildViewById(rootView, id_tv_bs_content);

    // This is the only required child. If it is absent, its id is converted to a resource name for
    // the NullPointerException message.
    if (tvBsContent == null) {
      final String missingId = rootView.getResources().getResourceName(id_tv_bs_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new PaymentBsContentBinding((ConstraintLayout) rootView, tvBsContent);
  }
}
