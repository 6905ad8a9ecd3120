/*
 * View binding for a show-more item in a list. inflate creates the row under the RecyclerView
 * without attaching it and requires one child, the show-more button. A missing button throws a
 * NullPointerException naming its resource; otherwise the binding exposes the LinearLayoutCompat
 * root and the button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;

public final class ShowMoreBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnShowMore;

  private ShowMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnShowMore) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    View rootView = inflater.inflate(R.layout.item_cc_show_more, parent, false);

    AppCompatButton btnShowMore;

    // With a single child there is no labeled block: the failure is handled inline, and the root
    // is cast only once the button is found.
    int id = R.id.btn_show_more;
    btnShowMore = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (btnShowMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ShowMoreBinding((LinearLayoutCompat) rootView, btnShowMore);
  }
}
