/*
 * Builds four saved addresses with only the third one selected, sorts them with
 * DescendingScoreComparator and checks the ids that come out, so the comparator's ranking is
 * tested on plain objects with no screen or back end.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import address.AddressChange
import app.address.AddressDetails2
import app.address.AddressProvider
import org.junit.Assert.assertEquals
import org.junit.Test

/** The saved-address list shows the address selected for delivery first, the others in their order. */
class AddressListOrderTest {
    private fun address(id: String, selected: Boolean) = AddressChange(id, selected, "Sam Smith", object : AddressProvider {
        override val addressDetails = AddressDetails2(addressLine1 = "$id High Street", town = "Leeds", postCode = "LS1 4AB", addressType = "HOME", isTPA = false)
    })

    @Test
    fun selectedAddressComesFirst() {
        val list = listOf(address("1", false), address("2", false), address("3", true), address("4", false))

        val sorted = list.sortedWith(DescendingScoreComparator())

        // Worked case: "3" moves from index 2 to index 0, and 1, 2 and 4 keep the input order
        // because sortedWith is a stable sort.
        assertEquals(listOf("3", "1", "2", "4"), sorted.map { it.id })
    }
}
