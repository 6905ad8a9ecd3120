package kotlinx.coroutines.flow.internal

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import creditcheck.CreditCheckResult
import java.io.EOFException
import uk.co.ralvavio.nbrownapp.core.analytics.LocalAnalytics
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditApplicationCompleteViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CreditCompleteArgs
import uk.co.ralvavio.nbrownapp.credit.feature.declined.CreditApplicationDeclinedViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ChangeAddressNavArgs
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.DocumentNavArgs
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.SelectAddressNavArgs
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CustomerDetails
import uk.co.ralvavio.nbrownapp.credit.feature.step3.CustomerCreditDetails
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.utils.Address

@JvmField
val EMPTY_ARRAY: Array<kotlin.coroutines.f_2> = emptyArray()

@Composable
fun CreditApplicationCompleteScreen(model: CreditApplicationCompleteViewModel = hiltViewModel()) {
    // The cast throws ClassCastException if this is composed outside an Activity context.
    val context = LocalContext.current as Activity
    val uiState by model.uiState.collectAsState()
    val analytics = LocalAnalytics.current

    CompleteScreen(
        uiState = uiState,
        onContinue = { onContinueAction(analytics, context, uiState) },
        onGoToAccount = { onGoToAccountClickAction(analytics) }
    )
    // Back press is replaced by the same action as finishing, not the default pop.
    BackHandler {
        onYouCanFinishClickAction(context)
    }
    // Only PASS and ASSUMED_PASS record a screen view, with different page types; every other
    // status records nothing.
    when (uiState.creditStatus) {
        CreditCheckResult.PASS -> TrackScreenView(
            className = "CreditApplicationCompleteScreen",
            pageTitle = "Credit Application Complete",
            pageType = "credit-registration-accepted",
        )
        CreditCheckResult.ASSUMED_PASS -> TrackScreenView(
            className = "CreditApplicationCompleteScreen",
            pageTitle = "Credit Application Complete",
            pageType = "credit-registration-referred",
        )
        else -> Unit
    }
}

@Composable
fun LoadingContent(loadingText: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            color = AppColors.primary,
            backgroundColor = AppColors.secondary.copy(alpha = 0.5f),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .width(24.dp)
                .height(24.dp)
        )
        Text(
            text = loadingText,
            fontSize = 16.sp,
            lineHeight = 24.sp,
        )
    }
}

@Composable
fun CreditDeclinedContent(creditBrandName: String, onGoToCheckout: () -> Unit) {
    Scaffold(
        topBar = {
            BrandTitleScaffold(creditBrandName)
        },
        content = { DeclinedBodyContent(onGoToCheckout = onGoToCheckout, creditBrandName = creditBrandName) }
    )
}

@Composable
fun CreditApplicationDeclinedScreen(model: CreditApplicationDeclinedViewModel = hiltViewModel()) {
    val context = LocalContext.current as Activity
    val analytics = LocalAnalytics.current
    val uiState by model.uiState.collectAsState()

    CreditDeclinedContent(
        creditBrandName = uiState.creditBrandName,
        onGoToCheckout = { onContinueShoppingAction(analytics, context) }
    )
    // Back press runs the continue-shopping action, so it is handled like the checkout button.
    BackHandler {
        onContinueShoppingClickAction(analytics, context)
    }
    TrackScreenView(
        className = "CreditApplicationDeclinedScreen",
        pageTitle = "Credit Application Declined",
        pageType = "credit-registration-declined",
    )
}

/**
 * Each mandatory key is checked with an elvis throw, so the later !! can never fail. A missing key
 * throws RuntimeException, and a class with no matching branch (or a null class) throws
 * IllegalStateException.
 */
@Suppress("USELESS_ELVIS")
fun createNavArgs(
    c: Class<*>?,
    argsContainer: SavedStateHandle,
): Any = when (c) {
        CreditCompleteArgs::class.java -> {
        val creditCheckResponse: CreditCheckResponse? = argsContainer["creditCheckResponse"]
            ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        CreditCompleteArgs(creditCheckResponse!!)
    }
    DocumentNavArgs::class.java -> {
        // A stored value that is not an Int is treated as missing and raises the same "not
        // present" error.
        val documentIndex: Int? = argsContainer.get<Any>("documentIndex") as? Int
            ?: throw RuntimeException("'documentIndex' argument is mandatory, but was not present!")
        DocumentNavArgs(documentIndex!!)
    }
    ChangeAddressNavArgs::class.java -> {
        // This key is optional here: a missing value is passed on as null instead of throwing.
        val selectedAddressId: String? = eh.c_2.g(argsContainer, "selectedAddressId")
        ChangeAddressNavArgs(selectedAddressId)
    }
    SelectAddressNavArgs::class.java -> {
        val selectedAddressId: String? = eh.c_2.g(argsContainer, "selectedAddressId")
            ?: throw RuntimeException("'selectedAddressId' argument is mandatory, but was not present!")
        SelectAddressNavArgs(selectedAddressId!!)
    }
    CustomerDetails::class.java -> {
        val customerName: String? = eh.c_2.g(argsContainer, "customerName")
            ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddress: Address? = argsContainer["customerAddress"]
            ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponse: CreditCheckResponse? = argsContainer["creditCheckResponse"]
            ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        CustomerDetails(customerName!!, customerAddress!!, creditCheckResponse!!)
    }
    CustomerCreditDetails::class.java -> {
        val customerName: String? = eh.c_2.g(argsContainer, "customerName")
            ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddress: Address? = argsContainer["customerAddress"]
            ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponse: CreditCheckResponse? = argsContainer["creditCheckResponse"]
            ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        // A stored value that is not a Boolean is treated as missing, like an absent key.
        val hasOptedForAutomaticCreditIncreases: Boolean? = argsContainer.get<Any>("hasOptedForAutomaticCreditIncreases") as? Boolean
            ?: throw RuntimeException("'hasOptedForAutomaticCreditIncreases' argument is mandatory, but was not present!")
        CustomerCreditDetails(customerName!!, customerAddress!!, creditCheckResponse!!, hasOptedForAutomaticCreditIncreases!!)
    }
    else -> throw IllegalStateException("Class $c is not a navigation arguments class!")
}

/**
 * Both a non-null cause and the message text are required; a null message gives false.
 */
fun isGetsocknameFailure(e: AssertionError): Boolean {
    return e.cause != null && e.message?.contains("getsockname failed") ?: false
}

/**
 * Checks if the start of the buffer probably holds UTF-8 text.
 */
@Suppress("UNUSED_VALUE", "LoopWithTooManyJumpStatements")
fun vm.j_2.isProbablyUtf8(): Boolean {
    try {
        val prefix = vm.j_2()
        val byteCount = l0.coerceAtMost(64)
        d(0L, byteCount, prefix)
        repeat(16) {
            // Running out of input before 16 checks still counts as text, so an empty or short
            // prefix returns true.
            if (prefix.P()) {
                return true
            }
            val codePoint = prefix.O()
            // Tab, line feed and carriage return are ISO controls but also whitespace, so they
            // pass; NUL or 0x7F fails.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false
    }
}
