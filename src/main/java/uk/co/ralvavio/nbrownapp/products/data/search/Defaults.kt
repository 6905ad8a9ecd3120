/*
 * Declares an empty class with no members, state or behaviour.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

class Defaults {
}
