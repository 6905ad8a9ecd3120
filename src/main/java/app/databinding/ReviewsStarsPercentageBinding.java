/*
 * Binds a LinearLayout that includes the same star-rating child layout five times and fills each
 * child's rating text from string resources. Each child is observed as local field 0 to 4, and a
 * change to its field 0 sets bit 0x1 to 0x10 in dirtyFlags; bit 0x20 marks a full invalidation.
 * executeBindings takes a copy of the flags and clears them under the lock. It sets the rating
 * texts only on a full invalidation and then runs the pending bindings of every child.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.R;

public final class ReviewsStarsPercentageBinding extends MultiSectionBinding {
  /**
   * Six slots: slot 0 is the root LinearLayout and slots 1 to 5 are the five included children
   * registered in the static block.
   */
  public static final ViewDataBinding.IncludedLayouts includes =
      new ViewDataBinding.IncludedLayouts(6);

  public long dirtyFlags;

  static {
    includes.setIncludes(0, new String[]{"item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child", "item_reviews_stars_percentage_child"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.item_reviews_stars_percentage_child, R.layout.item_reviews_stars_percentage_child, R.layout.item_reviews_stars_percentage_child, R.layout.item_reviews_stars_percentage_child, R.layout.item_reviews_stars_percentage_child});
  }

  public ReviewsStarsPercentageBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, null));
  }

  private ReviewsStarsPercentageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The children are passed in reverse slot order, bindings[5] first down to bindings[1]; 5 is
    // the number of observed local fields, one per child.
    super(bindingComponent, root, 5, (StarRatingBinding) bindings[5], (StarRatingBinding) bindings[4], (StarRatingBinding) bindings[3], (StarRatingBinding) bindings[2], (StarRatingBinding) bindings[1]);
    this.dirtyFlags = -1L;
    final LinearLayout mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
    if (this.sectionOne != null) {
      setContainedBinding(this.sectionOne);
    }
    if (this.sectionTwo != null) {
      setContainedBinding(this.sectionTwo);
    }
    if (this.sectionThree != null) {
      setContainedBinding(this.sectionThree);
    }
    if (this.sectionFour != null) {
      setContainedBinding(this.sectionFour);
    }
    if (this.sectionFive != null) {
      setContainedBinding(this.sectionFive);
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x20 instead of OR-ing it in: this is the full-invalidation bit that makes
      // executeBindings reapply all five rating texts. The children are invalidated as well so
      // their own views rebind.
      this.dirtyFlags = 32L;
    }
    sectionFive.invalidateAll();
    sectionFour.invalidateAll();
    sectionThree.invalidateAll();
    sectionTwo.invalidateAll();
    sectionOne.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are checked first, under the lock; the children are asked only when
    // nothing is pending here.
    if (sectionFive.hasPendingBindings()) {
      return true;
    }
    if (sectionFour.hasPendingBindings()) {
      return true;
    }
    if (sectionThree.hasPendingBindings()) {
      return true;
    }
    if (sectionTwo.hasPendingBindings()) {
      return true;
    }
    if (sectionOne.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the observed field order, 0 for sectionOne up to 4 for sectionFive;
    // returning true tells the framework a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeSectionOne((StarRatingBinding) object, fieldId);
      case 1 :
        return onChangeSectionTwo((StarRatingBinding) object, fieldId);
      case 2 :
        return onChangeSectionThree((StarRatingBinding) object, fieldId);
      case 3 :
        return onChangeSectionFour((StarRatingBinding) object, fieldId);
      case 4 :
        return onChangeSectionFive((StarRatingBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSectionOne(StarRatingBinding SectionOne, int fieldId) {
    // Only field ID 0 from the child counts as a change here; it sets 0x1, and the other handlers
    // use 0x2, 0x4, 0x8 and 0x10 in turn.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSectionTwo(StarRatingBinding SectionTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSectionThree(StarRatingBinding SectionThree, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSectionFour(StarRatingBinding SectionFour, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSectionFive(StarRatingBinding SectionFive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing inside the lock means a change flagged during the bind below sets
      // bits in the cleared field and triggers the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after invalidateAll the copy is 0x20, so all five texts are set. A later change on
    // sectionTwo gives 0x2; since 0x2 & 0x20 is 0, the texts stay as they are and only the
    // children run.
    if ((dirtyFlags & 0x20L) != 0) {
      this.sectionOne.setRatingText(getRoot().getResources().getString(R.string.star_rating_1));
      this.sectionTwo.setRatingText(getRoot().getResources().getString(R.string.star_rating_2));
      this.sectionThree.setRatingText(getRoot().getResources().getString(R.string.star_rating_3));
      this.sectionFour.setRatingText(getRoot().getResources().getString(R.string.star_rating_4));
      this.sectionFive.setRatingText(getRoot().getResources().getString(R.string.star_rating_5));
    }
    // Children run whatever the flags, so pending changes inside them are applied in this same
    // pass.
    executeBindingsOn(sectionFive);
    executeBindingsOn(sectionFour);
    executeBindingsOn(sectionThree);
    executeBindingsOn(sectionTwo);
    executeBindingsOn(sectionOne);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
