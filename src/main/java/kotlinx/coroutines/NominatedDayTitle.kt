package kotlinx.coroutines

import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.formatNominatedDayTitle

/** The app's nominated-day title of a delivery date (yyyy-MM-dd), as the nominated-day sheet tracks it. */
fun String.toNominatedDayTitle(): String = formatNominatedDayTitle(this)
