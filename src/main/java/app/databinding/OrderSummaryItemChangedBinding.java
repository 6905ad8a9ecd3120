/*
 * Inflates a RecyclerView row holding a closeable info box and requires the info box id to exist
 * inside the layout. A missing box breaks out of the labelled block and ends in a
 * NullPointerException that names the id. Otherwise the root and the box are wrapped in a new
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public final class OrderSummaryItemChangedBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CloseableInfoBoxView infoBox;

  private OrderSummaryItemChangedBinding(@NonNull RelativeLayout rootView,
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
  public static OrderSummaryItemChangedBinding inflate(@NonNull LayoutInflater inflater,
      RecyclerView parent) {
    // attachToRoot is false so that the RecyclerView can attach the row itself; the parent only
    // supplies layout parameters.
    View rootView = inflater.inflate(R.layout.item_order_summary_item_changed, parent, false);

    // There is only one lookup, so on the error path id always equals
    // item_changed_warning_info_box.
    int id;
    missingId: {
      id = R.id.item_changed_warning_info_box;
      CloseableInfoBoxView infoBox = (CloseableInfoBoxView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new OrderSummaryItemChangedBinding((RelativeLayout) rootView, infoBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
