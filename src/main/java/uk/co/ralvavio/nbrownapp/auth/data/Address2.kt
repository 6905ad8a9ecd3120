/*
 * Postal address in which only the first line, town and postcode are required; other parts default
 * to null.
 */
package uk.co.ralvavio.nbrownapp.auth.data

class Address2(
    val name: String? = null,
    val organisation: String? = null,
    val careOf: String? = null,
    val addressLine1: String,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val town: String,
    val county: String? = null,
    val postcode: String,
    val country: String? = null
)
