/*
 * Shows a list of TestUtilDropDownParent rows, each with a title, an expand arrow and a nested
 * list of its child items. Lists arrive through differ.submitList, and both item count and binding
 * read differ.currentList. Each bound row gets a fresh FilterOptionAdapter for its children, and
 * the row's clicks go back out through the three constructor callbacks along with the row's
 * position.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DropDownParentBinding
import uk.co.ralvavio.nbrownapp.R

class DropDownAdapter(
    private val dropDownParentClicked: (TestUtilDropDownParent, Int) -> Unit,
    private val resetClicked: (Int) -> Unit,
    private val applyCLicked: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val differ = AsyncListDiffer(this, DropDownDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DropDownParentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent as RecyclerView
        )
        return DropDownViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DropDownViewHolder) {
            val dropDown = differ.currentList[position]
            with(holder.binding) {
                tvDropDownTitle.text = dropDown.title

                // A new child adapter on every bind keeps one row's children from lingering in a
                // recycled holder, and it fills the holder's lateinit field before anything reads
                // it.
                holder.adapter = FilterOptionAdapter()
                rvDropdownChild.adapter = holder.adapter
                holder.adapter.differ.submitList(dropDown.childItems)

                // The expanded flag alone decides whether the child list and the reset/apply row
                // are visible, and which arrow icon is shown.
                val arrowId = if(dropDown.expanded) {
                    rvDropdownChild.visibility = View.VISIBLE
                    llResetApply.visibility = View.VISIBLE
                    R.drawable.ic_collapse
                } else {
                    rvDropdownChild.visibility = View.GONE
                    llResetApply.visibility = View.GONE
                    R.drawable.ic_expand
                }
                ivDropDownArrow.setImageResource(arrowId)

                // Branch 0 of ActionClickListener passes this item and the holder's click-time
                // position to dropDownParentClicked.
                dropDownViewSelector.setOnClickListener(ActionClickListener(0, dropDownParentClicked, dropDown, holder))

                // Reset and apply share one listener class. The 0/1 only labels the branch; the
                // callback passed here decides the action.
                btnReset.setOnClickListener(ResetApplyClickListener(resetClicked, holder,0))
                btnApply.setOnClickListener(ResetApplyClickListener(applyCLicked, holder,1))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0 // Only one view type.
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
