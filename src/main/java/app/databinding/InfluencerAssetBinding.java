/*
 * Inflates a list row holding a divider and a name and value text pair, checks that all three
 * views exist, and returns a binding exposing the root and the two text views. The first view not
 * found stops inflate with a NullPointerException that names that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class InfluencerAssetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id tv_my_asset_name.
   */
  @NonNull
  public final AppCompatTextView assetName;

  /**
   * Holds the view with id tv_my_asset_value.
   */
  @NonNull
  public final AppCompatTextView assetValue;

  private InfluencerAssetBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View divider, @NonNull final AppCompatTextView tvMyAssetName,
      @NonNull final AppCompatTextView tvMyAssetValue) {
    this.rootView = rootView;
    this.assetName = tvMyAssetName;
    this.assetValue = tvMyAssetValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static InfluencerAssetBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final RecyclerView parent) {
    // attachToRoot is false, so the row is returned unattached and parent only supplies layout
    // parameters.
    final View root = inflater.inflate(LayoutResources.item_influencer_asset, parent, false);

    final int missingId;
    // Lookups run in the order divider, name, value, and each runs only if the one before found
    // its view; with the name missing, the value lookup is skipped and the message names
    // tv_my_asset_name.
    final View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.divider);
    if (divider == null) {
      missingId = ResourceIds.divider;
    } else {
      final AppCompatTextView tvMyAssetName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.tv_my_asset_name);
      if (tvMyAssetName == null) {
        missingId = ResourceIds.tv_my_asset_name;
      } else {
        final AppCompatTextView tvMyAssetValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.tv_my_asset_value);
        if (tvMyAssetValue == null) {
          missingId = ResourceIds.tv_my_asset_value;
        } else {
          // The root is cast to ConstraintLayout only after all three lookups succeed.
          return new InfluencerAssetBinding((ConstraintLayout) root, divider, tvMyAssetName,
              tvMyAssetValue);
        }
      }
    }
    // missingId is set on every path that does not return, so it holds the id of the view that was
    // not found.
    final String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
