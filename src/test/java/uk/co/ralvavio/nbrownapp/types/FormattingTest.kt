/*
 * Pins the text that PriceTextFormatter and JodaDateUtils produce, and how Sku5 and Sku7 validate
 * and split codes. Robolectric runs it with a plain Application, so the formatter can get a real
 * Context.
 */
package uk.co.ralvavio.nbrownapp.types

import androidx.test.core.app.ApplicationProvider
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.helpers.JodaDateUtils
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormattingTest {

    @Test
    fun pricesDropWholePenceAndCarryTheSignOnce() {
        val formatter = PriceTextFormatter(ApplicationProvider.getApplicationContext())
        // Whole-pound amounts are expected to drop the .00.
        assertEquals("£20", formatter.formatPrice(BigDecimal("20.00"), "£"))
        assertEquals("£19.99", formatter.formatFloatPrice(19.99f))
        // For a negative amount the minus comes once, ahead of the currency sign.
        assertEquals("-£5", formatter.formatPrice(BigDecimal("-5"), "£"))
        // The was price keeps its pence. It appears only when it differs from the current price,
        // and equal prices give null.
        assertEquals("Was £30.00", formatter.formatWasPrice(30f, 25f))
        assertNull(formatter.formatWasPrice(30f, 30f))
        // A zero saving gives null rather than a zero amount.
        assertNull(formatter.formatSaving(0f))
    }

    @Test
    fun cardDatesParseAndExpire() {
        // A two-digit year is read into the 2000s, so 27 gives 2027. Three digits give null.
        assertEquals(2027, JodaDateUtils.parseYear("27"))
        assertNull(JodaDateUtils.parseYear("123"))
        assertNull(JodaDateUtils.parseMonth("13"))
        // A date far in the past counts as expired, and one far in the future does not.
        assertTrue(JodaDateUtils.isExpired("200001"))
        assertFalse(JodaDateUtils.isExpired("299912"))
    }

    @Test
    fun skusAreValidatedAndSku7CarriesItsSku5() {
        // sku5 is the first five characters of the Sku7 and number is the last two, so AB12345
        // gives AB123 and 45.
        assertEquals("AB123", Sku7("AB12345").sku5.value)
        assertEquals("45", Sku7("ab12345").number)
        assertEquals(Sku5("AB123"), Sku7("AB12345").sku5)
        // Construction throws on a malformed code: A1234 has one letter, and AB123 is too short
        // for a Sku7.
        assertTrue(runCatching { Sku5("A1234") }.isFailure)
        assertTrue(runCatching { Sku7("AB123") }.isFailure)
    }
}
