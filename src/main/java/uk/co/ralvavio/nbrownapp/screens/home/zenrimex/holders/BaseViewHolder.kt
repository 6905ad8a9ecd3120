/*
 * Abstract RecyclerView.ViewHolder subtype adding no members, extended by
 * ZenriMexSimpleViewHolder.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
