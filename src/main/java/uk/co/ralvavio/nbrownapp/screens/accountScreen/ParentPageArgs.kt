/*
 * Holds the id of the page whose child pages get listed.
 */
package uk.co.ralvavio.nbrownapp.screens.accountScreen

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ParentPageArgs(
    val pageId: Int
) : Parcelable
