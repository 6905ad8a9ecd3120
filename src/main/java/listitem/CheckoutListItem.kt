package listitem

import app.content.model.BagObject

/** A row of the order confirmation's list: its view type (as CheckoutConfirmationAdapter takes it) and, for an item row, the bag item. */
class CheckoutListItem(val viewType: Int, val item: BagObject? = null)
