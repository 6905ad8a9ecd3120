/*
 * View binding for one delivery-option row. bind takes an existing row view and uses it as the
 * ConstraintLayout root. It then resolves nine child views in a fixed order, stopping at the first
 * one that is absent and throwing a NullPointerException that names its resource. Every lookup
 * must succeed before the constructor runs, so a returned binding has every public field non-null,
 * as the annotations state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.R;

public final class ItemDeliveryOptionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the cast row view for both, giving callers a field named
   * for the layout root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clNominatedDay;

  @NonNull
  public final AppCompatImageView imgvDeliveryOptionImage;

  @NonNull
  public final AppCompatButton rbDeliveryOption;

  @NonNull
  public final AppCompatTextView tvDeliveryMessage;

  @NonNull
  public final AppCompatTextView tvDeliveryOptionPrice;

  @NonNull
  public final TextView tvNominatedDaySubTitle;

  @NonNull
  public final TextView tvNominatedDayTitle;

  private ItemDeliveryOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout clNominatedDay,
      @NonNull AppCompatImageView imgvDeliveryOptionImage, @NonNull AppCompatImageView ivChevron,
      @NonNull LinearLayout llDeliveryText, @NonNull AppCompatButton rbDeliveryOption,
      @NonNull AppCompatTextView tvDeliveryMessage, @NonNull AppCompatTextView tvDeliveryOptionPrice,
      @NonNull TextView tvNominatedDaySubTitle, @NonNull TextView tvNominatedDayTitle) {
    this.rootView = rootView;
    this.root = root;
    this.clNominatedDay = clNominatedDay;
    this.imgvDeliveryOptionImage = imgvDeliveryOptionImage;
    this.rbDeliveryOption = rbDeliveryOption;
    this.tvDeliveryMessage = tvDeliveryMessage;
    this.tvDeliveryOptionPrice = tvDeliveryOptionPrice;
    this.tvNominatedDaySubTitle = tvNominatedDaySubTitle;
    this.tvNominatedDayTitle = tvNominatedDayTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and outside any check, so a row whose root is not a ConstraintLayout
      // fails with ClassCastException before any ID lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // id is reassigned before each lookup; after a break it still holds the ID that was not
      // found, which the message after the block uses.
      id = R.id.cl_nominated_day;
      // findChildViewById searches the descendants of rootView, so nested views are found, but
      // rootView's own ID is not matched.
      ConstraintLayout clNominatedDay = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clNominatedDay == null) {
        break missingId;
      }

      id = R.id.imgv_delivery_option_image;
      AppCompatImageView imgvDeliveryOptionImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgvDeliveryOptionImage == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several are missing; for
      // example, if both the chevron and the price text are absent, only iv_chevron is named.
      id = R.id.iv_chevron;
      AppCompatImageView ivChevron = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ll_delivery_text;
      LinearLayout llDeliveryText = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryText == null) {
        break missingId;
      }

      id = R.id.rb_delivery_option;
      AppCompatButton rbDeliveryOption = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryOption == null) {
        break missingId;
      }

      id = R.id.tv_delivery_message;
      AppCompatTextView tvDeliveryMessage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMessage == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_price;
      AppCompatTextView tvDeliveryOptionPrice = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionPrice == null) {
        break missingId;
      }

      id = R.id.tv_nominated_day_subTitle;
      TextView tvNominatedDaySubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNominatedDaySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_nominated_day_title;
      TextView tvNominatedDayTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNominatedDayTitle == null) {
        break missingId;
      }

      return new ItemDeliveryOptionBinding(root, root, clNominatedDay,
          imgvDeliveryOptionImage, ivChevron, llDeliveryText, rbDeliveryOption, tvDeliveryMessage,
          tvDeliveryOptionPrice, tvNominatedDaySubTitle, tvNominatedDayTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form and throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
