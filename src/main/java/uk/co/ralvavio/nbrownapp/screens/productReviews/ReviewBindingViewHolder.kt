/*
 * Holder that keeps a ProductReviewItemBinding and passes its root view to the base.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import app.databinding.ProductReviewItemBinding

class ReviewBindingViewHolder(val binding: ProductReviewItemBinding) : ReviewBaseViewHolder(binding.root)
