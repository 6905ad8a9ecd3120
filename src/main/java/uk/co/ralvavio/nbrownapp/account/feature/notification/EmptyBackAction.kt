/*
 * Holds a no-op lambda that PermissionDeniedPreview passes as its back action.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

val EmptyBackAction = {}
