/*
 * Binds an already inflated bottom sheet view that must contain a scroll handle, a ZaldenexHeader
 * and a title text view, and returns a binding exposing the root, header and title. bind takes the
 * view as given and does no inflation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.ui.ZaldenexHeader;

public final class ZaldenexBottomSheetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id ll_zaldenex, which must be a ZaldenexHeader or the cast in bind fails.
   */
  @NonNull
  public final ZaldenexHeader zaldenexHeader;

  /**
   * Holds the view with id tv_title.
   */
  @NonNull
  public final AppCompatTextView titleView;

  private ZaldenexBottomSheetBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View bottomsheetScrollHandle, @NonNull final ZaldenexHeader llZaldenex,
      @NonNull final AppCompatTextView titleView) {
    this.rootView = rootView;
    this.zaldenexHeader = llZaldenex;
    this.titleView = titleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks bottomsheet_scroll_handle, ll_zaldenex and tv_title in that order; the first null result
   * stops the checks and its resource name goes into the NullPointerException.
   */
  public static ZaldenexBottomSheetBinding bind(final View rootView) {
    final int missingId;
    // The handle is only tested for presence; it is looked up as a plain View with no cast.
    final View bottomsheetScrollHandle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.bottomsheet_scroll_handle);
    if (bottomsheetScrollHandle == null) {
      missingId = ResourceIds.bottomsheet_scroll_handle;
    } else {
      final ZaldenexHeader llZaldenex = (ZaldenexHeader) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.ll_zaldenex);
      if (llZaldenex == null) {
        missingId = ResourceIds.ll_zaldenex;
      } else {
        final AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.tv_title);
        if (titleView == null) {
          missingId = ResourceIds.tv_title;
        } else {
          // rootView is cast to ConstraintLayout only after all three lookups succeed; any other
          // root type throws ClassCastException here.
          return new ZaldenexBottomSheetBinding((ConstraintLayout) rootView,
              bottomsheetScrollHandle, llZaldenex, titleView);
        }
      }
    }
    // getResourceName turns the integer id into package:type/entry text for the message.
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
