/*
 * Builds the out-of-stock sheet with no parent and checks eight required children in order: two
 * buttons, the continue-payment container, the title include, the product list, two text views and
 * a separator. The first absent child ends the labeled block and is reported in a
 * NullPointerException. Otherwise every view is handed to the private constructor in one call, so
 * callers never see a partly built binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View binding for bottom_sheet_out_of_stock; the included title layout gets its own
 * ZaldenexBottomSheetBinding.
 */
public final class OutOfStockSheetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditBag;

  @NonNull
  public final AppCompatButton btnFloatingContinueCheckout;

  @NonNull
  public final ZaldenexBottomSheetBinding bottomSheetTitle;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final AppCompatTextView tvOosInfo;

  @NonNull
  public final AppCompatTextView tvOutOfStockCount;

  private OutOfStockSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditBag, @NonNull AppCompatButton btnFloatingContinueCheckout,
      @NonNull ConstraintLayout continuePayment,
      @NonNull ZaldenexBottomSheetBinding bottomSheetTitle,
      @NonNull RecyclerView recyclerProducts, @NonNull AppCompatTextView tvOosInfo,
      @NonNull AppCompatTextView tvOutOfStockCount, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.btnFloatingContinueCheckout = btnFloatingContinueCheckout;
    this.bottomSheetTitle = bottomSheetTitle;
    this.recyclerProducts = recyclerProducts;
    this.tvOosInfo = tvOosInfo;
    this.tvOutOfStockCount = tvOutOfStockCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OutOfStockSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root gets no layout params from a container and is returned
    // unattached.
    View rootView = inflater.inflate(R.layout.bottom_sheet_out_of_stock, null, false);
    int id;
    missingId: {
      id = R.id.btn_edit_bag;
      AppCompatButton btnEditBag = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.btn_floating_continue_checkout;
      AppCompatButton btnFloatingContinueCheckout = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingContinueCheckout == null) {
        break missingId;
      }

      // This container is checked like the others, so removing it from the layout makes inflate
      // throw even if nothing else changed.
      id = R.id.continue_payment;
      ConstraintLayout continuePayment = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (continuePayment == null) {
        break missingId;
      }

      // The include is found by the ID layout_bottom_sheet_title, which differs from the
      // bottomsheet_title ID that the cancel-journey sheet uses for the same nested binding type.
      id = R.id.layout_bottom_sheet_title;
      View bottomSheetTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later ID is missing,
      // this work is discarded along with the exception.
      ZaldenexBottomSheetBinding bottomSheetTitleBinding = ZaldenexBottomSheetBinding
          .bind(bottomSheetTitle);

      id = R.id.recycler_products;
      RecyclerView recyclerProducts = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.tv_oos_info;
      AppCompatTextView tvOosInfo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOosInfo == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_count;
      AppCompatTextView tvOutOfStockCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockCount == null) {
        break missingId;
      }

      // A plain View suffices for the separator, since only its presence is checked.
      id = R.id.v_separator;
      View vSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new OutOfStockSheetBinding((ConstraintLayout) rootView, btnEditBag,
          btnFloatingContinueCheckout, continuePayment, bottomSheetTitleBinding, recyclerProducts,
          tvOosInfo, tvOutOfStockCount, vSeparator);
    }
    // id holds the last assigned ID, which is the lookup that failed; for example, a missing
    // recycler leaves id at R.id.recycler_products, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
