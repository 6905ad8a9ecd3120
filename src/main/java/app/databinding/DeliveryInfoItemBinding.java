/*
 * Binds a delivery-info row in a RecyclerView. inflate builds the row unattached, finds its title
 * and subtitle text views, and returns them with the root, or throws naming the first view that is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private DeliveryInfoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // Inflated unattached so that the RecyclerView can add the row itself.
    View root = inflater.inflate(LayoutResources.layout_delivery_info_item, parent, false);
    int id;
    missingId: {
      // The root itself is the layout view. It is cast rather than searched for, since the child
      // search skips the root.
      LinearLayout layout = (LinearLayout) root;

      id = ResourceIds.tv_delivery_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.tv_delivery_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new DeliveryInfoItemBinding((LinearLayout) root, layout, subtitleText, titleText);
    }
    // Reached only by a break, when id holds the missing view's id. For example, if the subtitle
    // was found but the title was not, id is tv_delivery_title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
