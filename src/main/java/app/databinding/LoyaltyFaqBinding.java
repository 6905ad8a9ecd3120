/*
 * Inflates a loyalty FAQ row for a RecyclerView and binds its show button, content text and title
 * text, and also requires a constraint barrier to exist. inflate checks the four children in
 * order, stops at the first absent one, and throws NullPointerException naming its resource. On
 * success it returns a binding over the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoyaltyFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnLoyaltyFaqShow;

  @NonNull
  public final AppCompatTextView tvLoyaltyFaqContent;

  @NonNull
  public final AppCompatTextView tvLoyaltyFaqTitle;

  /**
   * inflate checks that barrier1 exists, but it is a layout helper and gets no field here.
   */
  private LoyaltyFaqBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull AppCompatImageView btnLoyaltyFaqShow, @NonNull AppCompatTextView tvLoyaltyFaqContent,
      @NonNull AppCompatTextView tvLoyaltyFaqTitle) {
    this.rootView = rootView;
    this.btnLoyaltyFaqShow = btnLoyaltyFaqShow;
    this.tvLoyaltyFaqContent = tvLoyaltyFaqContent;
    this.tvLoyaltyFaqTitle = tvLoyaltyFaqTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyFaqBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // The row is inflated against parent without attaching it, so the parent's layout params apply
    // but the RecyclerView adds the row itself.
    View root = inflater.inflate(LayoutResources.loyalty_faq_view, parent, false);
    int id;
    missingId: {
      // The barrier is checked first, so a layout missing every child reports barrier1.
      id = ResourceIds.barrier1;
      Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(root, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = ResourceIds.btn_loyalty_faq_show;
      AppCompatImageView btnLoyaltyFaqShow = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (btnLoyaltyFaqShow == null) {
        break missingId;
      }

      id = ResourceIds.tv_loyalty_faq_content;
      AppCompatTextView tvLoyaltyFaqContent = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvLoyaltyFaqContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_loyalty_faq_title;
      AppCompatTextView tvLoyaltyFaqTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvLoyaltyFaqTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new LoyaltyFaqBinding((ConstraintLayout) root, barrier1, btnLoyaltyFaqShow,
          tvLoyaltyFaqContent, tvLoyaltyFaqTitle);
    }
    // Example: if only tv_loyalty_faq_title is missing, three lookups pass and the message names
    // that id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
