/*
 * Wraps an already inflated delivery-option layout whose root is a ConstraintLayout, giving typed
 * access to its arrow icon and two text views. bind looks up five required descendants in a fixed
 * order. At the first one that is absent, it leaves the labelled block and throws with that view's
 * resource name, so only a complete set builds the binding. The unlimited icon, the title
 * container and the root used as container are checked or cast but never kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class DeliveryUnlimitedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvUnlimitedSubtitle;

  @NonNull
  public final AppCompatTextView tvUnlimitedTitle;

  private DeliveryUnlimitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull AppCompatImageView ivUnlimitedIcon,
      @NonNull LinearLayoutCompat layoutDeliveryTitle,
      @NonNull ConstraintLayout layoutOptionUnlimitedContainer,
      @NonNull AppCompatTextView tvUnlimitedSubtitle, @NonNull AppCompatTextView tvUnlimitedTitle) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvUnlimitedSubtitle = tvUnlimitedSubtitle;
    this.tvUnlimitedTitle = tvUnlimitedTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryUnlimitedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed; for
    // example, a missing tv_unlimited_title puts that name in the message. A view with the right
    // id but another class fails the cast on assignment with ClassCastException instead.
    missingId: {
      id = ResourceIds.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_unlimited_icon;
      AppCompatImageView ivUnlimitedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimitedIcon == null) {
        break missingId;
      }

      id = ResourceIds.layout_delivery_title;
      LinearLayoutCompat layoutDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryTitle == null) {
        break missingId;
      }

      // The root itself serves as the container, because findChildViewById only searches below the
      // root; a root of another type throws ClassCastException here, after the first three lookups
      // have passed.
      ConstraintLayout layoutOptionUnlimitedContainer = (ConstraintLayout) rootView;

      id = ResourceIds.tv_unlimited_subtitle;
      AppCompatTextView tvUnlimitedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_unlimited_title;
      AppCompatTextView tvUnlimitedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedTitle == null) {
        break missingId;
      }

      return new DeliveryUnlimitedBinding((ConstraintLayout) rootView, ivRightArrow, ivUnlimitedIcon,
          layoutDeliveryTitle, layoutOptionUnlimitedContainer, tvUnlimitedSubtitle, tvUnlimitedTitle
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
