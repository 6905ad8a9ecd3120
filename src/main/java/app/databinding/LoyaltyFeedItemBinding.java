/*
 * Inflates one loyalty feed item row for a RecyclerView and exposes its image, title and subtitle
 * views. inflate checks the three children in order and either builds the binding or throws an
 * exception naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class LoyaltyFeedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView feedItemImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private LoyaltyFeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView feedItemImage, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.root = rootView;
    this.feedItemImage = feedItemImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // Inflated with the RecyclerView as parent but not attached, so the row gets layout params
    // from the list while the RecyclerView still does the adding.
    View root = inflater.inflate(LayoutResources.loyalty_dorrano_feed_object_view, parent, false);
    // id tracks the current lookup; if the subtitle is missing, the nested checks stop there and
    // the message names tv_loyalty_feed_item_subtitle.
    int id = ResourceIds.iv_feed_item_image;
    AppCompatImageView feedItemImage = ViewBindings.findChildViewById(root, id);
    if (feedItemImage != null) {
      id = ResourceIds.tv_loyalty_feed_item_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText != null) {
        id = ResourceIds.tv_loyalty_feed_item_title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
          // The root must be a ConstraintLayout for this cast to succeed.
          return new LoyaltyFeedItemBinding((ConstraintLayout) root, feedItemImage, subtitleText,
              titleText);
        }
      }
    }
    // Converts the numeric id to its resource name so the exception text is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
