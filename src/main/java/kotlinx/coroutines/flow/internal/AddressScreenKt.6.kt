package kotlinx.coroutines.flow.internal

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ActionButton
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.rememberNavHostEngine
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.utils.currentDestinationAsState
import com.ramcosta.composedestinations.utils.startDestination
import errors.ErrorType
import navigation.AppNavigator
import toolbar.ToolbarScaffold
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.internal.platformExceptionHandlers
import uk.co.ralvavio.nbrownapp.credit.feature.NavGraphs
import uk.co.ralvavio.nbrownapp.credit.feature.R
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CompleteContent
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CompleteTopBar
import uk.co.ralvavio.nbrownapp.credit.feature.complete.CompleteUiState
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.AddNewAddressDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ChangeAddressDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.EnterAddressManuallyDestination
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.ChangeAddressUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.changeAddressItems
import uk.co.ralvavio.nbrownapp.ui.components.R as ComponentsR
import uk.co.ralvavio.nbrownapp.ui.theming.FontSizes
import uk.co.ralvavio.nbrownapp.ui.theming.LinkTextColor

/**
 * Shows the add-new-address button and a saved-address heading above either a loading spinner or
 * the address list.
 */
@Composable
fun ChangeAddressContent(
    navigator: AppNavigator,
    uiState: ChangeAddressUiState,
    onChangeAddressClick: (String) -> Unit,
    onShowAllAddressesClick: () -> Unit
) {
    Column {
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp)
        ) {
            ActionButton(
                text = stringResource(ComponentsR.string.add_new_address),
                modifier = Modifier.fillMaxWidth(),
                onClick = { navigator.navigate(AddNewAddressDestination) }
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(ComponentsR.string.saved_address),
                fontSize = FontSizes.medium,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        }

        // The header and the add-new-address button stay visible, and only the saved-address list
        // is swapped for a spinner while loading.
        if (uiState.isLoading) {
            Spacer(modifier = Modifier.height(16.dp))
            CircularProgressIndicator(
                modifier =
                    Modifier.size(64.dp)
                        .align(Alignment.CenterHorizontally)
                        .padding(8.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(24.dp)) {
                changeAddressItems(uiState, onChangeAddressClick, onShowAllAddressesClick)
            }
        }
    }
}

/** Calls [FusibleFlow.fuse], using its default context, capacity and overflow strategy where none is given. */
fun <T> fuseWithDefaults(
    flow: FusibleFlow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3, // Channel.OPTIONAL_CHANNEL
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Flow<T> = flow.fuse(context, capacity, onBufferOverflow)

/** Tappable phone number row with a phone icon. */
@Composable
fun PhoneNumberRow(phoneNumber: String) {
    val context = LocalContext.current
    // The accessibility label and content description use the number without spaces, while the
    // dial intent uses it as given.
    val phoneNumberWithoutSpaces = phoneNumber.replace(" ", "")

    Row(
        modifier =
            Modifier.fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    onClickLabel =
                        stringResource(R.string.date_of_birth_phone_content_description, phoneNumberWithoutSpaces),
                    onClick = {
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                    }
                )
                .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = phoneNumber,
            modifier = Modifier.semantics { contentDescription = phoneNumberWithoutSpaces },
            color = LinkTextColor,
            fontSize = FontSizes.medium,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp
        )
        // The row's click label already describes the action, so the icon gets no description of
        // its own.
        Image(painter = painterResource(R.drawable.ic_phone_blue), contentDescription = null)
    }
}

/**
 * Hosts the nested change-address graph in its own nav controller, with a toolbar that follows the
 * current inner destination.
 */
@Composable
fun ChangeAddressScreen(
    navigator: AppNavigator,
    selectedAddressId: String,
    resultBackNavigator: ResultBackNavigator<*>
) {
    val engine = rememberNavHostEngine()
    val navController = engine.rememberNavController()
    val startDestination = NavGraphs.changeAddress.startDestination
    val currentDestination by navController.currentDestinationAsState()

    ToolbarScaffold(
        title =
            stringResource(
                id =
                    when (currentDestination) {
                        is ChangeAddressDestination -> ComponentsR.string.change_address
                        is AddNewAddressDestination -> ComponentsR.string.add_new_address
                        is EnterAddressManuallyDestination -> ComponentsR.string.enter_address_manually
                        else -> ComponentsR.string.change_address
                    }
            ),
        showBackButton = currentDestination != startDestination,
        onBackClick = { navController.navigateUp() }
    ) {
        DestinationsNavHost(
            navGraph = NavGraphs.changeAddress,
            engine = engine,
            navController = navController,
            dependenciesContainerBuilder = {
                dependency(resultBackNavigator)
                dependency(selectedAddressId)
            }
        )
    }

    // System back is routed to the outer navigator's navigateUp, while the toolbar back button
    // steps within the nested graph.
    BackHandler(onBack = { navigator.navigateUp() })
}


/**
 * The result keeps the sign: 255 gives "0xff", and -1 gives "0x-1".
 */
fun Int.toHexString(): String = "0x" + toString(16)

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
