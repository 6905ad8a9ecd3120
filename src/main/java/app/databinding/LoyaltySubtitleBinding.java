/*
 * Wraps a row whose whole layout is one text view. inflate builds it against a RecyclerView parent
 * without attaching it, and rootView and subtitleText both point at that same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;

import androidx.viewbinding.ViewBinding;

public final class LoyaltySubtitleBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView subtitleText;

  private LoyaltySubtitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    View rootView = inflater.inflate(LayoutResources.loyalty_subtitle_view, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is done because the root itself is the subtitle; the cast throws
    // ClassCastException if the layout's root is another view type.
    AppCompatTextView subtitleText = (AppCompatTextView) rootView;
    return new LoyaltySubtitleBinding((AppCompatTextView) rootView, subtitleText);
  }

}
