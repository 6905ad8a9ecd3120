/*
 * Inflates a shimmer placeholder tile for a RecyclerView and wraps its root. The binding needs no
 * child views, so the only check is on the inflated root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import uk.co.ralvavio.nbrownapp.R;

public final class DummyProductTileCarouselBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  private DummyProductTileCarouselBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyProductTileCarouselBinding inflate(@NonNull LayoutInflater inflater,
      RecyclerView parent) {
    View rootView = inflater.inflate(R.layout.item_dummy_product_tile_carousel, parent, false);
    // Checks the inflater result before the cast; because no id lookup took place, the message
    // names rootView rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShimmerFrameLayout.
    return new DummyProductTileCarouselBinding((ShimmerFrameLayout) rootView);
  }
}
