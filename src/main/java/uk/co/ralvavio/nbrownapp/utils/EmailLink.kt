/*
 * Contact action subtype that carries an email address.
 */
package uk.co.ralvavio.nbrownapp.utils

class EmailLink(val email: String) : ContactAction()
