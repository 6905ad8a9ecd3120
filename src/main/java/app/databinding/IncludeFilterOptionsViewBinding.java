/*
 * Abstract data-binding base for the filter-options include. Its constructor passes the binding
 * component, root and local field count to ViewDataBinding. It stores the title and subtitle text
 * views, the card, the second layout and the recycler as public final fields for subclasses and
 * callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IncludeFilterOptionsViewBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final RecyclerView recycler;

  static {
    // Because it is set in a static block rather than inline, DEFAULT_VALUE is not a compile-time
    // constant and is read from this class at run time.
    DEFAULT_VALUE = 0;
  }

  public IncludeFilterOptionsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, CardView card, AppCompatTextView subtitleText,
      ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
      RecyclerView recycler, AppCompatTextView text3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.card = card;
    this.subtitleText = subtitleText;
    this.layout2 = layout2;
    this.recycler = recycler;
  }
}
