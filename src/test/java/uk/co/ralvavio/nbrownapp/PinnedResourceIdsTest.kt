/*
 * Checks that the numeric id constants in the resource holders resolve, through the
 * Robolectric-loaded resources, to the named layout, style, colour, styleable attribute, integer,
 * plural and strings. It also checks that a layout inflates under AppTheme.
 */
package uk.co.ralvavio.nbrownapp

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinnedResourceIdsTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun numericIdsNameTheirResources() {
        val res = ctx.resources
        assertEquals("layout/activity_main", res.getResourceTypeName(LayoutResources.activity_main) + "/" + res.getResourceEntryName(LayoutResources.activity_main))
        // Style entry names keep the dot, so the StyleResources constant NBTextView_12 names
        // NBTextView.12.
        assertEquals("NBTextView.12", res.getResourceEntryName(StyleResources.NBTextView_12))
        assertEquals("abc_tint_default", res.getResourceEntryName(app.securitydialog.ColorIds.abc_tint_default))
        // A styleable is an array of attribute ids; the index constant must pick
        // R.attr.selectorButtonStyle out of it.
        assertEquals(R.attr.selectorButtonStyle, AttributeIds.PDPSelectorButton[AttributeIds.PDPSelectorButton_selectorButtonStyle])
        assertEquals(2, res.getInteger(IntegerIds.plp_col_count))
        // The first 3 selects the plural form, and the second fills its placeholder.
        assertEquals("See 3 products", res.getQuantityString(StringResources.see_products, 3, 3))
    }

    @Test
    fun stringsTakeTheirCallersArguments() {
        assertEquals("Colour: Red, Size: 12", ctx.getString(StringResourceIds.bag_colour_size, "Red", "12"))
        assertEquals("£12.50", String.format(ctx.getString(StringResourceIds.price_with_currency), "£", java.math.BigDecimal("12.5")))
    }

    @Test
    fun appThemeInflatesALayout() {
        val themed = ContextThemeWrapper(ctx, StyleResources.AppTheme)
        val view = LayoutInflater.from(themed).inflate(LayoutResources.bottomsheet_containter, FrameLayout(themed), false)
        // The inflated root carries the data-binding tag layout/<name>_0 that DataBinderMapperImpl
        // reads.
        assertEquals("layout/bottomsheet_containter_0", view.tag)
    }
}
