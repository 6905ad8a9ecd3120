package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import uk.co.ralvavio.nbrownapp.screens.checkout.NominatedDayClosedCallback

/** Closes the nominated-day sheet the way its close listener does. */
internal fun NominatedDayClosedCallback.close() = onDayClosed()
