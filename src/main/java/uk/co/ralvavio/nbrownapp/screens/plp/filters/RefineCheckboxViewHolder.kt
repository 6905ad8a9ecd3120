/*
 * Holds a checkbox row and the callback the adapter invokes with whichever option is bound to it.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import network.objects.searchservice.RefineOption

class RefineCheckboxViewHolder(itemView: MaterialCheckBox, val onClickListener: (option: RefineOption) -> Unit) : RecyclerView.ViewHolder(itemView)
