/*
 * A bare holder for the carousel tile binding; it binds no data.
 */
package app.productlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DummyProductTileCarouselBinding

class ProductCardViewHolder(
    binding: DummyProductTileCarouselBinding
) : RecyclerView.ViewHolder(binding.rootView)
