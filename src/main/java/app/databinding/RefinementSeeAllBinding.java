/*
 * Wraps an already inflated refinement section, checking five child ids before exposing the
 * see-all button, the options list and the title text. bind() tries each id in order inside a
 * labelled block. The first missing view breaks out, and its id is converted to a resource name
 * for a NullPointerException. The chevron image and the title RelativeLayout must exist, but are
 * not kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefinementSeeAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat seeAllButton;

  @NonNull
  public final RecyclerView refinementOptions;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Field names differ from the id names: btn_see_all becomes seeAllButton, rv_refinement_options
   * becomes refinementOptions, and tv_refine_category_title becomes titleText.
   */
  private RefinementSeeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnSeeAll, @NonNull AppCompatImageView imgvHotspotChevron,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvRefinementOptions,
      @NonNull AppCompatTextView tvRefineCategoryTitle) {
    this.rootView = rootView;
    this.seeAllButton = btnSeeAll;
    this.refinementOptions = rvRefinementOptions;
    this.titleText = tvRefineCategoryTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefinementSeeAllBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing
    int id;
    missingId:
    {
      id = ResourceIds.btn_see_all;
      LinearLayoutCompat btnSeeAll = ViewBindings.findChildViewById(rootView, id);

      if (btnSeeAll == null) {
        break missingId;
      }

      id = ResourceIds.imgv_hotspot_chevron;
      AppCompatImageView imgvHotspotChevron = ViewBindings.findChildViewById(rootView, id);

      if (imgvHotspotChevron == null) {
        break missingId;
      }

      id = ResourceIds.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);

      if (rlTitle == null) {
        break missingId;
      }

      id = ResourceIds.rv_refinement_options;
      RecyclerView rvRefinementOptions = ViewBindings.findChildViewById(rootView, id);

      if (rvRefinementOptions == null) {
        break missingId;
      }

      id = ResourceIds.tv_refine_category_title;
      AppCompatTextView tvRefineCategoryTitle = ViewBindings.findChildViewById(rootView, id);

      if (tvRefineCategoryTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type can raise ClassCastException.
      final var viewRoot = (ConstraintLayout) rootView;
      return new RefinementSeeAllBinding(viewRoot, btnSeeAll, imgvHotspotChevron, rlTitle,
          rvRefinementOptions, tvRefineCategoryTitle);
    }
    // Example: if rl_title is absent, id still holds ResourceIds.rl_title, and its resource name
    // appears in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
