/*
 * Inflates the bag size option row into a RecyclerView parent without attaching it, and keeps
 * typed references to its root, colour text, out-of-stock text and selected-colour image. The
 * static inflate looks up each required child in a fixed order, and the first one not found ends
 * the chain. That child's ID is turned into a resource name for the thrown NullPointerException,
 * so a layout change that drops or renames a view fails at inflation rather than on first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class BagSizeOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView colourText;

  @NonNull
  public final AppCompatTextView outOfStockText;

  @NonNull
  public final AppCompatImageView selectedColourImage;

  private BagSizeOptionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView selectedColourImage, @NonNull AppCompatTextView colourText,
      @NonNull AppCompatTextView outOfStockText) {
    this.rootView = rootView;
    this.colourText = colourText;
    this.outOfStockText = outOfStockText;
    this.selectedColourImage = selectedColourImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BagSizeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // Passing false leaves attaching to the RecyclerView, which adds item views itself; the parent
    // still supplies the layout params.
    final View view = inflater.inflate(R.layout.item_bag_size_option, parent, false);
    // id always holds the ID being looked up, so after the nested checks it names exactly the view
    // that was missing.
    int id = R.id.barrier;
    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
    if (barrier != null) {
      id = R.id.imgv_bag_size_colour_selected;
      AppCompatImageView selectedColourImage =
          (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (selectedColourImage != null) {
        id = R.id.tv_bag_size_colour;
        AppCompatTextView colourText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (colourText != null) {
          id = R.id.tv_bag_size_out_of_stock;
          AppCompatTextView outOfStockText =
              (AppCompatTextView) ViewBindings.findChildViewById(view, id);
          if (outOfStockText != null) {
            // The layout root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            return new BagSizeOptionBinding((ConstraintLayout) view, barrier, selectedColourImage,
                colourText, outOfStockText);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
