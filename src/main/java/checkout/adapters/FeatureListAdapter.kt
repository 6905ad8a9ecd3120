/*
 * Shows one text row per string in featureList, each held by a ProductViewHolder over a
 * CreditFeatureBinding.
 */
package checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CreditFeatureBinding
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder

/**
 * Adapter to inflate the credit features list
 *
 * [featureList] refers to the list of text used to populate feature item.
 */
class FeatureListAdapter(
    private val featureList: List<String>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * No extra rows are added, so an empty list shows nothing.
     */
    override fun getItemCount(): Int = featureList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = CreditFeatureBinding.inflate(layoutInflater, parent as RecyclerView)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders or bindings of any other type are left unbound instead of failing.
        if(holder !is ProductViewHolder) return
        val binding = holder.binding
        if(binding !is CreditFeatureBinding) return

        binding.creditFeatureContent.text = featureList[position].orEmpty()
    }
}
