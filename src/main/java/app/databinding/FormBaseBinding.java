/*
 * Declares the abstract base for a data-bound form layout with a header input binding, a footer
 * binding and a RecyclerView. It also holds nine public variable fields, each paired with an
 * abstract setter that subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.DeliveryOption;

abstract public class FormBaseBinding extends androidx.databinding.ViewDataBinding {
  /**
   * These fields are public and mutable, and the abstract setters are each value's subclass hook;
   * the Boolean fields can be null as well as true or false.
   */
  public String helperText;

  public String firstValue;

  public Boolean enabledState;

  public Boolean visibleState;

  public DeliveryOption formState;

  public Boolean requiredState;

  public String labelText;

  public String hintText;

  public String error;

  public final InputFieldBinding headerView;

  public final TitledTextBinding footerView;

  public final RecyclerView listView;

  /** The list shows address suggestions in the address form. */
  public final RecyclerView rvAddressSuggestion;

  public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputFieldBinding headerView, TitledTextBinding footerView, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.footerView = footerView;
    this.listView = listView;
    // rvAddressSuggestion is the same RecyclerView object as listView, not a second list.
    this.rvAddressSuggestion = listView;
  }

  public abstract void setHelperText(String helperText);

  public abstract void setFirstValue(String firstValue);

  public abstract void setEnabledState(Boolean enabledState);

  public abstract void setVisibleState(Boolean visibleState);

  public abstract void setFormState(DeliveryOption formState);

  public abstract void setRequiredState(Boolean requiredState);

  public abstract void setLabelText(String labelText);

  public abstract void setHintText(String hintText);

  public abstract void setError(String error);
}
