/*
 * Checks that onboarding pages are loaded from the shipped asset for a brand: the list is not
 * empty, the first page uses image onboarding_1, and Jacamo and Oxendales get the same titles.
 */
package uk.co.ralvavio.nbrownapp.onboarding

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingViewModelTest {

    /**
     * Builds a new view model for the brand and returns its items, using the application context.
     */
    private fun itemsFor(brand: Brand) = OnboardingViewModel(
        BuildConfigServiceImpl(brand, BuildConfigValues(false, "1.0", 1)),
        ApplicationProvider.getApplicationContext(),
    ).items

    @Test
    fun pagesComeFromTheShippedAssetForTheBrand() {
        val items = itemsFor(Brand.JACAMO)
        assertEquals(true, items.isNotEmpty())
        assertEquals("onboarding_1", items.first().imagePath)
        assertEquals(items.map { it.title }, itemsFor(Brand.OXENDALES).map { it.title })
    }
}
