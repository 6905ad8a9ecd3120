/*
 * Builds a Moshi with seven custom adapters. Six are created here, and ImageUrlMoshiAdapter comes
 * from its provider. Every call returns a new Moshi.
 */
package app.di

import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.core.network.BooleanMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.BigDecimalMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.CurrencyMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.HtmlEncodedMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.ImageUrlMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.LocalDateTimeMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.SkuMoshiAdapter

class MoshiFactory(private val imageUrlMoshiAdapterProvider: javax.inject.Provider<ImageUrlMoshiAdapter>) : javax.inject.Provider<Moshi> {
    override fun get(): Moshi = provideMoshi(imageUrlMoshiAdapterProvider.get())

    companion object {
        @JvmStatic
        fun provideMoshi(imageUrlMoshiAdapter: ImageUrlMoshiAdapter): Moshi {
            // Moshi checks adapters in the order they are added, before its built-in ones. If two
            // of these adapters handle the same type, the one added earlier wins.
            val builder = Moshi.Builder()
            builder.add(HtmlEncodedMoshiAdapter())
            builder.add(SkuMoshiAdapter())
            builder.add(CurrencyMoshiAdapter())
            builder.add(BigDecimalMoshiAdapter())
            builder.add(BooleanMoshiAdapter())
            builder.add(imageUrlMoshiAdapter)
            builder.add(LocalDateTimeMoshiAdapter())
            return builder.build()
        }
    }
}
