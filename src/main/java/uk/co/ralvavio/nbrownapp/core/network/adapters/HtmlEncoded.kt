package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Marks a String that is HTML encoded in JSON.
 */
@JsonQualifier
annotation class HtmlEncoded
