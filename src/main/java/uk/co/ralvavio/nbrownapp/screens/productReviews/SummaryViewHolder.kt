/*
 * Holds the summary header binding that ReviewsAdapter places at position 0.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import app.databinding.ProductReviewHeaderBinding

class SummaryViewHolder(val binding: ProductReviewHeaderBinding) :
    ReviewBaseViewHolder(binding.root)
