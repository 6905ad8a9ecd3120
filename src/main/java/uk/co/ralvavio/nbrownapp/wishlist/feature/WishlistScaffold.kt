package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The wishlist screen's frame: a Material scaffold whose body holds [content]. */
@Composable
fun WishlistScaffold(content: @Composable () -> Unit) {
    Scaffold { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) { content() }
    }
}
