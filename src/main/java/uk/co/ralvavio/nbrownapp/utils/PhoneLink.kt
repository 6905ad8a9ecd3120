/*
 * Internal contact action subtype that carries a phone number.
 */
package uk.co.ralvavio.nbrownapp.utils

internal class PhoneLink(val phoneNumber: String) : ContactAction()
