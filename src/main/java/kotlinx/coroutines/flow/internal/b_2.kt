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
import uk.co.ralvavio.nbrownapp.credit.feature.step3.CreditDocument
import uk.co.ralvavio.nbrownapp.credit.feature.step3.DocumentCardContent
import uk.co.ralvavio.nbrownapp.credit.feature.step3.DocumentErrorCardContent
import uk.co.ralvavio.nbrownapp.credit.feature.step3.DocumentErrorCardRestart
import uk.co.ralvavio.nbrownapp.credit.feature.step3.DocumentLoadingCardContent
import uk.co.ralvavio.nbrownapp.credit.feature.step3.DocumentLoadingCardRestart
import uk.co.ralvavio.nbrownapp.credit.feature.step3.DocumentStateContentRestart
import uk.co.ralvavio.nbrownapp.credit.feature.step3.DocumentsUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step3.FailedDocumentsState
import uk.co.ralvavio.nbrownapp.credit.feature.step3.LoadedDocumentContentRestart
import uk.co.ralvavio.nbrownapp.credit.feature.step3.LoadedDocumentsState
import uk.co.ralvavio.nbrownapp.credit.feature.step3.LoadingDocumentsState
import uk.co.ralvavio.nbrownapp.credit.feature.step3.PreviousButtonLambda
import uk.co.ralvavio.nbrownapp.credit.feature.step3.PreviousDocumentClickAction
import uk.co.ralvavio.nbrownapp.helpers.InputTextFilter
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

@JvmField
val a: Array<kotlin.coroutines.f_2> = arrayOf()

fun p(
    scope: r0_2,
    uiState: DocumentsUiState,
    onPreviousDocumentClick: (CreditDocument) -> Unit,
    onDownloadDocumentClick: (CreditDocument) -> Unit,
    onRetryDocumentLoadingClick: () -> Unit,
    composer: androidx.compose.runtime.p_2,
    changed: Int
) {
    val composerImpl = composer as c1_2
    composerImpl.g0(291322383)
    var dirty: Int
    // Each parameter owns three bits of changed. When the caller left them at 0, the argument is
    // compared with the stored one: 4 means different, 2 means same.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.g(scope)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.g(uiState)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.i(onPreviousDocumentClick)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.i(onDownloadDocumentClick)) 2048 else 1024
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or if (composerImpl.i(onRetryDocumentLoadingClick)) 16384 else 8192
    }
    // Skips when no argument changed since the last composition.
    if ((0xb6db and dirty) == 9362 && composerImpl.D()) {
        composerImpl.Y()
    } else {
        val runtimeMarker: e1_2 = i1_2.a
        if (uiState is LoadingDocumentsState) {
            // Each state type has its own group key, so switching state replaces the group's
            // contents rather than reusing them.
            composerImpl.f0(-1649581412)
            // Only the scope bits carry over; v compares showMessage itself.
            v(scope, uiState.showMessage, composerImpl, dirty and 0xe)
            composerImpl.v(false)
        } else if (uiState is LoadedDocumentsState) {
            composerImpl.f0(-1649581300)
            val document = uiState.document
            val isFirstDocument = uiState.isFirstDocument
            composerImpl.f0(511388516)
            // Non-short-circuit or makes both comparisons run on every pass, so the sequence of
            // stored slots stays the same.
            val invalid = composerImpl.g(onPreviousDocumentClick) or composerImpl.g(uiState)
            var onPreviousClick = composerImpl.G()
            // Remembers the click action until the callback or the state changes.
            if (invalid || onPreviousClick === androidx.compose.runtime.o_2.b) {
                onPreviousClick = PreviousDocumentClickAction(onPreviousDocumentClick, uiState)
                composerImpl.r0(onPreviousClick)
            }
            composerImpl.v(false)
            @Suppress("UNCHECKED_CAST")
            u(document, isFirstDocument, onPreviousClick as () -> Unit, onDownloadDocumentClick, composerImpl,
                (dirty and 0x1c00) or 8)
            composerImpl.v(false)
        } else if (uiState is FailedDocumentsState) {
            composerImpl.f0(-1649580989)
            t(scope, uiState.isRetrying, onRetryDocumentLoadingClick, composerImpl,
                ((dirty shr 6) and 0x380) or (dirty and 0xe))
            composerImpl.v(false)
        } else {
            // An unknown state type still opens and closes a group, so the group structure stays
            // balanced.
            composerImpl.f0(-1649580869)
            composerImpl.v(false)
        }
    }
    val scopeUpdate: h4_2? = composerImpl.x()
    if (scopeUpdate != null) {
        // The restart re-invokes p with the same arguments and the caller's original changed bits,
        // not dirty.
        scopeUpdate.d = DocumentStateContentRestart(scope, uiState, onPreviousDocumentClick, onDownloadDocumentClick,
            onRetryDocumentLoadingClick, changed)
    }
}

// Binary search of pos + 1 in the directory; an absent value gives its insertion point.
fun p0(byteString: vm.r0_2, pos: Int): Int {
    // The value searched for is pos + 1, so an exact hit on pos + 1 returns its index. Example:
    // directory [3, 7, 10] with pos 6 finds 7 at index 1.
    val target = pos + 1
    val length = byteString.o0.size
    val directory = byteString.p0
    // Only the first o0.size entries of the directory are searched, whatever its own length.
    var high = length - 1
    var low = 0
    while (true) {
        var index: Int
        if (low <= high) {
            // Unsigned shift halves the sum without overflowing to a negative index when low +
            // high passes Int.MAX_VALUE.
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
            index = -low - 1
        }
        // A miss leaves -low - 1, and inv() turns it back into low, the insertion point. Example:
        // [3, 7, 10] with pos 4 seeks 5 and returns 1.
        return if (index < 0) index.inv() else index
    }
}

fun q0(view: TextInputEditText, maxLength: Int?) {
    // Replaces every existing filter. A null maxLength gives a 30-character limit. InputTextFilter
    // runs after the length cap.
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
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.i(onEnableNotificationsClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.i(onNotNowClick)) 32 else 16
    }
    // 0x5b masks the low two bits of both slots; 18 means both arguments are unchanged, so the
    // body can be skipped.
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
        // Composition stops here unless the applier is of the expected type.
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
        // Shifting by 9 moves onEnableNotificationsClick's bits (0xe) to the fourth-parameter slot
        // (0x1c00) and onNotNowClick's bits (0x70) to the fifth (0xe000), where each button takes
        // its click callback.
        val shiftedDirty = dirty shl 9
        d3_2.Y(enableLabel, fullWidthModifier, null, onEnableNotificationsClick, composerImpl,
            (shiftedDirty and 0x1c00) or 0x30, 4)
        d3_2.e0(d3_2.c3(sn.a_2.not_now, composerImpl), p3_2.e(modifier, 1.0f), null, false, onNotNowClick,
            composerImpl, (0xe000 and shiftedDirty) or 0x30, 12)
        // Closes the groups and node opened above; these calls must stay paired with the earlier
        // opens.
        android.support.v4.media.e_2.B(composerImpl, false, true, false, false)
    }
    val scopeUpdate: h4_2? = composerImpl.x()
    if (scopeUpdate != null) {
        scopeUpdate.d = EnableNotificationsRestart(onEnableNotificationsClick, onNotNowClick, changed)
    }
}



fun t(
    scope: r0_2,
    isRetrying: Boolean,
    onRetryClick: () -> Unit,
    composer: androidx.compose.runtime.p_2,
    changed: Int
) {
    val composerImpl = composer as c1_2
    composerImpl.g0(298675833)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.g(scope)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.h(isRetrying)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.i(onRetryClick)) 256 else 128
    }
    // Same skip test over three slots: 146 means all three arguments are unchanged.
    if ((dirty and 0x2db) == 146 && composerImpl.D()) {
        composerImpl.Y()
    } else {
        val runtimeMarker: e1_2 = i1_2.a
        val background = AppColors.cardBackground
        val layoutDefaults: e1.e_2 = e1.f_2.l0
        wb.w_2.p(androidx.compose.foundation.layout.b_2.t(scope.c(p3_2.e(androidx.compose.ui.q_2.a, 1.0f), true),
            0.0f, 0.0f, 0.0f, 20f, 7), null, background, 0L, null, 8f,
            wb.w_2.k0(composerImpl, -1077486659, DocumentErrorCardContent(isRetrying, onRetryClick, dirty)),
            composerImpl, 1769472, 26)
    }
    val scopeUpdate: h4_2? = composerImpl.x()
    if (scopeUpdate != null) {
        scopeUpdate.d = DocumentErrorCardRestart(scope, isRetrying, onRetryClick, changed)
    }
}

fun t0(view: TextInputEditText, applyFilter: Boolean?) {
    // Both null and false leave the filters untouched.
    if (applyFilter == true) {
        // The filters are copied before appending, so the view's own array is never changed. Every
        // call with true appends another tn.a_2 filter, so repeated calls stack duplicates.
        val filters = kotlin.collections.c0_2.G(view.filters.clone())
        filters.add(tn.a_2())
        view.filters = filters.toTypedArray()
    }
}

fun u(
    document: CreditDocument,
    isFirstDocument: Boolean,
    onPreviousClick: () -> Unit,
    onDownloadDocumentClick: (CreditDocument) -> Unit,
    composer: androidx.compose.runtime.p_2,
    changed: Int
) {
    val composerImpl = composer as c1_2
    composerImpl.g0(-430122121)
    val runtimeMarker: e1_2 = i1_2.a
    composerImpl.f0(-483455358)
    val modifier = androidx.compose.ui.q_2.a
    val verticalArrangement = androidx.compose.foundation.layout.w_2.d
    val measurePolicy: k1_2 = q0_2.a(verticalArrangement, androidx.compose.ui.a_2.m, composerImpl)
    composerImpl.f0(-1323940314)
    val compositeKeyHash = wb.w_2.P0(composerImpl)
    val localMap: y3_2 = composerImpl.p()
    val nodeConstructor: v0_2 = androidx.compose.ui.node.q_2.b
    val skippableUpdate = androidx.compose.ui.layout.q0_2.m(modifier)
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
    val setCompositeKeyHash = androidx.compose.ui.node.q_2.f
    // The key hash is written on insertion, or whenever the stored value differs.
    if (composerImpl.N || composerImpl.G() != compositeKeyHash) {
        android.support.v4.media.e_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    android.support.v4.media.e_2.z(0, skippableUpdate, e5_2.a(composerImpl), composerImpl, 2058660585)
    // The previous button is hidden for the first document.
    kotlinx.coroutines.n0_2.e(s0_2.a, !isFirstDocument, null, null, null, null,
        wb.w_2.k0(composerImpl, 2090050757, PreviousButtonLambda(onPreviousClick, changed)), composerImpl, 1572870, 30)
    val background = AppColors.cardBackground
    val layoutDefaults: e1.e_2 = e1.f_2.l0
    wb.w_2.p(p3_2.e(modifier, 1.0f), null, background, 0L, null, 8f,
        wb.w_2.k0(composerImpl, -1125732311, DocumentCardContent(document, onDownloadDocumentClick)), composerImpl,
        1769478, 26)
    // These four closes must match the groups and node opened above, in reverse order.
    composerImpl.v(false)
    composerImpl.v(true)
    composerImpl.v(false)
    composerImpl.v(false)
    val scopeUpdate: h4_2? = composerImpl.x()
    if (scopeUpdate != null) {
        scopeUpdate.d = LoadedDocumentContentRestart(document, isFirstDocument, onPreviousClick,
            onDownloadDocumentClick, changed)
    }
}


fun v(scope: r0_2, showMessage: Boolean, composer: androidx.compose.runtime.p_2, changed: Int) {
    val composerImpl = composer as c1_2
    composerImpl.g0(-1916002576)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.g(scope)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.h(showMessage)) 32 else 16
    }
    // Skips only when scope and showMessage are both unchanged.
    if ((dirty and 0x5b) == 18 && composerImpl.D()) {
        composerImpl.Y()
    } else {
        val runtimeMarker: e1_2 = i1_2.a
        val background = AppColors.cardBackground
        val layoutDefaults: e1.e_2 = e1.f_2.l0
        wb.w_2.p(androidx.compose.foundation.layout.b_2.t(scope.c(p3_2.e(androidx.compose.ui.q_2.a, 1.0f), true),
            0.0f, 0.0f, 0.0f, 20f, 7), null, background, 0L, null, 8f,
            wb.w_2.k0(composerImpl, -264637140, DocumentLoadingCardContent(showMessage, dirty)), composerImpl,
            1769472, 26)
    }
    val scopeUpdate: h4_2? = composerImpl.x()
    if (scopeUpdate != null) {
        scopeUpdate.d = DocumentLoadingCardRestart(scope, showMessage, changed)
    }
}

@Throws(IOException::class)
fun v0(socket: Socket): vm.c_2 {
    val logger: Logger = vm.e0_2.a
    // The timeout is built from the same socket that supplies the output stream, so writes through
    // the sink are bounded by it.
    val timeout = vm.t0_2(socket)
    // getOutputStream can throw IOException, for example when the socket is closed or not
    // connected; this is declared by @Throws.
    val outputStream: OutputStream = socket.getOutputStream()
    val sink = vm.h0_2(outputStream, timeout)
    return vm.c_2(timeout, sink)
}
