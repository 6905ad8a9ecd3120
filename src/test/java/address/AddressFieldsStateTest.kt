/*
 * Checks that the address and recipient states prefix every SavedStateHandle key with their form's
 * name, so several forms can share one handle.
 */
package address

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressFieldsStateTest {

    @Test
    fun prefixesKeepTwoFormsApartInOneState() {
        // Seeds both forms' postcodes under prefixed keys before either state is built.
        val handle = SavedStateHandle(mapOf("home_postCode" to "LS1 4AB", "work_postCode" to "M1 1AA"))

        val home = AddressFieldsState(handle, "home")
        val work = AddressFieldsState(handle, "work")
        // Writing through one form reaches the handle at once under that form's key.
        home.townOrCity.value = "Leeds"

        assertEquals("LS1 4AB", home.postCode.value)
        assertEquals("M1 1AA", work.postCode.value)
        assertEquals("Leeds", handle.get<String>("home_townOrCity"))
        // The other form's town stays unset.
        assertNull(work.townOrCity.value)
    }

    @Test
    fun recipientSummarySavesUnderTheKeysItReads() {
        val handle = SavedStateHandle()
        val gift = RecipientSummaryState(handle, "gift")
        gift.recipient.value = "Sam Smith"
        gift.fullAddress.value = "1 High Street, Leeds"

        // save() writes the fields; a new state on the same handle and prefix then reads them
        // back.
        gift.save()

        assertEquals("Sam Smith", handle.get<String>("gift_recipient"))
        assertEquals("Sam Smith", RecipientSummaryState(handle, "gift").recipient.value)
        assertEquals("1 High Street, Leeds", handle.get<String>("gift_fullAddress"))
    }
}
