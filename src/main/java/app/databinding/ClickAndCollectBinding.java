/*
 * Exposes some views of the click-and-collect postcode search as public final fields, while
 * handing every view to CheckoutBinding2 unchanged. A concrete subclass supplies the views found
 * in the layout; this class only stores references, so all state stays in the view tree.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the click-and-collect top include (include_delivery_cc_top): the views of CheckoutBinding2,
 * which the tabbed click-and-collect includes it as, under the names its binding reads them by.
 */
public abstract class ClickAndCollectBinding extends CheckoutBinding2 {
  public final ConstraintLayout postcodePlaceholderLayout;

  public final ConstraintLayout postcodeFilledLayout;

  public final TextInputEditText postcodeSearchInput;

  public final AppCompatTextView enterPostcodeTitleText;

  public final AppCompatTextView noResultFoundText;

  public final AppCompatTextView searchResultsText;

  public final AppCompatTextView tryAnotherPostcodeText;

  /**
   * Takes the views in the base class's order; the buttons, the search layout and the title are
   * passed through without a field here.
   */
  public ClickAndCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton searchButton, AppCompatButton useMyLocationButton,
      AppCompatButton useMyLocationButton2, ConstraintLayout postcodePlaceholderLayout,
      ConstraintLayout postcodeFilledLayout, TextInputEditText postcodeSearchInput,
      TextInputLayout postcodeSearchLayout, AppCompatTextView enterPostcodeTitleText,
      AppCompatTextView noResultFoundText, AppCompatTextView searchResultsText,
      AppCompatTextView titleText, AppCompatTextView tryAnotherPostcodeText) {
    super(_bindingComponent, _root, _localFieldCount, searchButton, useMyLocationButton,
        useMyLocationButton2, postcodePlaceholderLayout, postcodeFilledLayout, postcodeSearchInput,
        postcodeSearchLayout, enterPostcodeTitleText, noResultFoundText, searchResultsText,
        titleText, tryAnotherPostcodeText);
    // Seven of the views are also kept here, so callers reach them as these fields; they are set
    // once and point at the same objects the base class received.
    this.postcodePlaceholderLayout = postcodePlaceholderLayout;
    this.postcodeFilledLayout = postcodeFilledLayout;
    this.postcodeSearchInput = postcodeSearchInput;
    this.enterPostcodeTitleText = enterPostcodeTitleText;
    this.noResultFoundText = noResultFoundText;
    this.searchResultsText = searchResultsText;
    this.tryAnotherPostcodeText = tryAnotherPostcodeText;
  }
}
