@file:JvmName("b_2")

package kotlinx.coroutines.flow.internal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.CreditDrawables
import uk.co.ralvavio.nbrownapp.credit.feature.components.ExpandableItemsSection
import uk.co.ralvavio.nbrownapp.credit.feature.components.SharedStateHolder

/**
 * The top bar and the content both render from the same uiState.
 */
@Composable
fun CompleteScreen(uiState: CompleteUiState, onContinueClick: () -> Unit, onBackClick: () -> Unit = {}) {
    Scaffold(
        topBar = { CompleteTopBar(uiState) },
        content = { CompleteContent(uiState, onContinueClick, onBackClick) }
    )
}

/**
 * Offers the exception to each platform handler in turn, then always reports it to the current
 * thread's uncaught-exception handler unless a handler signals that it has been fully processed.
 */
fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
    for (handler in platformExceptionHandlers) {
        try {
            handler.handleException(context, exception)
        } catch (processed: ExceptionSuccessfullyProcessed) {
            // A handler that signals it has fully processed the exception ends reporting here, so
            // later handlers and the thread handler are skipped.
            return
        } catch (t: Throwable) {
            val handlerException =
                if (exception === t) {
                    exception
                } else {
                    RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                        addSuppressed(exception)
                    }
                }
            val thread = Thread.currentThread()
            // A failing handler is reported at once, and the loop then carries on with the
            // remaining handlers.
            thread.uncaughtExceptionHandler.uncaughtException(thread, handlerException)
        }
    }
    // Attach the coroutine context to the reported exception for diagnostics
    try {
        // addSuppressed can itself throw, and any failure here is swallowed so that the report
        // below still happens.
        exception.addSuppressed(DiagnosticCoroutineContextException(context))
    } catch (e: Throwable) {
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}

@JvmField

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

