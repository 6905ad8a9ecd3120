package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

/** The type of the product page view model's StockInfo state; nothing reads its contents yet. */
class StockInfo
