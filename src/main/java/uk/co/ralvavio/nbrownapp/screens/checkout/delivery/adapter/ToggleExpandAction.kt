/*
 * Flips the address list's expanded flag and redraws every row, since the row count changes.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

class ToggleExpandAction(private val adapter: DeliveryAddressAdapter) :
    () -> Unit {
    override fun invoke() {
        adapter.expanded = !adapter.expanded
        adapter.notifyDataSetChanged()
    }
}
