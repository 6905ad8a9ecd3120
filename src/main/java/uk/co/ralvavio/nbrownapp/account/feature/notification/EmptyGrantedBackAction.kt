/*
 * Holds a no-op lambda that PermissionGrantedPreview passes as its back action.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

val EmptyGrantedBackAction = {}
