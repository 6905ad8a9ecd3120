/*
 * Declares an empty class that holds no state and defines no behaviour.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

class AnalyticsNoOpHolder
