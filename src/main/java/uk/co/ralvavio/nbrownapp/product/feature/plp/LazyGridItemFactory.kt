/*
 * Grid item callback that ignores its scope argument and returns d_2.a applied to z0_2.b.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.lazy.grid.d_2
import androidx.compose.foundation.lazy.grid.f0_2
import androidx.compose.foundation.lazy.grid.z0_2

object LazyGridItemFactory : (f0_2) -> Any {
   override operator fun invoke(scope: f0_2): Any = d_2.a(
         z0_2.b)
}
