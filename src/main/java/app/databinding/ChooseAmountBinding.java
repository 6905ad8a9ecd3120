/*
 * Binds the choose-amount payment screen: the constructor gathers its views for the shared base
 * and starts a full rebind, and executeBindings marks the minimum-payment and full-balance
 * sections selected from the view model's two LiveData flags. A new view model or a change in
 * either flag sets dirty and leads to another executeBindings, which observes the current flags
 * again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.balance.BalancePaymentViewModel;
import uk.co.ralvavio.nbrownapp.R;

/**
 * Binding of fragment_make_a_payment_choose_amount: finds the views of the choose-amount screen
 * and holds its view model, whose chosen amount it shows.
 */
public class ChooseAmountBinding extends DetailsBindingBase {
  /** Whether the sections are to show again which amount is chosen. */
  private boolean dirty;

  public ChooseAmountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two local fields match the two LiveData registered in executeBindings; the nulls fill
    // base-class slots for views this layout does not bind.
    super(bindingComponent, root, 2, root.findViewById(R.id.submit_button),
        root.findViewById(R.id.section_one), root.findViewById(R.id.section_two),
        root.findViewById(R.id.section_three), null, root.findViewById(R.id.icon_one),
        root.findViewById(R.id.icon_two), root.findViewById(R.id.icon_three), null, null,
        ChooseAmountSummaryBinding.bind(root.findViewById(R.id.summary_view)), null, null, null,
        root.findViewById(R.id.title_text), null, root.findViewById(R.id.subtitle_text), null, null,
        null, null, null, null, root.findViewById(R.id.toolbar_button),
        root.findViewById(R.id.toolbar_secondary_button));
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable BalancePaymentViewModel viewModel) {
    this.viewModel = viewModel;
    invalidateAll();
  }

  /** Draws the chosen amount's section (the minimum or the full balance) selected, following the choice. */
  @Override
  protected void executeBindings() {
    dirty = false;
    MutableLiveData<Boolean> minimum = viewModel != null ? viewModel.getMinimumPaymentSelected() : null;
    MutableLiveData<Boolean> full = viewModel != null ? viewModel.getCurrentBalancePaymentSelected() : null;
    // Registering slots 0 and 1 makes a later change in either flag reach onFieldChange; passing
    // null drops the old observation.
    updateLiveDataRegistration(0, minimum);
    updateLiveDataRegistration(1, full);
    // A null view model, a null LiveData, or a null or false value all leave the section
    // unselected.
    sectionOne.setSelected(minimum != null && Boolean.TRUE.equals(minimum.getValue()));
    sectionTwo.setSelected(full != null && Boolean.TRUE.equals(full.getValue()));
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any field change marks the whole binding dirty; returning true tells the base class to
    // schedule a rebind.
    dirty = true;
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id is not checked: any BalancePaymentViewModel is taken and any other object is refused.
    if (variable instanceof BalancePaymentViewModel) {
      setViewModel((BalancePaymentViewModel) variable);
      return true;
    }
    return false;
  }
}
