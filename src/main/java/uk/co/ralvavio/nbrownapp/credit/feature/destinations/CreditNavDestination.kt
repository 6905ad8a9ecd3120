package uk.co.ralvavio.nbrownapp.credit.feature.destinations

/**
 * Adds no members of its own; everything comes from the extended interface.
 */
interface CreditNavDestination<T> : com.ramcosta.composedestinations.spec.DestinationSpec<T>
