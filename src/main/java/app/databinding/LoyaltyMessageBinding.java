/*
 * View binding for a loyalty message item. inflate builds the layout with the RecyclerView as
 * parent for layout params but does not attach it. It exposes the root CloseableInfoBoxView under
 * both rootView and infoBox.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public final class LoyaltyMessageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CloseableInfoBoxView rootView;

  @NonNull
  public final CloseableInfoBoxView infoBox;

  private LoyaltyMessageBinding(@NonNull CloseableInfoBoxView rootView,
      @NonNull CloseableInfoBoxView infoBox) {
    this.rootView = rootView;
    this.infoBox = infoBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    View rootView = inflater.inflate(R.layout.item_loyalty_message, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a CloseableInfoBoxView; any other root type throws
    // ClassCastException here rather than the NullPointerException used for missing views.
    CloseableInfoBoxView infoBox = (CloseableInfoBoxView) rootView;

    return new LoyaltyMessageBinding(infoBox, infoBox);
  }
}
