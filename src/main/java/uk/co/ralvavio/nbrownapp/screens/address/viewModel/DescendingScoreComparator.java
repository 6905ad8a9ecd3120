/*
 * Orders address changes so selected ones come first, by comparing o2's isSelected against o1's.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel;

import java.util.Comparator;

import address.AddressChange;

public final class DescendingScoreComparator implements Comparator<AddressChange> {
    @Override
    public int compare(AddressChange o1, AddressChange o2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(o2.isSelected(),o1.isSelected());
    }
}
