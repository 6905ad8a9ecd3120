/*
 * Abstract data-binding holder for a page built from a scroll container, two RecyclerViews, a
 * filter bar, an action button and three included sub-bindings for the header, footer and bottom
 * sections. The static inflate delegates to DataBindingUtil, and the returned binding is typed by
 * inference as this class. Subclasses receive every view through the positional constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductPageBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ShippingListBinding bottomSection;

  @NonNull
  public final LinearLayoutCompat filterLayout;

  @NonNull
  public final LayoutReviewRatingsWithBarsBinding footerSection;

  @NonNull
  public final ZaldenexBottomSheetBinding headerSection;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final NestedScrollView scrollContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments are positional, and the two RecyclerViews share a type, so their order decides which
   * one becomes relatedList and which becomes itemsList.
   */
  public ProductPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ConstraintLayout rootLayout,
      ShippingListBinding bottomSection, LayoutReviewRatingsWithBarsBinding footerSection,
      ZaldenexBottomSheetBinding headerSection, LinearLayoutCompat filterLayout,
      RecyclerView relatedList, RecyclerView itemsList, NestedScrollView scrollContainer,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.bottomSection = bottomSection;
    this.footerSection = footerSection;
    this.headerSection = headerSection;
    this.filterLayout = filterLayout;
    this.relatedList = relatedList;
    this.itemsList = itemsList;
    this.scrollContainer = scrollContainer;
  }

  /**
   * DataBindingUtil.inflate inflates the given layout and returns its binding. attachToRoot
   * decides whether the view is added to root at once, and a non-null root supplies layout params
   * either way.
   */
  public static ProductPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, uk.co.ralvavio.nbrownapp.LayoutResources.new_reviews_bottom_sheet, root, attachToRoot);
  }
}
