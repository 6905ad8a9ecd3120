package app.di

import com.squareup.moshi.b1_2
import com.squareup.moshi.y0_2
import uk.co.ralvavio.nbrownapp.core.network.BooleanMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.BigDecimalMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.CurrencyMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.HtmlEncodedMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.ImageUrlMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.LocalDateTimeMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.adapters.SkuMoshiAdapter

class MoshiFactory(private val imageUrlMoshiAdapterProvider: ak.a_2<ImageUrlMoshiAdapter>) : ak.a_2<b1_2> {
    override fun get(): b1_2 = provideMoshi(imageUrlMoshiAdapterProvider.get())

    companion object {
        @JvmStatic
        fun provideMoshi(imageUrlMoshiAdapter: ImageUrlMoshiAdapter): b1_2 {
            // Seven adapters are passed to a in this fixed order. Only the image URL adapter comes
            // from a provider; the rest are created new on every call.
            val builder = y0_2()
            builder.a(HtmlEncodedMoshiAdapter())
            builder.a(SkuMoshiAdapter())
            builder.a(CurrencyMoshiAdapter())
            builder.a(BigDecimalMoshiAdapter())
            builder.a(BooleanMoshiAdapter())
            builder.a(imageUrlMoshiAdapter)
            builder.a(LocalDateTimeMoshiAdapter())
            return b1_2(builder)
        }
    }
}
