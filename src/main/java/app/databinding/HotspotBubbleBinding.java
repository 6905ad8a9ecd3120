/*
 * Builds the hotspot price bubble. inflate creates the bubble layout, adds it to the given parent,
 * then looks up seven child views in a fixed order. When all are found it returns a binding that
 * keeps the root, both triangle images and the two text views. If any lookup finds nothing, it
 * throws a NullPointerException naming the first id in that order that was missing. The root also
 * serves as the bubble layout, so the layout's root must be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotspotBubbleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomTriangle;

  @NonNull
  public final AppCompatImageView topTriangle;

  @NonNull
  public final AppCompatTextView hotspotPriceText;

  @NonNull
  public final AppCompatTextView hotspotProductNameText;

  private HotspotBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImage, @NonNull AppCompatImageView bottomTriangle,
      @NonNull ConstraintLayout bubbleLayout, @NonNull ConstraintLayout hotspotBubbleTopLayer,
      @NonNull AppCompatImageView hotspotChevron, @NonNull AppCompatImageView topTriangle,
      @NonNull AppCompatTextView hotspotPriceText,
      @NonNull AppCompatTextView hotspotProductNameText) {
    this.rootView = rootView;
    this.bottomTriangle = bottomTriangle;
    this.topTriangle = topTriangle;
    this.hotspotPriceText = hotspotPriceText;
    this.hotspotProductNameText = hotspotProductNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the bubble, appends it to parent, then checks the required children. Adding getRoot()
   * to another parent afterwards throws IllegalStateException, because the bubble already has one.
   */
  @NonNull
  public static HotspotBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so the view is attached only by the addView call below, and inflate
    // returns the bubble's own root rather than parent.
    View rootView = inflater.inflate(LayoutResources.item_hotspot_bubble, parent, false);
    // Attaching happens before the lookups, so when a child is missing the exception is thrown
    // with the bubble already added to parent.
    parent.addView(rootView);
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the reported id: if topTriangle and tv_hotspot_price are both
      // absent, the message names topTriangle because it is checked first.
      id = ResourceIds.appCompatImageView;
      AppCompatImageView appCompatImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImage == null) {
        break missingId;
      }

      id = ResourceIds.bottomTriangle;
      AppCompatImageView bottomTriangle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTriangle == null) {
        break missingId;
      }

      // The root itself serves as the bubble layout; this cast throws ClassCastException if the
      // layout's root is another type, before any later child is checked.
      ConstraintLayout bubbleLayout = (ConstraintLayout) rootView;

      id = ResourceIds.hotspotBubbleTopLayer;
      ConstraintLayout hotspotBubbleTopLayer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotspotBubbleTopLayer == null) {
        break missingId;
      }

      id = ResourceIds.imgv_hotspot_chevron;
      AppCompatImageView hotspotChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotspotChevron == null) {
        break missingId;
      }

      id = ResourceIds.topTriangle;
      AppCompatImageView topTriangle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topTriangle == null) {
        break missingId;
      }

      id = ResourceIds.tv_hotspot_price;
      AppCompatTextView hotspotPriceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hotspotPriceText == null) {
        break missingId;
      }

      id = ResourceIds.tv_hotspot_product_name;
      AppCompatTextView hotspotProductNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hotspotProductNameText == null) {
        break missingId;
      }

      return new HotspotBubbleBinding((ConstraintLayout) rootView, appCompatImage, bottomTriangle,
          bubbleLayout, hotspotBubbleTopLayer, hotspotChevron, topTriangle, hotspotPriceText,
          hotspotProductNameText);
    }
    // id still holds the value set just before the failing break, and that value is what becomes
    // the resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
