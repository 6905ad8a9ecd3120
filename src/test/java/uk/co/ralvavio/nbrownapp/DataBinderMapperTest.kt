/*
 * Under Robolectric, inflates the app's data-binding layouts through DataBindingUtil and checks
 * that each comes back as its generated binding class. It then probes DataBinderMapperImpl
 * directly: how a root tag maps to a layout id, and which errors a mismatched or missing tag
 * raises.
 */
package uk.co.ralvavio.nbrownapp

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.databinding.BagFragmentBindingImpl
import app.databinding.HomeFragmentBinding
import app.databinding.PaymentMethodBindingImpl
import app.databinding.FragmentInfluencerBindingImpl
import app.databinding.FragmentMainBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DataBindingUtil finds the app's bindings through androidx.databinding.DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperTest {

    /**
     * Wrapping the application context in AppTheme lets the theme attributes used by the layouts
     * resolve during inflation.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun dataBindingUtilInflatesTheHomeAndBagBindings() {
        val inflater = LayoutInflater.from(context)
        val home = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutResources.fragment_home, null, false)
        val bag = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutResources.fragment_bag, null, false)

        assertTrue(home is HomeFragmentBinding)
        assertTrue(bag is BagFragmentBindingImpl)
        // The binding is registered on its root view, so looking it up from the view returns the
        // same instance.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(bag.root) === bag)
    }

    @Test
    fun dataBindingUtilInflatesTheInfluencerMainAndPaymentMethodBindings() {
        val inflater = LayoutInflater.from(context)
        val influencer = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutResources.fragment_influencer, null, false)
        val main = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutResources.fragment_main, null, false)
        val paymentMethod = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutResources.include_checkout_payment_method, null, false)

        assertTrue(influencer is FragmentInfluencerBindingImpl)
        assertTrue(main is FragmentMainBindingImpl)
        assertTrue(paymentMethod is PaymentMethodBindingImpl)
        // Runs the pending bindings at once, with no variables set, so a failing binding
        // expression shows up here.
        paymentMethod.executePendingBindings()
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(paymentMethod.root) === paymentMethod)
    }

    @Test
    fun theRootTagMustNameTheLayout() {
        val mapper = DataBinderMapperImpl()
        val wrongTag = FrameLayout(context).apply { tag = "layout/fragment_bag_0" }

        // The root tag has the form layout/<name>_0; an unknown name gives 0, and getDataBinder
        // answers 0 with null.
        assertEquals(LayoutResources.fragment_home, mapper.getLayoutId("layout/fragment_home_0"))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        assertNull(mapper.getDataBinder(null, wrongTag, 0))
        // The exact class is compared, so the tag-mismatch case must throw
        // IllegalArgumentException itself, while a view with no tag throws a plain
        // RuntimeException; a subclass in either case fails.
        assertEquals(IllegalArgumentException::class.java,
                runCatching { mapper.getDataBinder(null, wrongTag, LayoutResources.fragment_home) }.exceptionOrNull()?.javaClass)
        assertEquals(RuntimeException::class.java,
                runCatching { mapper.getDataBinder(null, FrameLayout(context), LayoutResources.fragment_home) }.exceptionOrNull()?.javaClass)
    }
}
