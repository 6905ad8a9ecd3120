/*
 * Binds an already inflated data-layer panel whose root is a CardView, and exposes its apply and
 * clear buttons, editable text field, dropdown header with arrow, and mock content container. bind
 * walks the required children in a fixed order (apply button, clear button, text field, dropdown
 * layout, arrow, content layout, dropdown title) and returns a binding only when every one is
 * found. Otherwise it throws with the resource name of the first one missing. It creates no views
 * itself, so the caller inflates and attaches the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class DataLayerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final AppCompatEditText dataLayerText;

  @NonNull
  public final ConstraintLayout dropdownLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout mockContentLayout;

  private DataLayerBinding(@NonNull CardView rootView, @NonNull AppCompatButton applyButton,
      @NonNull AppCompatButton clearButton, @NonNull CardView rootView1,
      @NonNull AppCompatEditText dataLayerText, @NonNull ConstraintLayout dropdownLayout,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout mockContentLayout,
      @NonNull TextView dropdownTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.dataLayerText = dataLayerText;
    this.dropdownLayout = dropdownLayout;
    this.arrowIcon = arrowIcon;
    this.mockContentLayout = mockContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DataLayerBinding bind(@NonNull View view) {
    // Each lookup is nested inside the previous null check, so later views are searched for only
    // after the earlier ones are found.
    int id = R.id.btn_apply_datalayer;
    AppCompatButton applyButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
    if (applyButton != null) {
      id = R.id.btn_clear_datalayer;
      AppCompatButton clearButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (clearButton != null) {
        // The root is cast between lookups, so a root that is not a CardView throws
        // ClassCastException here once both buttons are found.
        CardView rootView = (CardView) view;
        id = R.id.datalayer_text;
        AppCompatEditText dataLayerText =
            (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (dataLayerText != null) {
          id = R.id.dropdownViewSelector;
          ConstraintLayout dropdownLayout =
              (ConstraintLayout) ViewBindings.findChildViewById(view, id);
          if (dropdownLayout != null) {
            id = R.id.iv_drop_down_arrow;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (arrowIcon != null) {
              id = R.id.ll_datalayer_mock_content;
              LinearLayout mockContentLayout =
                  (LinearLayout) ViewBindings.findChildViewById(view, id);
              if (mockContentLayout != null) {
                id = R.id.tv_drop_down_title;
                TextView dropdownTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (dropdownTitle != null) {
                  return new DataLayerBinding(rootView, applyButton, clearButton, rootView,
                      dataLayerText, dropdownLayout, arrowIcon, mockContentLayout, dropdownTitle);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and id still holds that lookup's ID. For example,
    // if the arrow is absent, id is iv_drop_down_arrow and the message names that resource.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
