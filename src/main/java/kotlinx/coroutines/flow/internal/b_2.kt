/*
 * Unrelated top-level helpers: a binary search over the p0 table of a vm.r0_2, two setters for a
 * TextInputEditText's input filters, a Compose prompt to enable notifications, and a wrapper from
 * a Socket's output stream to a vm.c_2. The functions share no state. q0 replaces the whole filter
 * array while t0 appends to it, so t0 must run after q0 for its filter to survive.
 */
@file:JvmName("b_2")
@file:JvmMultifileClass

package kotlinx.coroutines.flow.internal

import android.app.Activity
import android.text.InputFilter
import android.view.View
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.text.d3_2
import androidx.compose.material.ec_2
import androidx.compose.material.o6_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.e5_2
import androidx.compose.runtime.h4_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.n6_2
import androidx.compose.runtime.y3_2
import androidx.compose.ui.layout.k1_2
import androidx.compose.ui.node.v0_2
import androidx.compose.ui.platform.i2_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import java.io.OutputStream
import java.net.Socket
import java.util.logging.Logger
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.account.feature.notification.EnableNotificationsRestart
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet.DateOfBirthSheetDismissAction
import uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet.DateOfBirthSheetRestart
import uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet.DateOfBirthSheetSingletons
import uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet.ExitConfirmationSheetContent
import uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet.ExitConfirmationSheetDismissAction
import uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet.ExitConfirmationSheetRestart
import uk.co.ralvavio.nbrownapp.helpers.InputTextFilter
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@JvmField
val a: Array<kotlin.coroutines.f_2> = arrayOf()

/**
 * Returns the index of the first of the first o0.size entries of p0 that is greater than pos, or
 * o0.size if none is. Example: p0 = [3, 7, 10] and pos 4 gives target 5, the search ends with low
 * 1, and 1 is returned; pos 6 hits 7 exactly and also returns 1.
 */
fun p0(byteString: vm.r0_2, pos: Int): Int {
    val target = pos + 1
    val length = byteString.o0.size
    val directory = byteString.p0
    var high = length - 1
    var low = 0
    while (true) {
        var index: Int
        if (low <= high) {
            // ushr halves the sum as unsigned, so the midpoint stays non-negative even if low +
            // high overflows Int.
            index = (low + high) ushr 1
            val value = directory[index]
            if (value < target) {
                low = index + 1
                continue
            }
            if (value > target) {
                high = index - 1
                continue
            }
        } else {
            // A miss is encoded as -low - 1, and the inv() below turns it back into low, so both
            // outcomes return a non-negative index.
            index = -low - 1
        }
        return if (index < 0) index.inv() else index
    }
}

/**
 * Drops any existing filters. Input is capped at maxLength characters, or at 30 when maxLength is
 * null.
 */
fun q0(view: TextInputEditText, maxLength: Int?) {
    view.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength ?: 30), InputTextFilter())
}

fun r(
    onEnableNotificationsClick: () -> Unit,
    onNotNowClick: () -> Unit,
    composer: androidx.compose.runtime.p_2,
    changed: Int
) {
    val composerImpl = composer as c1_2
    composerImpl.g0(1439756624)
    var dirty: Int
    // Bits 0xe hold the change state of onEnableNotificationsClick and 0x70 that of onNotNowClick.
    // When the caller left them zero, composerImpl.i decides: 4 or 32 if changed, 2 or 16 if not.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.i(onEnableNotificationsClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.i(onNotNowClick)) 32 else 16
    }
    // With both callbacks unchanged, dirty masks to 2 | 16 = 18, and if D() is true only Y() runs.
    // With the first callback changed, dirty is 20 and masks to 16, so the body runs.
    if ((dirty and 0x5b) == 18 && composerImpl.D()) {
        composerImpl.Y()
    } else {
        val runtimeMarker: e1_2 = i1_2.a
        val layoutDefaults: e1.e_2 = e1.f_2.l0
        val verticalArrangement = androidx.compose.foundation.layout.w_2.g(20f)
        val modifier = androidx.compose.ui.q_2.a
        val paddedModifier = androidx.compose.foundation.layout.b_2.p(modifier, 16f)
        composerImpl.f0(-483455358)
        val measurePolicy: k1_2 = q0_2.a(verticalArrangement, androidx.compose.ui.a_2.m, composerImpl)
        composerImpl.f0(-1323940314)
        val localMap: y3_2 = composerImpl.p()
        val nodeConstructor: v0_2 = androidx.compose.ui.node.q_2.b
        val skippableUpdate = androidx.compose.ui.layout.q0_2.l(paddedModifier)
        // Continues only when b is an androidx.compose.runtime.e_2; otherwise wb.w_2.i1() is
        // called and a NullPointerException is thrown.
        if (composerImpl.b !is androidx.compose.runtime.e_2) {
            wb.w_2.i1()
            throw NullPointerException()
        }
        composerImpl.i0()
        if (composerImpl.N) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.t0()
        }
        n6_2.a(composerImpl, measurePolicy, androidx.compose.ui.node.q_2.e)
        n6_2.a(composerImpl, localMap, androidx.compose.ui.node.q_2.d)
        android.support.v4.media.e_2.z(0, skippableUpdate, e5_2.a(composerImpl), composerImpl, 2058660585)
        val columnScope = s0_2.a
        o6_2.b(i9.g_2.y1(y.b_2.a), null, columnScope.a(p3_2.j(modifier, 48f), androidx.compose.ui.a_2.n), 0L,
            composerImpl, 48, 8)
        val description = d3_2.c3(sn.a_2.enable_notifications_description, composerImpl)
        val fontSize = TextSizes.body
        val textAlign = androidx.compose.ui.text.style.w_2.e
        ec_2.b(description, null, AppColors.textPrimary, fontSize, null, null, null, 0L, null,
            androidx.compose.ui.text.style.w_2.a(textAlign), 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 130546)
        val enableLabel = d3_2.c3(sn.a_2.enable_notifications, composerImpl)
        val fullWidthModifier = p3_2.e(modifier, 1.0f)
        // Shifting by 9 moves the 0xe bits to 0x1c00 and the 0x70 bits to 0xe000, inside the masks
        // passed with each button's callback. For example, a dirty of 4 becomes 0x800.
        val shiftedDirty = dirty shl 9
        d3_2.Y(enableLabel, fullWidthModifier, null, onEnableNotificationsClick, composerImpl,
            (shiftedDirty and 0x1c00) or 0x30, 4)
        d3_2.e0(d3_2.c3(sn.a_2.not_now, composerImpl), p3_2.e(modifier, 1.0f), null, false, onNotNowClick,
            composerImpl, (0xe000 and shiftedDirty) or 0x30, 12)
        android.support.v4.media.e_2.B(composerImpl, false, true, false, false)
    }
    // The restart object takes the original changed value, not the computed dirty.
    val scopeUpdate: h4_2? = composerImpl.x()
    if (scopeUpdate != null) {
        scopeUpdate.d = EnableNotificationsRestart(onEnableNotificationsClick, onNotNowClick, changed)
    }
}



/**
 * Only true appends tn.a_2(); null and false leave the filters alone. The existing filters are
 * cloned into a list, then assigned back in one step.
 */
fun t0(view: TextInputEditText, applyFilter: Boolean?) {
    if (applyFilter == true) {
        val filters = kotlin.collections.c0_2.G(view.filters.clone())
        filters.add(tn.a_2())
        view.filters = filters.toTypedArray()
    }
}

/**
 * The same vm.t0_2 goes to both the sink and the returned vm.c_2. getOutputStream throws
 * IOException on a closed or unconnected socket, and that exception reaches the caller.
 */
@Throws(IOException::class)
fun v0(socket: Socket): vm.c_2 {
    val logger: Logger = vm.e0_2.a
    val timeout = vm.t0_2(socket)
    val outputStream: OutputStream = socket.getOutputStream()
    val sink = vm.h0_2(outputStream, timeout)
    return vm.c_2(timeout, sink)
}
