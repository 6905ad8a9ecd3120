/*
 * Inflates the influencer asset title row, whose layout root is itself an AppCompatTextView, so
 * rootView and titleView refer to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uk.co.ralvavio.nbrownapp.R;

public final class InfluencerAssetTitleBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView titleView;

  private InfluencerAssetTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfluencerAssetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    final View view = inflater.inflate(R.layout.item_influencer_asset_title, parent, false);
    // A null inflation result is reported as a NullPointerException naming rootView, and a root of
    // any other type fails at the cast below.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    AppCompatTextView titleView = (AppCompatTextView) view;

    return new InfluencerAssetTitleBinding(titleView, titleView);
  }
}
