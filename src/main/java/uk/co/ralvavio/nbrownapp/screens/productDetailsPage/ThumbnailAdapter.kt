/*
 * Adapter over a fixed list of image URLs that shows carousel thumbnails with Glide and reports
 * taps by index. It never notifies changes, so item positions stay as they were at construction.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.databinding.PdpImageCarouselBinding

class ThumbnailAdapter(
    private val items: List<String>,
    private val onItemClickedListener: (index: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast holds because RecyclerView passes itself as the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
          ThumbnailViewHolder(
              PdpImageCarouselBinding.inflate(
                  LayoutInflater.from(parent.context),
                  parent as RecyclerView
              )
          )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ThumbnailViewHolder.
        val viewHolder = holder as ThumbnailViewHolder
        val imageUrl = items[position]

        // clipToOutline trims the image to the view's outline, such as a rounded background.
        viewHolder.binding.carouselImage.clipToOutline = true

        // The application context ties Glide loads to the app rather than the hosting screen's
        // lifecycle.
        Glide.with(viewHolder.itemView.context.applicationContext)
            .load(imageUrl)
            .centerInside()
            .into(viewHolder.binding.carouselImage)

        // Unlike PhotoAdapter, this captures the bind-time position, which matches because the
        // list is never changed through this adapter.
        viewHolder.itemView.setOnClickListener { onItemClickedListener(position) }
    }

    override fun getItemCount(): Int = items.size
}
