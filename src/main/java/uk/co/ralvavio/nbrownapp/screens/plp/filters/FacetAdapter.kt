/*
 * Shows the filter facets as sections, each with a horizontal row of options. An AsyncListDiffer
 * diffs each new facet list, and after each commit a FilterChangeListener calls onUpdateComplete.
 * The Colour facet gets its own view type and a holder built with a colour swatch map, read once
 * from remote config and cached. Option taps and see-all taps go to the callbacks passed in.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import logging.Logger
import network.objects.searchservice.Facet
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import java.util.HashMap

class FacetAdapter(
    val onOptionClickListener: (FilterOptionAndGroup) -> Unit,
    val onSeeAllClickListener: (Facet) -> Unit,
    val onUpdateComplete: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the current facet list; the item count and binding both read differ.currentList.
     */
    val differ: AsyncListDiffer<Facet>
    /**
     * Cached swatch map, null until a remote config load succeeds; an empty map is reloaded just
     * like a null one.
     */
    var colourSwatchMap: HashMap<String, List<String>>? = null
    override fun getItemCount(): Int = differ.currentList.size

    init {
        val diffCallback = FacetDiffCallback()
        // Kind 0 makes the listener call this adapter's onUpdateComplete after each committed
        // list.
        val listener = FilterChangeListener<Facet>(0, this)

        differ = AsyncListDiffer<Facet>(this, diffCallback)
        differ.addListListener(listener)
    }

    override fun getItemViewType(position: Int): Int {
        val facet = differ.currentList[position]
        // The Colour name is checked before the type, so a Colour facet of type list still gets
        // type 1; list, category and toggle map to 0, 2 and 3, and any other type is logged and
        // shown as 0.
        return when {
            facet.name == "Colour" -> 1
            facet.type == "list" -> 0
            facet.type == "category" -> 2
            facet.type == "toggle" -> 3
            else -> {
                Logger.log("Unexpected facet type. facet name: ${facet.name}, type: ${facet.type}")
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RefineSectionViewHolder) {
            val searchCategory = differ.currentList[position]
            val binding = holder.binding
            binding.titleText.text = searchCategory.name

            val headerLayoutManager =
                    LinearLayoutManager(
                        holder.itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
            binding.refinementOptions.layoutManager = headerLayoutManager

            // A fresh options adapter is built on every bind, with the holder's selectedOptions
            // passed in the colour swatch map position.
            binding.refinementOptions.adapter =
                    FilterOptionsAdapter(
                        searchCategory.values,
                        holder.onOptionClickListener,
                        holder.selectedOptions,
                        searchCategory,
                        holder.showSeeAll
                    )

            // See all appears from 12 options up: a facet with 11 values hides the button, while
            // one with 12 shows it, and its click passes this facet to the holder's see-all
            // callback.
            if (searchCategory.values.size >= 12) {
                binding.seeAllButton.visibility = View.VISIBLE
                binding.seeAllButton.setOnClickListener { holder.onSeeAllClickListener(searchCategory) }
            } else {
                binding.seeAllButton.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                0 -> createDefaultViewHolder(parent)
                1 -> {
                    val inflater = LayoutInflater.from(parent.context)
                    val view =
                            inflater.inflate(LayoutResources.item_refinement_filter_group, parent, false)

                    // Reuse the cached swatch map, otherwise load it from remote config
                    val cachedMap = this.colourSwatchMap
                    val colorSwatchMap: HashMap<String, List<String>>? =
                            if (cachedMap != null && cachedMap.isNotEmpty()) {
                                cachedMap
                            } else {
                                // Any failure while reading or parsing the config, including a
                                // null parse result rejected by the cast, is logged and leaves the
                                // holder without swatches; a successful parse is stored before
                                // use.
                                try {
                                    val swatchMapJson =
                                            RepositoryAccessor.getRepository().remoteConfig.getString(
                                                "refine_colour_facet_swatch_map"
                                            )
                                    (Gson().fromJson(swatchMapJson, HashMap::class.java)
                                            as HashMap<String, List<String>>)
                                            .also { colourSwatchMap = it }
                                } catch (ex: Exception) {
                                    Logger.log("failed to get colour config")
                                    Logger.logError(ex)
                                    null
                                }
                            }

                    // An empty or missing map still builds a Colour holder with see all enabled,
                    // only without swatch colours.
                    if (colorSwatchMap != null && colorSwatchMap.isNotEmpty()) {
                        RefineSectionViewHolder(
                            view,
                            onOptionClickListener,
                            onSeeAllClickListener,
                            colorSwatchMap,
                            true
                        )
                    } else {
                        RefineSectionViewHolder(
                            view,
                            onOptionClickListener,
                            onSeeAllClickListener,
                            showSeeAll = true
                        )
                    }
                }
                else -> createDefaultViewHolder(parent)
            }

    fun createDefaultViewHolder(parent: ViewGroup): RefineSectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(LayoutResources.item_refinement_filter_group, parent, false)
        return RefineSectionViewHolder(
            view,
            onOptionClickListener,
            onSeeAllClickListener,
            showSeeAll = false
        )
    }

    companion object
}
