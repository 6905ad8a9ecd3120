/*
 * Loads the onboarding pages once, when the view model is built, from the onboarding.json asset,
 * which maps brand keys to page lists, and keeps the list for the current brand.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import android.content.Context
import androidx.lifecycle.ViewModel
import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.InputStream

public class OnboardingViewModel(
    buildConfigService: BuildConfigService,
    context: Context,
) : ViewModel() {
    public val items: List<OnboardingItem> = try {
        val inputStream: InputStream = context.assets.open("onboarding.json")
        val jsonString = inputStream.use { String(it.readBytes(), Charsets.UTF_8) }

        val moshi = Moshi.Builder().build()
        val mapType = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, OnboardingItem::class.java)
        )
        val adapter = moshi.adapter<Map<String, List<OnboardingItem>>>(mapType)
        val allItems: Map<String, List<OnboardingItem>>? = adapter.fromJson(jsonString)
        // A missing brand key or null JSON gives an empty list. A read, parse or cast failure is
        // caught below and also gives an empty list.
        allItems?.get((buildConfigService as BuildConfigServiceImpl).brandConfig.brandKey()) ?: emptyList()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
