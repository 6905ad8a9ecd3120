package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery

/** The tag a collection-point map marker carries: its index and map name. */
typealias MapMarkerTag = app.clickcollect.model.MapMarkerTag
