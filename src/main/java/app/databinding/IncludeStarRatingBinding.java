/*
 * View binding for the star-rating include, bound to an existing view rather than inflated. bind
 * treats the given view itself as the LinearLayout root and requires two children: a close icon
 * and a selected-rating text. It throws a NullPointerException naming the first missing ID; the
 * result exposes the root and the rating text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import uk.co.ralvavio.nbrownapp.R;

public final class IncludeStarRatingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView starRatingText;

  private IncludeStarRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout layout, @NonNull TextView starRatingText) {
    this.rootView = rootView;
    this.starRatingText = starRatingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStarRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root is cast, not looked up, so passing a view that is not a LinearLayout throws
      // ClassCastException here, after the close icon check has passed.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_star_rating_selected;
      TextView starRatingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (starRatingText == null) {
        break missingId;
      }

      return new IncludeStarRatingBinding(layout, closeIcon, layout, starRatingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
