package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The wishlist screen's frame: a Material scaffold (its snackbars in [scaffoldState]) whose body holds [content]. */
@Composable
fun WishlistScaffold(content: @Composable () -> Unit, scaffoldState: ScaffoldState = rememberScaffoldState()) {
    Scaffold(scaffoldState = scaffoldState) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) { content() }
    }
}
