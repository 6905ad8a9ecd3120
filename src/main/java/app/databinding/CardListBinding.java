/*
 * Abstract data binding that keeps direct references to the views of a card list layout, so
 * callers can reach them without lookups. A concrete subclass supplies the views through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends androidx.databinding.ViewDataBinding {
  public static final int NO_FLAGS = 0;

  public final CardView cardView;
  public final AppCompatTextView titleView;
  public final AppCompatImageView imageView;
  public final RadioGroup radioGroup;
  public final NestedScrollView scrollView;
  public final RecyclerView recyclerView;
  public final AppCompatTextView subtitleView;
  public final ConstraintLayout rootLayout;

  public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView titleView, AppCompatImageView imageView,
      ConstraintLayout layout, ConstraintLayout layoutTwo, RadioGroup radioGroup,
      NestedScrollView scrollView, RecyclerView recyclerView, AppCompatTextView subtitleView,
      View divider, ConstraintLayout rootLayout) {
    // The binding component, root view and local field count are handled by ViewDataBinding. This
    // class adds no state beyond the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
  }
}
