/*
 * Builds the other-amount screen's binding by looking up its views by id and wrapping the header
 * and footer includes in bindings of their own. The view model is stored but nothing is bound from
 * it, so the rebind hooks are empty and report no pending work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.balance.BalancePaymentViewModel;
import uk.co.ralvavio.nbrownapp.R;

/**
 * Binding of fragment_other_amount: finds the views of the other-amount screen and holds its view
 * model.
 */
public class OtherAmountBinding extends ProfileFieldsBinding {
  public OtherAmountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields are passed, and the four nulls fill superclass slots that this layout
    // does not look up.
    super(bindingComponent, root, 0, root.findViewById(R.id.amount_edit_text),
        root.findViewById(R.id.left_icon), root.findViewById(R.id.right_icon),
        OtherAmountHeaderBinding.bind(root.findViewById(R.id.header_bar)),
        AmountInfoBoxBinding.bind(root.findViewById(R.id.footer_bar)), null, null, null, null,
        root.findViewById(R.id.progress), root.findViewById(R.id.alert_message));
  }

  @Override
  public void setViewModel(@Nullable BalancePaymentViewModel viewModel) {
    // Only stored: no rebind is requested, since executeBindings writes nothing.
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
    // The variable id is ignored: any BalancePaymentViewModel is taken, and any other value is
    // refused with false.
    if (variable instanceof BalancePaymentViewModel) {
      setViewModel((BalancePaymentViewModel) variable);
      return true;
    }
    return false;
  }
}
