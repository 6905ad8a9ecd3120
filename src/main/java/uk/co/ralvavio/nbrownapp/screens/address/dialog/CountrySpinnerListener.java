package uk.co.ralvavio.nbrownapp.screens.address.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.util.holders.Country;
import uk.co.ralvavio.nbrownapp.StringResourceIds;

/** Listen to Spinner selection changed */
public final class CountrySpinnerListener implements AdapterView.OnItemSelectedListener {

    /** Dialog whose fields are updated */
    public final ManualAddressDialog fragment;

    /**
     * Init
     *
     * @param fragment Target dialog
     */
    public CountrySpinnerListener(ManualAddressDialog fragment) {
        // Selecting a row writes straight into this dialog's view model; no copy of the dialog is
        // kept.
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes Country.values() directly, so spinner rows must follow enum declaration
        // order.
        Country selectedCountry = Country.values()[position];

        // Ireland uses an Eircode; every other selection is treated as the United Kingdom
        if (selectedCountry == Country.IRISH) {
            fragment.getViewModel().getInputField().getCountry().setValue(selectedCountry.getIso());
            fragment.getViewModel().getTitleField().getPostCode().setValue(fragment.getString(StringResourceIds.address_eircode));
        } else {
            // Any non-Irish choice stores the UK ISO and postcode label.
            fragment.getViewModel().getInputField().getCountry().setValue(Country.UK.getIso());
            fragment.getViewModel().getTitleField().getPostCode().setValue(fragment.getString(StringResourceIds.address_postcode));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Stub
    }
}
