/*
 * Holds one bottom sheet tab page: its title, a resource id, and a callback that sets up the
 * sheet's view group.
 */
package uk.co.ralvavio.nbrownapp.ui.bottomSheet

import android.view.ViewGroup
import java.io.Serializable

data class BottomSheetTabPageObject(
    var title: String = "",
    var resourceId: Int = 0,
    var viewSetup: (bottomSheet: ViewGroup) -> Unit
): Serializable
