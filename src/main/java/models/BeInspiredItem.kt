package models

import uk.co.ralvavio.nbrownapp.network.objects.cms.Look
import uk.co.ralvavio.nbrownapp.network.objects.cms.ZenriMex
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.ZenriMexAdapter

/**
 * One row of the be-inspired list; type is the row's ZenriMexAdapter view type.
 */
sealed class BeInspiredItem(val type: Int)

/** The header row: the section's title and subtitle. */
data class BeInspiredLook(val title: String, val subtitle: String) : BeInspiredItem(ZenriMexAdapter.TYPE_TEXT)

/** One look row: its picture, hotspots and product carousel. */
data class BeInspiredLookItem(val title: String, val subtitle: String, val look: Look) : BeInspiredItem(ZenriMexAdapter.TYPE_ITEM)

/** The video row of the section. */
data class BeInspiredVideoItem(val zenriMex: ZenriMex) : BeInspiredItem(ZenriMexAdapter.TYPE_VIDEO)
