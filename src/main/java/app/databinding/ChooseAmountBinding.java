package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.balance.BalancePaymentViewModel;
import uk.co.ralvavio.nbrownapp.R;

/**
 * Binding of fragment_make_a_payment_choose_amount: finds the views of the choose-amount screen
 * and holds its view model.
 */
public class ChooseAmountBinding extends DetailsBindingBase {
  public ChooseAmountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.submit_button),
        root.findViewById(R.id.section_one), root.findViewById(R.id.section_two),
        root.findViewById(R.id.section_three), null, root.findViewById(R.id.icon_one),
        root.findViewById(R.id.icon_two), root.findViewById(R.id.icon_three), null, null,
        ChooseAmountSummaryBinding.bind(root.findViewById(R.id.summary_view)), null, null, null,
        root.findViewById(R.id.title_text), null, root.findViewById(R.id.subtitle_text), null, null,
        null, null, null, null, root.findViewById(R.id.toolbar_button),
        root.findViewById(R.id.toolbar_secondary_button));
  }

  @Override
  public void setViewModel(@Nullable BalancePaymentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {}

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {}

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable instanceof BalancePaymentViewModel) {
      setViewModel((BalancePaymentViewModel) variable);
      return true;
    }
    return false;
  }
}
