/*
 * Inflates and binds the no-email bottom sheet with no parent, checks eight child views, and keeps
 * only the root and the contact-us container. The root itself serves as both rootView and
 * contentRoot, so contentRoot needs no lookup. The lookup stops at the first absent child and
 * throws NullPointerException with that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmailMissingBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContactUs;

  /**
   * Only rootView and clContactUs are stored; the other views must exist for inflate to succeed
   * but are otherwise discarded.
   */
  private EmailMissingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomsheetScrollHandle, @NonNull ConstraintLayout clContactUs,
      @NonNull ConstraintLayout clDeliveryTop, @NonNull ConstraintLayout contentRoot,
      @NonNull AppCompatImageView ivContactUs, @NonNull AppCompatTextView tvContactUs,
      @NonNull AppCompatTextView tvNoEmailBody, @NonNull AppCompatTextView tvNoEmailTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clContactUs = clContactUs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailMissingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no parent layout params are generated, so the
    // caller must add the view itself.
    View root = inflater.inflate(LayoutResources.email_missing_bottom_sheet, null, false);
    int id;
    missingId: {
      id = ResourceIds.bottomsheet_scroll_handle;
      // The scroll handle, like the divider further down, is a plain View, so it needs no cast.
      View bottomsheetScrollHandle = ViewBindings.findChildViewById(root, id);
      if (bottomsheetScrollHandle == null) {
        break missingId;
      }

      id = ResourceIds.cl_contact_us;
      ConstraintLayout clContactUs = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (clContactUs == null) {
        break missingId;
      }

      id = ResourceIds.cl_delivery_top;
      ConstraintLayout clDeliveryTop = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (clDeliveryTop == null) {
        break missingId;
      }

      // contentRoot is the layout's root rather than a child, so it needs no null check. The cast
      // assumes a ConstraintLayout root and throws ClassCastException before the remaining lookups
      // if the root is another type.
      ConstraintLayout contentRoot2 = (ConstraintLayout) root;

      id = ResourceIds.iv_contact_us;
      AppCompatImageView ivContactUs = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = ResourceIds.tv_contact_us;
      AppCompatTextView tvContactUs = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = ResourceIds.tv_no_email_body;
      AppCompatTextView tvNoEmailBody = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvNoEmailBody == null) {
        break missingId;
      }

      id = ResourceIds.tv_no_email_title;
      AppCompatTextView tvNoEmailTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvNoEmailTitle == null) {
        break missingId;
      }

      id = ResourceIds.v_divider;
      View vDivider = ViewBindings.findChildViewById(root, id);
      if (vDivider == null) {
        break missingId;
      }

      // contentRoot2 is passed twice, once as rootView and once as contentRoot.
      return new EmailMissingBottomSheetBinding(contentRoot2, bottomsheetScrollHandle,
          clContactUs, clDeliveryTop, contentRoot2, ivContactUs, tvContactUs, tvNoEmailBody, tvNoEmailTitle, vDivider);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. For example, it
    // holds cl_delivery_top when the handle and contact-us container exist but that view does not.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
