/*
 * Holds an inflated carousel item binding so the adapter can reach its views.
 */
package uk.co.ralvavio.nbrownapp.screens.carousel

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarouselImageItemBinding

class CarouselViewHolder(val binding: CarouselImageItemBinding) : RecyclerView.ViewHolder(binding.root)
