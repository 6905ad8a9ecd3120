/*
 * Inflates the refine bottom sheet with no parent and builds typed access to its loading view and
 * two included sections, each wrapped in its own concrete binding class. inflate looks up four
 * required descendants in order and creates the include bindings as soon as their views are found.
 * It throws naming the first missing id. The scroll handle and the ConstraintLayout root used as
 * container are checked or cast but not kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public final class RefineDrawerBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludeFilterOptionsViewBinding includeFilterOptions;

  @NonNull
  public final CardListBinding includeSeeAllFilter;

  @NonNull
  public final LoadingView lvBottomSheetLoading;

  private RefineDrawerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetScrollHandle,
      @NonNull IncludeFilterOptionsViewBinding includeFilterOptions, @NonNull CardListBinding includeSeeAllFilter,
      @NonNull LoadingView lvBottomSheetLoading,
      @NonNull ConstraintLayout refineDrawerBottomSheetContainer) {
    this.rootView = rootView;
    this.includeFilterOptions = includeFilterOptions;
    this.includeSeeAllFilter = includeSeeAllFilter;
    this.lvBottomSheetLoading = lvBottomSheetLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefineDrawerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflater builds no layout params from the
    // root's layout_ attributes, so the returned root carries none until something adds it.
    View rootView = inflater.inflate(LayoutResources.refine_drawer_bottom_sheet, null, false);
    int id;
    missingId: {
      id = ResourceIds.bottomsheet_scroll_handle;
      View bottomSheetScrollHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScrollHandle == null) {
        break missingId;
      }

      id = ResourceIds.layout_filter_view;
      View layoutFilterView = ViewBindings.findChildViewById(rootView, id);
      IncludeFilterOptionsViewBinding includeFilterOptions;
      if (layoutFilterView == null) {
        break missingId;
      }
      // The include's view is wrapped right away with a null binding component, so if a later
      // lookup fails, this binding has already been created.
      includeFilterOptions = new RefineDrawerBinding(null, layoutFilterView);

      id = ResourceIds.layout_see_all_view;
      View layoutSeeAllView = ViewBindings.findChildViewById(rootView, id);
      CardListBinding includeSeeAllFilter;
      if (layoutSeeAllView == null) {
        break missingId;
      }
      // Same order as the filter include: the see-all binding exists before the loading view is
      // checked.
      includeSeeAllFilter = new RefinementDrawerSeeAllBinding(null, layoutSeeAllView);

      id = ResourceIds.lv_bottom_sheet_loading;
      LoadingView lvBottomSheetLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvBottomSheetLoading == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a root of
      // another type throws ClassCastException instead of the missing-view NullPointerException.
      ConstraintLayout refineDrawerBottomSheetContainer = (ConstraintLayout) rootView;

      return new RefineDrawerBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheetScrollHandle, includeFilterOptions, includeSeeAllFilter, lvBottomSheetLoading,
          refineDrawerBottomSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
