/*
 * Holds the image path that the notification permission destination parses from its route.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature.destinations

data class NavArgs(
    val imagePath: String,
)
