/*
 * Parcelable navigation argument holding one id, which defaults to -1 when not given.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FreeFormatNavArgs @JvmOverloads constructor(val id: Int = -1) : Parcelable {

    override fun describeContents() = 0
}
