/*
 * Binds click-and-collect map details from a CheckoutViewModel into five text views, using six
 * String LiveData values reached through getClickAndCollectState(). Five of the values set a
 * label's text and one sets labelThree's content description. Changes arrive through
 * onFieldChange() or setViewModel(), which OR a bit into dirtyFlags and request a rebind.
 * executeBindings() then snapshots and clears the flags under the object lock, re-reads only the
 * dirty values, re-registers their LiveData observers and pushes the text through
 * BindingAdapters.setText. Bits 0x1 to 0x20 are the six LiveData slots, 0x40 the view model and
 * 0x80 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.clickcollect.model.ClickAndCollectViewModel;

import app.databinding.adapters.BindingAdapters;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

public final class CcMapBinding extends OrderSummaryBinding {
  /**
   * Maps the two title views, which have ids but no binding expressions, to slots 6 and 7 of the
   * boundView array built by mapBindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.tv_cc_map_address_title, 6);
    sViewsWithIds.put(ResourceIds.tv_cc_map_opening_title, 7);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll() then replaces this with 0x80,
   * which every update mask in executeBindings() includes, so the first pass binds all views.
   */
  public long dirtyFlags = -1L;

  public CcMapBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight is the boundView array length: slot 0 is the root ConstraintLayout, slots 1 to 5 are
    // the expression-bound labels, and 6 and 7 are the id-only titles.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private CcMapBinding(DataBindingComponent bindingComponent, View _root, Object[] boundView) {
    // 6 is the number of observed LiveData slots, one per case in onFieldChange(). The boundView
    // indices are positional, so swapping two of them shows text in the wrong view.
    super(bindingComponent, _root, 6, (androidx.appcompat.widget.AppCompatTextView) boundView[4],
        (androidx.appcompat.widget.AppCompatTextView) boundView[6],
        (androidx.appcompat.widget.AppCompatTextView) boundView[3],
        (androidx.appcompat.widget.AppCompatTextView) boundView[2],
        (androidx.appcompat.widget.AppCompatTextView) boundView[5],
        (androidx.appcompat.widget.AppCompatTextView) boundView[7],
        (androidx.appcompat.widget.AppCompatTextView) boundView[1]);
    // Clears the tags that mapBindings used to locate the bound views, now that the binding holds
    // them directly.
    this.labelFour.setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    this.labelFive.setTag(null);
    ((ConstraintLayout) boundView[0]).setTag(null);
    // Storing this binding as the root's tag under androidx.databinding.library.R.id.dataBinding lets code holding
    // only the view retrieve the binding.
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first full bind, so the views pick up the view model's values once one is set
    // and the pending rebind runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. Because 0x80 is in every mask, any bits it discards would have
      // been rebound anyway.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True while any flag bit remains, that is, until executeBindings() takes and clears the
      // snapshot.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable CheckoutViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x40 is in every update mask, so swapping the view model re-reads all six LiveData
      // sources and re-registers their observers.
      dirtyFlags |= 0x40L;
    }
    // Notifies listeners of bindable property id 55 before scheduling the rebind.
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration() in executeBindings(). Slots
    // 0 to 5 set bits 0x1 to 0x20 in order, and any other id returns false, so no rebind is
    // requested.
    switch (localFieldId) {
      case 0 ->
      {
        return onChangeViewModelClickAndCollectStateMapDetailsShopName((MutableLiveData<String>) object, fieldId);
      }
      case 1 ->
      {
        return onChangeViewModelClickAndCollectStateMapDetailsFullAddress((MutableLiveData<String>) object, fieldId);
      }
      case 2 ->
      {
        return onChangeViewModelClickAndCollectStateMapDetailsAddressLineTwoText((MutableLiveData<String>) object, fieldId);
      }
      case 3 ->
      {
        return onChangeViewModelClickAndCollectStateMapDetailsClosingTimeRead((MutableLiveData<String>) object, fieldId);
      }
      case 4 ->
      {
        return onChangeViewModelClickAndCollectStateMapDetailsOpeningDateTimeDisplay((MutableLiveData<String>) object, fieldId);
      }
      case 5 ->
      {
        return onChangeViewModelClickAndCollectStateMapDetailsDistanceMiles((MutableLiveData<String>) object, fieldId);
      }
      default -> {
        return false;
      }
    }
  }

  private boolean onChangeViewModelClickAndCollectStateMapDetailsShopName(
      MutableLiveData<String> viewModelClickAndCollectStateMapDetailsShopName, int fieldId) {
    // Only fieldId 0 marks the slot dirty. For any other fieldId the change is ignored, and false
    // tells the base class that no rebind is needed.
    if (fieldId == 0) {
      synchronized (this) {
        // 0x1 is part of mask 0xc1, which rebinds labelFive with the shop name.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelClickAndCollectStateMapDetailsFullAddress(
      MutableLiveData<String> viewModelClickAndCollectStateMapDetailsFullAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x2 is part of mask 0xc2, which rebinds labelFour's text.
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelClickAndCollectStateMapDetailsAddressLineTwoText(
      MutableLiveData<String> viewModelClickAndCollectStateMapDetailsAddressLineTwoText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x4 is part of mask 0xc4, which rebinds labelTwo from the LiveData returned by
        // getMapDetailsIconText().
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelClickAndCollectStateMapDetailsClosingTimeRead(
      MutableLiveData<String> viewModelClickAndCollectStateMapDetailsClosingTimeRead, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x8 is part of mask 0xc8, which updates only labelThree's content description, not its
        // text; the value is read from getMapDetailsOpeningTimeRead().
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelClickAndCollectStateMapDetailsOpeningDateTimeDisplay(
      MutableLiveData<String> viewModelClickAndCollectStateMapDetailsOpeningDateTimeDisplay,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x10 is part of mask 0xd0, which rebinds labelThree's text.
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelClickAndCollectStateMapDetailsDistanceMiles(
      MutableLiveData<String> viewModelClickAndCollectStateMapDetailsDistanceMiles, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x20 is part of mask 0xe0, which rebinds labelOne.
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives mid-bind sets fresh bits and
    // triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<String> viewModelClickAndCollectStateMapDetailsOpeningDateTimeDisplay = null;
    androidx.lifecycle.MutableLiveData<String> viewModelClickAndCollectStateMapDetailsDistanceMiles = null;
    androidx.lifecycle.MutableLiveData<String> viewModelClickAndCollectStateMapDetailsShopName = null;
    androidx.lifecycle.MutableLiveData<String> viewModelClickAndCollectStateMapDetailsClosingTimeRead = null;
    androidx.lifecycle.MutableLiveData<String> viewModelClickAndCollectStateMapDetailsAddressLineTwoText = null;
    java.lang.String viewModelClickAndCollectStateMapDetailsOpeningDateTimeDisplayGet = null;
    java.lang.String viewModelClickAndCollectStateMapDetailsAddressLineTwoTextGet = null;
    java.lang.String viewModelClickAndCollectStateMapDetailsDistanceMilesGet = null;
    java.lang.String viewModelClickAndCollectStateMapDetailsShopNameGet = null;
    androidx.lifecycle.MutableLiveData<String> viewModelClickAndCollectStateMapDetailsFullAddress = null;
    java.lang.String viewModelClickAndCollectStateMapDetailsFullAddressGet = null;
    java.lang.String viewModelClickAndCollectStateMapDetailsClosingTimeReadGet = null;
    ClickAndCollectViewModel viewModelClickAndCollectState = null;
    // Read once into a local, so a concurrent setViewModel() cannot switch models halfway through
    // this pass.
    CheckoutViewModel viewModel = this.viewModel;

    // 0xff covers every bit. With nothing dirty, no LiveData is read and every view write below is
    // skipped as well.
    if ((dirtyFlags & 0xffL) != 0) {

      // With a null view model, the state, LiveData and string locals all stay null, so the dirty
      // views are handed null text.
      if (viewModel != null) {
        // read viewModel.clickAndCollectState
        viewModelClickAndCollectState = viewModel.getClickAndCollectState();
      }
      // Example: if only the shop name changed, the flags are 0x01. 0x01 & 0xc1 is nonzero but
      // 0x01 & 0xc2 is zero, so only this block and labelFive's write run.
      if ((dirtyFlags & 0xc1L) != 0) {

        if (viewModelClickAndCollectState != null) {
          // read viewModel.clickAndCollectState.mapDetailsShopName
          viewModelClickAndCollectStateMapDetailsShopName = viewModelClickAndCollectState.getMapDetailsShopName();
        }
        // Re-registering even when the LiveData is null replaces whatever slot 0 observed before,
        // so a source from an earlier state stops triggering rebinds.
        updateLiveDataRegistration(0, viewModelClickAndCollectStateMapDetailsShopName);

        if (viewModelClickAndCollectStateMapDetailsShopName != null) {
          // read viewModel.clickAndCollectState.mapDetailsShopName.getValue()
          viewModelClickAndCollectStateMapDetailsShopNameGet = viewModelClickAndCollectStateMapDetailsShopName.getValue();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {

        if (viewModelClickAndCollectState != null) {
          // read viewModel.clickAndCollectState.mapDetailsFullAddress
          viewModelClickAndCollectStateMapDetailsFullAddress = viewModelClickAndCollectState.getMapDetailsFullAddress();
        }
        updateLiveDataRegistration(1, viewModelClickAndCollectStateMapDetailsFullAddress);

        if (viewModelClickAndCollectStateMapDetailsFullAddress != null) {
          // read viewModel.clickAndCollectState.mapDetailsFullAddress.getValue()
          viewModelClickAndCollectStateMapDetailsFullAddressGet = viewModelClickAndCollectStateMapDetailsFullAddress.getValue();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {

        if (viewModelClickAndCollectState != null) {
          // read viewModel.clickAndCollectState.mapDetailsAddressLineTwoText
          viewModelClickAndCollectStateMapDetailsAddressLineTwoText = viewModelClickAndCollectState.getMapDetailsIconText();
        }
        updateLiveDataRegistration(2, viewModelClickAndCollectStateMapDetailsAddressLineTwoText);


        if (viewModelClickAndCollectStateMapDetailsAddressLineTwoText != null) {
          // read viewModel.clickAndCollectState.mapDetailsAddressLineTwoText.getValue()
          viewModelClickAndCollectStateMapDetailsAddressLineTwoTextGet = viewModelClickAndCollectStateMapDetailsAddressLineTwoText.getValue();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {

        if (viewModelClickAndCollectState != null) {
          // read viewModel.clickAndCollectState.mapDetailsClosingTimeRead
          viewModelClickAndCollectStateMapDetailsClosingTimeRead = viewModelClickAndCollectState.getMapDetailsOpeningTimeRead();
        }
        updateLiveDataRegistration(3, viewModelClickAndCollectStateMapDetailsClosingTimeRead);

        if (viewModelClickAndCollectStateMapDetailsClosingTimeRead != null) {
          // read viewModel.clickAndCollectState.mapDetailsClosingTimeRead.getValue()
          viewModelClickAndCollectStateMapDetailsClosingTimeReadGet = viewModelClickAndCollectStateMapDetailsClosingTimeRead.getValue();
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {

        if (viewModelClickAndCollectState != null) {
          // read viewModel.clickAndCollectState.mapDetailsOpeningDateTimeDisplay
          viewModelClickAndCollectStateMapDetailsOpeningDateTimeDisplay = viewModelClickAndCollectState.getMapDetailsOpeningDateTimeDisplay();
        }
        updateLiveDataRegistration(4, viewModelClickAndCollectStateMapDetailsOpeningDateTimeDisplay);

        if (viewModelClickAndCollectStateMapDetailsOpeningDateTimeDisplay != null) {
          // read viewModel.clickAndCollectState.mapDetailsOpeningDateTimeDisplay.getValue()
          viewModelClickAndCollectStateMapDetailsOpeningDateTimeDisplayGet = viewModelClickAndCollectStateMapDetailsOpeningDateTimeDisplay.getValue();
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {

        if (viewModelClickAndCollectState != null) {
          // read viewModel.clickAndCollectState.mapDetailsDistanceMiles
          viewModelClickAndCollectStateMapDetailsDistanceMiles = viewModelClickAndCollectState.getMapDetailsDistanceMiles();
        }
        updateLiveDataRegistration(5, viewModelClickAndCollectStateMapDetailsDistanceMiles);

        if (viewModelClickAndCollectStateMapDetailsDistanceMiles != null) {
          // read viewModel.clickAndCollectState.mapDetailsDistanceMiles.getValue()
          viewModelClickAndCollectStateMapDetailsDistanceMilesGet = viewModelClickAndCollectStateMapDetailsDistanceMiles.getValue();
        }
      }
    }
    // View writes run after all the reads, each gated by the same mask as its read, so an
    // unchanged view is left untouched.
    if ((dirtyFlags & 0xc2L) != 0) {

      BindingAdapters.setText(this.labelFour, viewModelClickAndCollectStateMapDetailsFullAddressGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      BindingAdapters.setText(this.labelOne, viewModelClickAndCollectStateMapDetailsDistanceMilesGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      BindingAdapters.setText(this.labelTwo, viewModelClickAndCollectStateMapDetailsAddressLineTwoTextGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      BindingAdapters.setText(this.labelThree, viewModelClickAndCollectStateMapDetailsOpeningDateTimeDisplayGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      // The content description is set only when getBuildSdkInt() reports 4 or above; otherwise
      // the value read for it is discarded.
      if (getBuildSdkInt() >= 4) {
        this.labelThree.setContentDescription(viewModelClickAndCollectStateMapDetailsClosingTimeReadGet);
      }
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      BindingAdapters.setText(this.labelFive, viewModelClickAndCollectStateMapDetailsShopNameGet);
    }
  }

    /**
     * No variable is accepted by id, so the view model must be supplied through setViewModel().
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
