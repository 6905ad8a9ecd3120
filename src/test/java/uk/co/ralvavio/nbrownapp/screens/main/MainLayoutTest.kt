/*
 * Builds a bare AppCompatActivity under a plain Application, inflates activity_main into its
 * generated binding and binds a fresh MainViewModel, checking the toolbar, the five bottom tabs
 * including the bag, and the loading view following isLoading.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import app.databinding.MainActivityBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R

/**
 * The main screen's layout, bound the way MainActivity binds it: toolbar and the five tabs show,
 * and the loading view follows the view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainLayoutTest {

    @Test
    fun mainScreenShowsToolbarTabsAndLoading() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, because setup runs onCreate and AppCompat views need an
        // AppCompat theme by then.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The binding is built directly over the inflated view, with no binding component.
        val binding = MainActivityBindingImpl(null, activity.layoutInflater.inflate(R.layout.activity_main, null))
        activity.setContentView(binding.root)
        val viewModel = MainViewModel(SavedStateHandle())
        // Without a lifecycle owner the binding would not observe the view model's LiveData, and
        // the later isLoading change would never reach the view.
        binding.lifecycleOwner = activity
        binding.setViewModel(viewModel)
        // Applies the bindings now instead of on the next frame, so the assertions see them.
        binding.executePendingBindings()

        activity.setSupportActionBar(binding.vToolbar)
        assertNotNull(activity.supportActionBar)
        assertEquals(View.VISIBLE, binding.vToolbar.visibility)
        assertEquals(5, binding.bottomNavigation.menu.size())
        assertNotNull(binding.bottomNavigation.menu.findItem(R.id.navigation_bag))
        // A fresh view model leaves loading off, so the loading view starts out gone.
        assertEquals(View.GONE, binding.lvMainActivity.visibility)

        viewModel.isLoading.value = true
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.lvMainActivity.visibility)
    }
}
