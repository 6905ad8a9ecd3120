/*
 * Data binding for a layout with one button and two labels, each shown from a string set by its
 * own setter. Each setter stores its string, sets one dirty bit, notifies its property id and asks
 * for a rebind. executeBindings then takes and clears the bits and updates only the views whose
 * mask matches. The bits are 0x1 for the first text, 0x4 for the second, 0x2 for the third and 0x8
 * for a full invalidation.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class TextPairBinding extends app.databinding.TitledTextBinding {
  public long mDirtyFlags = -1L;

  public TextPairBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    // Four slots: root, second label, first label and button. All are tagged in the layout, so no
    // id map is needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.actionButton.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidation bit, which is in all three masks below, so every view is
        // refreshed.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setFirstText(@Nullable java.lang.String FirstText) {
    this.mFirstText = FirstText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setSecondText(@Nullable java.lang.String SecondText) {
    this.mSecondText = SecondText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setThirdText(@Nullable java.lang.String ThirdText) {
    this.mThirdText = ThirdText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The three texts are set through their setters only.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String firstText = mFirstText;
    java.lang.String thirdText = mThirdText;
    java.lang.String secondText = mSecondText;

    // Mask 0x9 is the first-text bit plus the invalidation bit. Example: after only setSecondText
    // the flags are 0x4, so only the 0xc check passes and only firstLabel changes.
    if ((dirtyFlags & 0x9L) != 0) {

        BindingAdapters.setText(this.actionButton, firstText);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The second text goes to firstLabel, and below, the third text goes to secondLabel.
        BindingAdapters.setText(this.firstLabel, secondText);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        BindingAdapters.setText(this.secondLabel, thirdText);
    }
  }

}
