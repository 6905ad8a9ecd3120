/*
 * Inflates a list item whose layout root is a single text view and returns a binding in which
 * rootView and paragraphText are that same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public final class DeliveryDetailsParagraphBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView paragraphText;

  private DeliveryDetailsParagraphBinding(@NonNull final AppCompatTextView rootView,
      @NonNull final AppCompatTextView paragraphText) {
    this.rootView = rootView;
    this.paragraphText = paragraphText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DeliveryDetailsParagraphBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final RecyclerView parent) {
    // With attachToRoot false the view is not added to parent; parent only supplies layout
    // parameters.
    final View root = inflater.inflate(LayoutResources.item_delivery_details_paragraph, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be an AppCompatTextView; otherwise this cast throws
    // ClassCastException.
    final AppCompatTextView rootView_ = (AppCompatTextView) root;

    return new DeliveryDetailsParagraphBinding(rootView_, rootView_);
  }
}
