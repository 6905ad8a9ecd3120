/*
 * Object with no members; it holds no state or behaviour.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

object ReviewItemCompanion
