package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import address.AddressFieldsState;

/**
 * Base for the filter and sort header binding. It holds one included layout per filter plus the
 * sort spinner.
 */
public abstract class IncludeAddressManualInputBinding extends ViewDataBinding {

  // views
  @NonNull
  public final InputFieldBinding sizeFilter;
  @NonNull
  public final InputFieldBinding brandFilter;
  @NonNull
  public final InputFieldBinding priceFilter;
  /**
   * Category and rating are IncludeCheckoutInputBoxShorterBinding includes, while the other
   * filters are InputFieldBinding. They expose different views.
   */
  @NonNull
  public final IncludeCheckoutInputBoxShorterBinding categoryFilter;
  @NonNull
  public final InputFieldBinding colourFilter;
  @NonNull
  public final InputFieldBinding materialFilter;
  @NonNull
  public final InputFieldBinding styleFilter;
  @NonNull
  public final IncludeCheckoutInputBoxShorterBinding ratingFilter;
  @NonNull
  public final InputFieldBinding sortFilter;
  @NonNull
  public final AppCompatSpinner sortSpinner;
  @NonNull
  public final AppCompatTextView titleText;
  // variables
  public Boolean hasFilter;
  public Boolean hasSort;
  public AddressFieldsState filterOption;
  public AddressFieldsState sortOption;
  public AddressFieldsState layoutOption;
  public AddressFieldsState viewOption;

  /**
   * Nine filter arguments in a row are of two types, so a swap between same-typed filters compiles
   * silently. Order must match the subclass call.
   */
  public IncludeAddressManualInputBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, InputFieldBinding sizeFilter, InputFieldBinding brandFilter,
      InputFieldBinding priceFilter, IncludeCheckoutInputBoxShorterBinding categoryFilter,
      InputFieldBinding colourFilter, InputFieldBinding materialFilter,
      InputFieldBinding styleFilter, IncludeCheckoutInputBoxShorterBinding ratingFilter,
      InputFieldBinding sortFilter, AppCompatSpinner sortSpinner,
      AppCompatTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.sizeFilter = sizeFilter;
    this.brandFilter = brandFilter;
    this.priceFilter = priceFilter;
    this.categoryFilter = categoryFilter;
    this.colourFilter = colourFilter;
    this.materialFilter = materialFilter;
    this.styleFilter = styleFilter;
    this.ratingFilter = ratingFilter;
    this.sortFilter = sortFilter;
    this.sortSpinner = sortSpinner;
    this.titleText = titleText;
  }

  public abstract void setHasFilter(@Nullable Boolean hasFilter);

  public abstract void setHasSort(@Nullable Boolean hasSort);

  public abstract void setFilterOption(@Nullable AddressFieldsState filterOption);

  public abstract void setSortOption(@Nullable AddressFieldsState sortOption);

  public abstract void setLayoutOption(@Nullable AddressFieldsState layoutOption);

  public abstract void setViewOption(@Nullable AddressFieldsState viewOption);
}
