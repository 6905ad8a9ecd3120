package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

/** The type of the product page view model's ProductReviewsResult state; nothing reads its contents yet. */
class ProductReviewsResult
