package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

/** The type of the product page view model's ZaldenexError state; nothing reads its contents yet. */
class ZaldenexError
