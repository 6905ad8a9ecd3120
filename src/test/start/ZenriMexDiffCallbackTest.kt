package uk.co.ralvavio.nbrownapp.screens.home.zenrimex

import models.BeInspiredLook
import models.BeInspiredLookItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.ralvavio.nbrownapp.network.objects.cms.Look

class ZenriMexDiffCallbackTest {

    private val callback = ZenriMexDiffCallback()

    @Test
    fun lookRowsAreAlwaysReboundWhileEqualHeadersAreKept() {
        val look = BeInspiredLookItem("Look", "Sub", Look(title = "Look"))
        val header = BeInspiredLook("Be inspired", "New in")

        assertFalse(callback.areItemsTheSame(look, look.copy()))
        assertTrue(callback.areItemsTheSame(header, header.copy()))
        assertFalse(callback.areItemsTheSame(header, look))
        assertFalse(callback.areItemsTheSame(header, BeInspiredLook("Be inspired", "Sale")))
    }
}
