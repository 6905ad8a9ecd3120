/*
 * Binds an already inflated call-to-action layout rather than inflating one. bind looks up four
 * children of the given view in order and returns a binding holding the root and those views once
 * all are found. The root is cast to ConstraintLayout only at the end, so a missing child is
 * reported before a wrong root type would be.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeftCtaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView leftCtaText;

  @NonNull
  public final AppCompatButton rightCtaButton;

  @NonNull
  public final LinearLayoutCompat leftCtaContainer;

  @NonNull
  public final AppCompatTextView leftBlurbText;

  private LeftCtaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView leftCtaText,
      @NonNull AppCompatButton rightCtaButton, @NonNull LinearLayoutCompat leftCtaContainer,
      @NonNull AppCompatTextView leftBlurbText) {
    this.rootView = rootView;
    this.leftCtaText = leftCtaText;
    this.rightCtaButton = rightCtaButton;
    this.leftCtaContainer = leftCtaContainer;
    this.leftBlurbText = leftBlurbText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's root, because the lookups search below it; passing an inner view
   * leaves ids outside it unreachable.
   */
  @NonNull
  public static LeftCtaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btn_left_cta is looked up as an AppCompatTextView, so the layout must declare that id on a
      // view of that class; another type throws ClassCastException.
      id = ResourceIds.btn_left_cta;
      AppCompatTextView leftCtaText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftCtaText == null) {
        break missingId;
      }

      id = ResourceIds.btn_right_cta;
      AppCompatButton rightCtaButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (rightCtaButton == null) {
        break missingId;
      }

      id = ResourceIds.left_cta_container;
      LinearLayoutCompat leftCtaContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (leftCtaContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_left_blurb;
      AppCompatTextView leftBlurbText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftBlurbText == null) {
        break missingId;
      }

      return new LeftCtaBinding((ConstraintLayout) rootView, leftCtaText, rightCtaButton,
          leftCtaContainer, leftBlurbText);
    }
    // With several ids missing, only the first in check order is named: if btn_right_cta and
    // tv_left_blurb are both absent, the message names btn_right_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
