/*
 * Concrete BaseViewHolder with no extra state, wrapping the given view.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders

import android.view.View

class ZenriMexSimpleViewHolder(itemView: View) : BaseViewHolder(itemView)
