/*
 * Declares an empty singleton object with no members.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

object ContentDataModelUtil
