/*
 * Subclass of VideoBannerViewHolder that adds nothing to it.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders

import android.view.View
import app.ui.components.VideoBannerViewHolder

class ZenriMexItemHolder(itemView: View) : VideoBannerViewHolder(itemView)
