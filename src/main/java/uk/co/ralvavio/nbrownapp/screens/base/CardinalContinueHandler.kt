package uk.co.ralvavio.nbrownapp.screens.base

import android.app.Activity
import com.solretix.a.d5_2
import com.solretix.a.f_2
import com.solretix.a.j6_2
import com.solretix.a.lb_2
import com.solretix.a.t2_2
import com.solretix.a.ub_2
import com.solretix.a.z3_2
import com.solretix.a.zc_2
import ui.message.Event
import java.lang.ref.WeakReference
import java.util.Arrays
import kotlin.Pair
import kotlin.Unit
import org.json.JSONException
import sdk.SdkHolder
import sdkenv.Environment
import sdkerror.SdkError
import sdkmodel.ActionCode
import sdkui.UiState
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel

/**
 * Resumes a Cardinal payment authentication for a (transactionId, jwt) pair by running the SDK's
 * own continue sequence step by step against its internal fields.
 */
class CardinalContinueHandler(
    private val fragment: BasePaymentCardFragment,
    private val viewModel: PaymentBaseViewModel
) : (Event<*>) -> Unit {

    override fun invoke(event: Event<*>) {
        // An event is consumed only once. A replayed event, an already handled one or a null
        // payload does nothing.
        @Suppress("UNCHECKED_CAST")
        val pair = event.getContentIfNotHandled() as Pair<String?, String?>? ?: return
        // If the fragment is detached, the event has already been consumed and is dropped.
        val ctx = fragment.context ?: return

        // This is set before any validation, so it stays set even when continue is rejected below.
        viewModel.skipResumeIfPaymentInProgress = true

        // The value is discarded; the read is kept only for its side effects.
        MainApplication.cardinal
        val (transactionId, jwt) = pair
        val listener = CardinalAuthHandler(viewModel)
        val cardinalSdk: z3_2 = SdkHolder.instance

        // The SDK's internal integrity counters are advanced (and trapped on) exactly as the SDK does
        val seed = z3_2.p
        val step = (seed xor 0x43) + ((seed and 0x43) shl 1)
        z3_2.q = step % 128
        if (step % 2 == 0) {
            44 / 0
        }
        // The listener is replaced before any check, so it changes even when continue is rejected.
        cardinalSdk.c = listener

        // Continue is only allowed from a state that can transition to Continue. Otherwise 10601
        // is logged and reported, and the SDK state is left as it was.
        if (!d5_2.a(z3_2.l, f_2.Continue)) {
            z3_2.m.j(SdkError(10601, "Invalid Transition: An error occurred during Cardinal Init.${z3_2.l}, ${f_2.Continue}"), cardinalSdk.e.a())
            cardinalSdk.e(ActionCode.ERROR, SdkError(10601))
            val q = z3_2.q
            val next = ((q and 0x43.inv()) or (q.inv() and 0x43)) - (-(-((q and 0x43) shl 1))).inv() - 1
            z3_2.p = next % 128
            return
        }

        val checked = z3_2.q + 49
        val counter = checked % 128
        z3_2.p = counter
        if (transactionId != null) {
            val flipped = counter xor 0x57
            val next = (((counter and 0x57) or flipped) shl 1) - flipped
            z3_2.q = next % 128
        }
        // Null and empty IDs are both rejected with 10603. The non-null branch above only advances
        // the counter.
        if (transactionId.isNullOrEmpty()) {
            cardinalSdk.e(ActionCode.ERROR, SdkError(10603))
            val p = z3_2.p
            val low = p and 7
            val next = ((p or 7) and low.inv()) + (low shl 1)
            z3_2.q = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return
        }
        if (jwt != null) {
            val p = z3_2.p
            val next = ((p or 0x1d) shl 1) - (p xor 0x1d)
            z3_2.q = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
        // Null and empty JWTs are both rejected with 10604.
        if (jwt.isNullOrEmpty()) {
            cardinalSdk.e(ActionCode.ERROR, SdkError(10604))
            val q = z3_2.q
            val low = q and 0x21
            val high = (q xor 0x21) or low
            val next = (low xor high) + ((high and low) shl 1)
            z3_2.p = next % 128
            if (next % 2 != 0) {
                14 / 0
            }
            return
        }

        val state = z3_2.q
        val masked = state and 9
        val spread = -(-((state xor 9) or masked))
        val mixed = ((masked or spread) shl 1) - (spread xor masked)
        z3_2.p = mixed % 128
        if (mixed % 2 != 0) {
            ctx.applicationContext
            throw NullPointerException()
        }
        // With no application context, 10609 is reported before anything is stored on the SDK.
        if (ctx.applicationContext == null) {
            cardinalSdk.e(ActionCode.ERROR, SdkError(10609))
            val p = z3_2.p
            val shared = p and 0x23
            val rest = (p or 0x23) and shared.inv()
            val doubled = -(-(shared shl 1))
            val next = ((rest or doubled) shl 1) - (rest xor doubled)
            z3_2.q = next % 128
            return
        }

        // The context is stored and the JWT payload is validated (10606) before any UI state is
        // reset or the challenge is started.
        try {
            cardinalSdk.a = WeakReference(ctx)
            z3_2.m.b("CardinalContinue", "Continue started with transactionID: $transactionId", cardinalSdk.e.a())
            val payloadData: zc_2 = zc_2(ub_2.a(jwt))
            if (!payloadData.getInstance.c()) {
                z3_2.m.j(SdkError(10606), cardinalSdk.e.a())
                cardinalSdk.e(ActionCode.ERROR, SdkError(10606))
                val p = z3_2.p
                val shared = p and 7
                val next = ((p or 7) and shared.inv()) + (shared shl 1)
                z3_2.q = next % 128
                return
            }
            // This is cleared only after the payload validates, so a rejected payload leaves the
            // previous UI state untouched.
            UiState.finished = false
            cardinalSdk.j(cardinalSdk.f.continueOption)
            cardinalSdk.g = WeakReference(ctx.applicationContext)
            j6_2.e(ctx.applicationContext).d(
                lb_2.CARDINAL,
                cardinalSdk.f.displaySettings,
                cardinalSdk,
                cardinalSdk.e,
                cardinalSdk.d,
                transactionId,
                when (cardinalSdk.f.environment) {
                    // Only STAGING uses the staging endpoint; every other environment goes to
                    // production.
                    Environment.STAGING -> "https://centinelapistag.solretix.com/V1/"
                    else -> "https://centinelapi.solretix.com/V1/"
                },
                cardinalSdk.f.sessionOption
            )
            // The stored context is cast back to Activity, so the fragment's context must be one.
            t2_2.c(payloadData, cardinalSdk.a.get() as Activity?, cardinalSdk.f, cardinalSdk.c, cardinalSdk.e.a())
            // The state moves to Continue only after the challenge starts. After any caught
            // exception it keeps its old value, which the next continue is checked against.
            z3_2.l = f_2.Continue
        } catch (e: JSONException) {
            handleContinueError(cardinalSdk, e)
            return
        } catch (e: UnsupportedOperationException) {
            handleContinueError(cardinalSdk, e)
            return
        } catch (e: NullPointerException) {
            handleContinueError(cardinalSdk, e)
            return
        }

        val last = z3_2.q
        val finalStep = ((last and 0x41.inv()) or (last.inv() and 0x41)) + ((last and 0x41) shl 1)
        z3_2.p = finalStep % 128
        if (finalStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * A NullPointerException is logged as 10617 with its stack trace, anything else as 10610 with
     * its message. Either way 10605 is then reported.
     */
    private fun handleContinueError(cardinalSdk: z3_2, e: Exception) {
        if (e is NullPointerException) {
            z3_2.m.j(SdkError(10617, Arrays.toString(e.stackTrace)), cardinalSdk.e.a())
            val p = z3_2.p
            val shared = p and 0x53
            val next = shared - (-(-((p xor 0x53) or shared))).inv() - 1
            z3_2.q = next % 128
        } else {
            z3_2.m.j(SdkError(10610, e.localizedMessage), cardinalSdk.e.a())
            val q = z3_2.q
            val next = (q and 0x35) + (q or 0x35)
            z3_2.p = next % 128
        }
        cardinalSdk.e(ActionCode.ERROR, SdkError(10605))
        val q = z3_2.q
        val next = ((q or 0x66) shl 1) - (q xor 0x66) - 1
        z3_2.p = next % 128
    }
}
