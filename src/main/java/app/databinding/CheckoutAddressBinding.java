/*
 * Binds an address step to nine values set through typed setters. The step is made of an included
 * input box (header), an included confirmed-address box (footer) and a suggestion list. Each
 * setter stores its value, sets its bit in dirtyFlags under the object lock, announces its
 * property id and requests a rebind. executeBindings then snapshots and clears the bits, masks
 * them per target, and pushes only what changed into the included bindings and setVisible.
 * invalidateAll sets 0x800, which every mask contains, forcing a full pass.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;


import app.checkout.DeliveryOption;

import uk.co.ralvavio.nbrownapp.R;

public final class CheckoutAddressBinding extends FormBaseBinding {
  /**
   * Slot 0, the root layout, hosts two includes. setIncludes places them in binding slots 2 and 3,
   * which the constructor casts to the header and footer bindings.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
  /**
   * Stays null until the first full pass of executeBindings.
   */
  public TextInputCallback previousInputListener;
  /**
   * Created with 25, the same number setFirstValue passes to notifyPropertyChanged.
   */
  public final TextInputCallback inputListener = new TextInputCallback(
              this,
              25);
  public long dirtyFlags;

  public final LinearLayoutCompat rootLayout;

  static {
    String[] layoutNames = {"include_checkout_input_box", "include_address_confirmed_box"};
    INCLUDED_LAYOUTS.setIncludes(0,
        layoutNames, new int[]{2, 3},
        new int[]{R.layout.include_checkout_input_box, R.layout.include_address_confirmed_box});
  }

  public CheckoutAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings fills four slots: 0 is the root LinearLayoutCompat, 1 the suggestion
    // RecyclerView, and 2 and 3 the included bindings.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, CheckoutAddressBinding.INCLUDED_LAYOUTS, null));
  }

  private CheckoutAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 2 is the count of observed local fields, matching ids 0 (footer) and 1 (header) in
    // onFieldChange.
    super(bindingComponent, view, 2, (InputFieldBinding) bindings[2], (TitledTextBinding) bindings[3], (RecyclerView) bindings[1]);
    // All bits set until invalidateAll() resets them to 0x800.
    this.dirtyFlags = -1;
    androidx.databinding.ViewDataBinding header = this.headerView;
    // Each included binding gets this as its containing binding; a null one is skipped.
    if (header != null) {
      setContainedBinding(header);
    }
    androidx.databinding.ViewDataBinding footer = this.footerView;
    if (footer != null) {
      setContainedBinding(footer);
    }
    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[0];
    this.rootLayout = linearLayoutCompat;
    linearLayoutCompat.setTag(null);
    this.listView.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the -1 with 0x800 and requests the first rebind, which applies every binding plus
    // the one-time header setup.
    invalidateAll();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the footer and 1 is the header, and any other id is ignored. Only a change
    // with fieldId 0 sets a bit (1 for the footer, 2 for the header) and returns true.
    if (localFieldId == 0) {
      return onChangeFooterView((TitledTextBinding) object, fieldId);
    }
    if (localFieldId != 1) {
      return false;
    }
    return onChangeHeaderView((InputFieldBinding) object, fieldId);
  }

  private boolean onChangeFooterView(TitledTextBinding titledTextBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeaderView(InputFieldBinding inputFieldBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    this.headerView.setLifecycleOwner(owner);
    this.footerView.setLifecycleOwner(owner);
  }

  @Override
  public final void setFirstValue(String value) {
    // The header text: bit 8, property 25.
    this.firstValue = value;
    synchronized (this) {
      this.dirtyFlags |= 8;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }

  @Override
  public final void setEnabledState(Boolean bool) {
    // Header shown, confirmed box hidden: bit 128, property 29.
    this.enabledState = bool;
    synchronized (this) {
      this.dirtyFlags |= 128;
    }
    notifyPropertyChanged(29);
    requestRebind();
  }

  @Override
  public final void setHintText(String value) {
    // The confirmed box's third text: bit 512, property 7.
    this.hintText = value;
    synchronized (this) {
      this.dirtyFlags |= 512;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void setError(String value) {
    // The header's error: bit 32, property 10.
    this.error = value;
    synchronized (this) {
      this.dirtyFlags |= 32;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final void setHelperText(String value) {
    // The header's label: bit 256, property 24.
    this.helperText = value;
    synchronized (this) {
      this.dirtyFlags |= 256;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final void setLabelText(String value) {
    // The confirmed box's second text: bit 16, property 6.
    this.labelText = value;
    synchronized (this) {
      this.dirtyFlags |= 16;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public final void setVisibleState(Boolean bool) {
    // Suggestion list allowed: bit 4, property 30.
    this.visibleState = bool;
    synchronized (this) {
      this.dirtyFlags |= 4;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }

  @Override
  public final void setRequiredState(Boolean bool) {
    // Whole box shown: bit 64, property 36.
    this.requiredState = bool;
    synchronized (this) {
      this.dirtyFlags |= 64;
    }
    notifyPropertyChanged(36);
    requestRebind();
  }

  @Override
  public final void setFormState(DeliveryOption deliveryOption) {
    // Passed to the header: bit 1024, property 38.
    this.formState = deliveryOption;
    synchronized (this) {
      this.dirtyFlags |= 1024;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirty;
    synchronized (this) {
      // Reading and clearing the bits under the lock means a setter that runs during this pass
      // sets fresh bits and causes another pass, so its change is not lost.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Boolean editableValue = this.visibleState;
    String headingValue = this.firstValue;
    String postcodeValue = this.labelText;
    String cityValue = this.error;
    Boolean hasAddressValue = this.requiredState;
    Boolean showAlternateValue = this.enabledState;
    String labelValue = this.helperText;
    String countryValue = this.hintText;
    DeliveryOption deliveryOption = this.formState;
    // Each mask selects the dirty bits of the properties a binding depends on.
    long editableDirty = dirty & 0x884L;
    boolean isEditable;
    // 0x884 covers the full-refresh bit, enabledState (128) and visibleState (4). Derived bit
    // 0x2000 records that visibleState unboxed to true, and 0x1000 that it did not. safeUnbox
    // turns a null Boolean into false.
    if (editableDirty != 0L) {
      isEditable = safeUnbox(editableValue);
      if (editableDirty != 0L) {
        if (isEditable) {
          dirty |= 0x2000L;
        } else {
          dirty |= 0x1000L;
        }
      }
    } else {
      isEditable = false;
    }
    long headingDirty = dirty & 0x808L;
    long postcodeDirty = dirty & 0x810L;
    long cityDirty = dirty & 0x820L;
    long hasAddressDirty = dirty & 0x840L;
    boolean addressVisible = hasAddressDirty != 0L ? safeUnbox(hasAddressValue) : false;
    long alternateDirty = dirty & 0x880L;
    boolean alternateShown;
    boolean alternateHidden;
    if (alternateDirty != 0L) {
      alternateShown = safeUnbox(showAlternateValue);
      alternateHidden = safeUnbox(!alternateShown);
    } else {
      alternateShown = false;
      alternateHidden = false;
    }
    long labelDirty = dirty & 0x900L;
    long countryDirty = dirty & 0xa00L;
    long optionDirty = dirty & 0xc00L;
    // Wherever headerVisible is used, it equals enabledState unboxed. With 0x2000 set it is read
    // directly; otherwise it is used only under 0x880, where alternateShown already holds that
    // value.
    boolean headerVisible = (dirty & 0x2000L) != 0L ? safeUnbox(showAlternateValue) : alternateShown;
    long listDirty = 0x884L & dirty;
    // The list is made visible only when visibleState and enabledState are both true. For example,
    // visibleState true with enabledState null or false gives false.
    boolean listVisible = listDirty != 0L && isEditable ? headerVisible : false;
    if (labelDirty != 0L) {
      this.headerView.setLabel(labelValue);
    }
    long initialDirty = dirty & 0x800L;
    // Work gated on 0x800 alone runs once per invalidateAll. It sets the fixed hint text, hooks up
    // the inverse listener, sets the Done IME action and a 30-character limit, and sets the
    // footer's first text.
    if (initialDirty != 0L) {
      this.headerView.setHint(getRoot().getResources().getString(R.string.address_auto_hint));
      setBindingInverseListener(this.headerView, this.previousInputListener, this.inputListener);
      this.headerView.setImeOptions(EditorInfo.IME_ACTION_DONE);
      this.headerView.setMaxLength(30);
      this.footerView.setFirstText(getRoot().getResources().getString(R.string.address_change_address));
    }
    if (headingDirty != 0L) {
      this.headerView.setValue(headingValue);
    }
    if (optionDirty != 0L) {
      this.headerView.setIcon(deliveryOption);
    }
    if (cityDirty != 0L) {
      this.headerView.setError(cityValue);
    }
    if (alternateDirty != 0L) {
      BindingAdapters.setVisible(this.headerView.getRoot(), headerVisible);
      BindingAdapters.setVisible(this.footerView.getRoot(), alternateHidden);
    }
    if (countryDirty != 0L) {
      this.footerView.setThirdText(countryValue);
    }
    if (postcodeDirty != 0L) {
      this.footerView.setSecondText(postcodeValue);
    }
    if (hasAddressDirty != 0L) {
      BindingAdapters.setVisible(this.rootLayout, addressVisible);
    }
    if (listDirty != 0L) {
      BindingAdapters.setVisible(this.listView, listVisible);
    }
    if (initialDirty != 0L) {
      // Remembered so the next full refresh passes setBindingInverseListener the listener in place.
      this.previousInputListener = this.inputListener;
    }
    // The included bindings then apply their own pending changes, including the values just passed
    // to them.
    executeBindingsOn(this.headerView);
    executeBindingsOn(this.footerView);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Pending work exists if any own bit is set or either included binding still has work.
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return this.headerView.hasPendingBindings() || this.footerView.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x800 is the full-refresh bit that every mask in executeBindings() includes.
      this.dirtyFlags = 2048L;
    }
    // Each included binding gets its own full refresh, which the executeBindingsOn calls at the
    // end of executeBindings carry out.
    this.headerView.invalidateAll();
    this.footerView.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No value can be set by id here; every value goes through the typed setters.
        return false;
    }
}
