package uk.co.ralvavio.nbrownapp.screens.freeFormat

import app.databinding.ActionListBinding

/**
 * View Holder for Deelink
 *
 * @property binding view binding
 * @property onDeeplinkClicked function on deeplink click
 */
class DeeplinkHolder(val binding: ActionListBinding, val onDeeplinkClicked: (String, String?) -> Unit)
