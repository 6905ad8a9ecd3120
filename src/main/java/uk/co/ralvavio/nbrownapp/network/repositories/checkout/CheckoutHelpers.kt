/*
 * Holds no members, and its private constructor blocks any instantiation.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

class CheckoutHelpers private constructor() {
}
