/*
 * Binds an existing refinement option card. The root CardView is taken as the swatch container,
 * and three children must be found in order: the option text, a colour swatch container card and
 * the swatch image. bind returns the wrapped views or throws a NullPointerException that names the
 * first id not found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class RefinementOptionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView swatchContainerView;

  @NonNull
  public final AppCompatTextView optionTextView;

  @NonNull
  public final CardView colourSwatchContainer;

  @NonNull
  public final AppCompatImageView colourSwatchImage;

  private RefinementOptionBinding(@NonNull CardView rootView,
      @NonNull CardView swatchContainerView, @NonNull AppCompatTextView optionTextView,
      @NonNull CardView colourSwatchContainer, @NonNull AppCompatImageView colourSwatchImage) {
    this.rootView = rootView;
    this.swatchContainerView = swatchContainerView;
    this.optionTextView = optionTextView;
    this.colourSwatchContainer = colourSwatchContainer;
    this.colourSwatchImage = colourSwatchImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefinementOptionBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing child view.
    int id;
    missingId: {
      // The root serves as swatchContainerView, so rootView and swatchContainerView are the same
      // card; a root that is not a CardView throws ClassCastException before any lookup.
      CardView swatchContainerView = (CardView) rootView;

      // id is updated ahead of each lookup so the shared exit reports the child that failed; for
      // example, a missing swatch image leaves id at iv_colour_swatch.
      id = ResourceIds.btn_refinement_option_text;
      AppCompatTextView optionTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionTextView == null) {
        break missingId;
      }

      // This CardView is a separate child found by id, distinct from the root card.
      id = ResourceIds.cv_colour_swatch_container;
      CardView colourSwatchContainer = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (colourSwatchContainer == null) {
        break missingId;
      }

      id = ResourceIds.iv_colour_swatch;
      AppCompatImageView colourSwatchImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (colourSwatchImage == null) {
        break missingId;
      }

      return new RefinementOptionBinding((CardView) rootView, swatchContainerView, optionTextView,
          colourSwatchContainer, colourSwatchImage);
    }
    // Reached only through a break; once one child is missing, the later children are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
