/*
 * Inflates a title row whose layout root is one text view; the binding's rootView and loyaltyTitle
 * are that same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public final class LoyaltyTitleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView loyaltyTitle;

  private LoyaltyTitleBinding(@NonNull final AppCompatTextView rootView,
      @NonNull final AppCompatTextView loyaltyTitle) {
    this.rootView = rootView;
    this.loyaltyTitle = loyaltyTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LoyaltyTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final RecyclerView parent) {
    // The row comes back unattached; parent only supplies layout parameters.
    final View root = inflater.inflate(LayoutResources.loyalty_title_view, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be an AppCompatTextView, or this cast throws
    // ClassCastException; no child lookup is needed.
    final AppCompatTextView rootView_ = (AppCompatTextView) root;

    return new LoyaltyTitleBinding(rootView_, rootView_);
  }
}
