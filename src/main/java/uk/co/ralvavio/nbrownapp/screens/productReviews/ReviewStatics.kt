/*
 * Class with a private constructor and an empty companion object, so it cannot be created from
 * outside.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

class ReviewStatics private constructor() {
    companion object {}
}
