/*
 * Holds a no-op lambda that PermissionGrantedPreview passes as its third argument.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

val EmptyGrantedDisableAction = {}
