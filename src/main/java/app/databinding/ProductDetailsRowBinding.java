/*
 * View binding for one name/value row of a product-details table in a RecyclerView. inflate
 * creates the row with the list as layout parent but leaves it unattached. It then requires a name
 * text and a value text, throwing a NullPointerException with the missing resource name if either
 * is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;

public final class ProductDetailsRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView rowName;

  @NonNull
  public final TextView rowValue;

  private ProductDetailsRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView rowName, @NonNull TextView rowValue) {
    this.rootView = rootView;
    this.rowName = rowName;
    this.rowValue = rowValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    View rootView = inflater.inflate(R.layout.item_product_details_table_row, parent, false);
    int id;
    // If both children are missing, only the name view's ID is reported, since its check runs and
    // breaks first.
    missingId: {
      id = R.id.tv_detail_row_name;
      AppCompatTextView rowName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.tv_detail_row_value;
      TextView rowValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowValue == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, so a wrong root type surfaces as
      // ClassCastException only for layouts that already have both children.
      return new ProductDetailsRowBinding((LinearLayoutCompat) rootView, rowName, rowValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
