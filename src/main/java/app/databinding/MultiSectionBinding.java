/*
 * Abstract data binding base that holds five nested star rating bindings, one per section, and
 * forwards the root and local field count to ViewDataBinding; subclasses supply the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MultiSectionBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below, independent of the five section fields.
   */
  public static final int SECTION_COUNT;

  @NonNull
  public final StarRatingBinding sectionOne;

  @NonNull
  public final StarRatingBinding sectionTwo;

  @NonNull
  public final StarRatingBinding sectionThree;

  @NonNull
  public final StarRatingBinding sectionFour;

  @NonNull
  public final StarRatingBinding sectionFive;

  static {
    SECTION_COUNT = 0;
  }

  public MultiSectionBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final StarRatingBinding sectionOne,
      final StarRatingBinding sectionTwo, final StarRatingBinding sectionThree,
      final StarRatingBinding sectionFour, final StarRatingBinding sectionFive) {
    // The local field count goes through unchanged to ViewDataBinding before the sections are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
  }
}
