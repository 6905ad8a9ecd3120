/*
 * Supplies the views of one credit footer row. inflate builds the row against a RecyclerView
 * parent without attaching it, then looks up the legal-info text view. It either returns a binding
 * over the root and that view or throws, and getRoot hands the row back for the caller to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditHiwFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView creditLegalInfoText;

  private CreditHiwFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView creditLegalInfoText) {
    this.rootView = rootView;
    this.creditLegalInfoText = creditLegalInfoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditHiwFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // Passing the RecyclerView with attachToRoot false gives the root layout params from the list,
    // while adding the row is left to the caller.
    View root = inflater.inflate(LayoutResources.item_payment_credit_hiw_footer, parent, false);
    int id;
    missingId: {
      id = ResourceIds.tv_credit_legal_info;
      AppCompatTextView creditLegalInfoText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (creditLegalInfoText == null) {
        break missingId;
      }

      return new CreditHiwFooterBinding((LinearLayoutCompat) root, creditLegalInfoText);
    }
    // Resolves the failing id to its full package:type/entry resource name, so the
    // NullPointerException message names the view that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
