/*
 * Builds a callback that calls navigateUp on the given NavController.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.navigation.NavController

private fun NavigateUpReference(navController: NavController): () -> Unit = { navController.navigateUp() }
