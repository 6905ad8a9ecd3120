/*
 * Exposes the image list and the two caption texts inside a loyalty carousel view. bind searches
 * the carousel for three ids in order and returns a binding over the carousel and those children,
 * or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.carousel.LoyaltyImageCarouselView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the children of an existing LoyaltyImageCarouselView instead of inflating one; getRoot()
 * returns that carousel view.
 */
public final class LoyaltyCarouselBinding implements ViewBinding {
  /**
   * Typed as plain View, although bind always stores the carousel passed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private LoyaltyCarouselBinding(@NonNull View rootView, @NonNull RecyclerView imagesList,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.imagesList = imagesList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because the parameter already has the carousel type, the root needs no cast and only the three
   * child lookups can fail.
   */
  @NonNull
  public static LoyaltyCarouselBinding bind(@NonNull LoyaltyImageCarouselView rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.recycler_images;
      RecyclerView imagesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = ResourceIds.tv_subtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LoyaltyCarouselBinding(rootView, imagesList, subtitleText, titleText);
    }
    // Resolves the id left by the failed step: with recycler_images missing, the message names it
    // even if tv_subtitle and tv_title are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
