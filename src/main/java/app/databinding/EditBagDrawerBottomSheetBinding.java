/*
 * Inflates the edit-bag bottom sheet layout and builds a view binding over it, requiring all
 * eleven looked-up child ids to be present. inflate() looks up each id in turn inside a labelled
 * block. The first null breaks out to code that converts the last tried id into its resource name
 * and throws NullPointerException. On success the root ConstraintLayout and six of the looked-up
 * views are kept as fields. The other five must exist, but are not kept as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditBagDrawerBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView editItemsList;

  @NonNull
  public final RecyclerView editOptionsList;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView optionTitle;

  @NonNull
  public final ConstraintLayout selectedOptionPage;

  /**
   * Receives every looked-up view, but stores only the fields declared above. The rootView and
   * root parameters arrive as the same object.
   */
  private EditBagDrawerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomsheetScrollHandle, @NonNull AppCompatImageView backButton,
      @NonNull ConstraintLayout clDeliveryTop, @NonNull ConstraintLayout clSeeAllTop,
      @NonNull ConstraintLayout root, @NonNull AppCompatImageView itemImage,
      @NonNull LoadingView lvBottomSheetLoading, @NonNull RecyclerView editItemsList,
      @NonNull RecyclerView editOptionsList, @NonNull AppCompatTextView editBagTitle,
      @NonNull AppCompatTextView optionTitle, @NonNull ConstraintLayout selectedOptionPage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editItemsList = editItemsList;
    this.editOptionsList = editOptionsList;
    this.itemImage = itemImage;
    this.optionTitle = optionTitle;
    this.selectedOptionPage = selectedOptionPage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBagDrawerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    final int layout_edit_bag_drawer_bottom_sheet = LayoutResources.edit_bag_drawer_bottom_sheet;
    // With a null parent and attachToRoot false, the layout's own root comes back unattached, and
    // its layout params are not resolved against any parent.
    View rootView = inflater.inflate(layout_edit_bag_drawer_bottom_sheet, null, false);

    // id holds the last looked-up view, so the error names the one that is missing
    int id;
    missingId:
    {
      id = ResourceIds.bottomsheet_scroll_handle;
      View bottomsheetScrollHandle = ViewBindings.findChildViewById(rootView, id);

      if (bottomsheetScrollHandle == null) {
        break missingId;
      }

      id = ResourceIds.btn_edit_bag_selected_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);

      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.cl_delivery_top;
      ConstraintLayout clDeliveryTop = ViewBindings.findChildViewById(rootView, id);

      if (clDeliveryTop == null) {
        break missingId;
      }

      id = ResourceIds.cl_see_all_top;
      ConstraintLayout clSeeAllTop = ViewBindings.findChildViewById(rootView, id);

      if (clSeeAllTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. It runs
      // after the first four lookups have succeeded.
      final var viewRoot = (ConstraintLayout) rootView;

      id = ResourceIds.imgv_edit_bag_item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);

      if (itemImage == null) {
        break missingId;
      }

      id = ResourceIds.lv_bottom_sheet_loading;
      LoadingView lvBottomSheetLoading = ViewBindings.findChildViewById(rootView, id);

      if (lvBottomSheetLoading == null) {
        break missingId;
      }

      id = ResourceIds.rv_edit_item_drawer_bottom_sheet;
      RecyclerView editItemsList = ViewBindings.findChildViewById(rootView, id);

      if (editItemsList == null) {
        break missingId;
      }

      id = ResourceIds.rv_view_item_edit_options;
      RecyclerView editOptionsList = ViewBindings.findChildViewById(rootView, id);

      if (editOptionsList == null) {
        break missingId;
      }

      id = ResourceIds.tv_edit_bag_title;
      AppCompatTextView tvEditBagTitle = ViewBindings.findChildViewById(rootView, id);

      if (tvEditBagTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_option_title;
      AppCompatTextView optionTitle = ViewBindings.findChildViewById(rootView, id);

      if (optionTitle == null) {
        break missingId;
      }

      id = ResourceIds.view_selected_edit_option_page;
      ConstraintLayout selectedOptionPage = ViewBindings.findChildViewById(rootView, id);

      if (selectedOptionPage == null) {
        break missingId;
      }

      return new EditBagDrawerBottomSheetBinding(viewRoot, bottomsheetScrollHandle, backButton,
          clDeliveryTop, clSeeAllTop, viewRoot, itemImage, lvBottomSheetLoading, editItemsList,
          editOptionsList, tvEditBagTitle, optionTitle, selectedOptionPage);
    }
    // Reached only through a break. id still holds the failing lookup, so a missing back button,
    // for example, produces the resource name of btn_edit_bag_selected_back in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
