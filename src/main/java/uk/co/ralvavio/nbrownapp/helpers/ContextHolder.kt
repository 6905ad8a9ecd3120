/*
 * Wraps an Android Context in a class that also implements ClockProvider.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.content.Context

class ContextHolder(val context: Context) : ClockProvider
