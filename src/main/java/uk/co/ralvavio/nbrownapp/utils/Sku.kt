package uk.co.ralvavio.nbrownapp.utils

// A product code (Sku5 or Sku7) as the text value it is.
typealias Sku = TextValue
