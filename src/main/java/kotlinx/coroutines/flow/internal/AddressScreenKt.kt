package kotlinx.coroutines.flow.internal

import android.Manifest
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.e0
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import java.net.IDN
import java.util.Locale
import kotlin.coroutines.f_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import okio.Buffer
import uk.co.ralvavio.nbrownapp.credit.feature.components.radio.RadioOption
import uk.co.ralvavio.nbrownapp.credit.feature.components.radio.RadioOptionSelectedAction
import uk.co.ralvavio.nbrownapp.ui.theming.BrandBlack
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.step1.TermsAndConditionsItems
import uk.co.ralvavio.nbrownapp.utils.Address
import uk.co.ralvavio.nbrownapp.ui.components.DrawableIds
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import components.DocumentDisplay
import components.NotificationCard
import components.SecondaryButton
import uk.co.ralvavio.nbrownapp.core.analytics.CreditApplicationErrorEvent
import uk.co.ralvavio.nbrownapp.core.analytics.LocalAnalyticsTracker
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.DocumentLinkContent
import uk.co.ralvavio.nbrownapp.credit.feature.step1.DocumentItem
import uk.co.ralvavio.nbrownapp.credit.feature.step1.NavigateBackAction
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditBrandTitleContent
import uk.co.ralvavio.nbrownapp.credit.feature.step2.Step2ComposableSingletons
import uk.co.ralvavio.nbrownapp.ui.components.PrimaryButton
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationType
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.AddressSearchResults
import app.components.FormTextField
import app.di.Failure
import app.util2.AttestationErrorType
import com.ramcosta.composedestinations.result.ResultBackNavigator
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult
import uk.co.ralvavio.nbrownapp.core.network.SessionExpiredException
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.AddAddressUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.AddAddressViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.ChangeAddressViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ActionButton
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.rememberNavHostEngine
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
import androidx.compose.foundation.layout.width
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
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import app.errors.CrashReportingService
import app.errors.ErrorEvent
import app.errors.Severity
import com.ramcosta.composedestinations.result.ResultRecipient
import vm.ByteSource
import vm.LocalFileHeader
import vm.ZipPath
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.jvm.internal.Ref
import uk.co.ralvavio.nbrownapp.credit.feature.step2.BackClickHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CancelClickHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.ContinueClickHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditLimitSelectionHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditLimitStep2Content
import uk.co.ralvavio.nbrownapp.credit.feature.step2.ExitBottomSheetResultHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step2.StepTwoContent
import uk.co.ralvavio.nbrownapp.ui.theming.StringResources
import android.os.Parcelable
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.e5_2
import androidx.compose.runtime.h4_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.n6_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.y3_2
import androidx.compose.ui.layout.k1_2
import androidx.compose.ui.node.v0_2
import androidx.lifecycle.h2_2
import androidx.lifecycle.v1_2
import composehelpers.ComposeHelpers
import designsystem.SharedComposables
import dimensions.Dimension
import dimensions.HorizontalAlignment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.Socket
import java.util.logging.Logger
import streams.InputStreamSource
import streams.OutputStreamSink
import streams.SocketTimeout
import streams.StreamLogging
import streams.TimedSource
import streams.Timeout
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsLocals
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.credit.feature.step1.DismissResultAction
import uk.co.ralvavio.nbrownapp.credit.feature.step1.ResultBackComposable
import uk.co.ralvavio.nbrownapp.credit.feature.step1.ResultBackHandlerComposable
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.AddressLine1ChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.AddressLine2ChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.FlatNumberChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.HouseNameChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.HouseNumberChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressComposables
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressContentRestart
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressErrorsContent
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressFieldHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressResultCallback
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressRouteRestart
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressScreenRestart
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.ManualAddressViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.PostcodeChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.TownChangeHandler
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress.UseThisAddressClickHandler
import viewmodelfactory.ViewModelFactory
import viewmodelstore.ViewModelStoreOwners

@JvmField
public val EMPTY_ARRAY: Array<f_2> = emptyArray()

@Composable
fun <T> RadioOptionsGroup(
    options: List<RadioOption<T>>,
    selectedValue: T?,
    enabled: Boolean,
    onOptionSelected: (RadioOption<T>) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        options.forEach {
            RadioOptionItem(
                option = it,
                selected = selectedValue == it.value,
                onSelect = RadioOptionSelectedAction(onOptionSelected, it),
                enabled = enabled
            )
        }
    }
}

/**
 * Starts [block] undispatched with [receiver] as its receiver and [coroutine] as its completion.
 * Returns [COROUTINE_SUSPENDED] if the block suspended or the coroutine waits for its children,
 * otherwise the final state; a completed exception is thrown back to the caller.
 */
public fun <T> undispatchedResult(
    coroutine: ScopeCoroutine<T>,
    receiver: ScopeCoroutine<T>,
    block: suspend ScopeCoroutine<T>.() -> T
): Any? {
    val result = try {
        // Runs the block on the current thread with no dispatch. A synchronous throw is wrapped so
        // that it completes the coroutine like any other result.
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // The result, value or exception, is handed to the coroutine exactly once, and the state that
    // comes back decides what the caller sees.
    val state = coroutine.makeCompletingOnce(result)
    // Children are still running, so the caller must treat this as a suspension and wait for
    // completion.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

fun systemProp(
    scheme: String,
    def: Long,
    min: Long,
    max: Long
): Long {
    val value = try {
        // A SecurityException on read counts as an unset property, so the default is used.
        System.getProperty(scheme)
    } catch (e: SecurityException) {
        null
    } ?: return def
    // An unparsable value fails with IllegalStateException rather than falling back to the
    // default.
    val parsed = value.toLongOrNull() ?: error("System property '$scheme' has unrecognized value '$value'")
    // The range is inclusive. The default returned earlier is never range-checked.
    if (parsed !in min..max) error("System property '$scheme' should be in range $min..$max, but is '$parsed'")
    return parsed
}

/**
 * The Int overload requires at least 1 by default. Since min and max are Ints, a value that passes
 * the range check always fits back into Int.
 */
fun systemProp(
    scheme: String,
    def: Int,
    min: Int = 1,
    max: Int = Int.MAX_VALUE
): Int = systemProp(scheme, def.toLong(), min.toLong(), max.toLong()).toInt()

fun String.canonicalizeHost(): String? {
    val host: String = this

    // Start by testing for ipv6 address, in case that it is an ipv6 address with compression (::).
    if (host.contains(":")) {
        val inetAddress = (
            if (host.startsWith("[") && host.endsWith("]")) {
                parseIpv6Address(1, host.length - 1, host)
            } else {
                parseIpv6Address(0, host.length, host)
            }
            ) ?: return null

        val address = inetAddress.address

        // For a 16-byte address, the longest run of all-zero groups is written as "::". For
        // example, 2001:db8:0:0:0:0:0:1 becomes "2001:db8::1".
        if (address.size == 16) {
            // Find the longest run of zero groups (at least two groups) to compress it into '::'.
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
                val currentRunOffset = i
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                // A run must cover at least 4 bytes (two groups), so a single zero group stays
                // "0". Because the comparison is strict, the first of several equally long runs
                // wins.
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                i += 2
            }

            val result = Buffer()
            i = 0
            while (i < address.size) {
                if (i == longestRunOffset) {
                    // Replace the zero run with '::'
                    result.writeByte(':'.code)
                    i += longestRunLength
                    // A run that ends the address needs a second colon, as in "1::". A run at
                    // offset 0 gets its second colon from the next group's separator, as in "::1".
                    if (i == 16) result.writeByte(':'.code)
                } else {
                    if (i > 0) result.writeByte(':'.code)
                    // Two bytes are joined big-endian into one 16-bit group and written in hex
                    // without leading zeros. For example, 0x0d 0xb8 becomes "db8".
                    val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        }

        // Only a 4-byte result may fall through here, and it is returned in its dotted form. Any
        // other length is treated as impossible.
        if (address.size != 4) throw AssertionError("Invalid IPv6 address: '$host'")
        return inetAddress.hostAddress
    }

    try {
        // Locale.US keeps lowercasing independent of the device locale. IDN.toASCII throws
        // IllegalArgumentException on labels it cannot convert, and that exception becomes null
        // below.
        val asciiHost = IDN.toASCII(host).lowercase(Locale.US)

        if (asciiHost.isEmpty()) return null

        // Reject control characters, DEL and characters that are not allowed in host names.
        for (i in 0 until asciiHost.length) {
            val c = asciiHost[i]
            if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                return null
            }
        }
        return asciiHost
    } catch (e: IllegalArgumentException) {
        return null
    }
}

@JvmField

@Composable
fun RadioOptionItem(
    option: RadioOption,
    selected: Boolean,
    onSelected: () -> Unit,
    hasError: Boolean
) {
    Row {
        // The fixed 32dp box keeps the title column at the same offset whether the icon or the
        // radio button is shown.
        Box(modifier = Modifier.size(32.dp)) {
            // In the error state the icon replaces the radio button but keeps onSelected on click,
            // so the option can still be chosen while the error shows.
            if (hasError) {
                // Display error icon
                Icon(
                    painter = painterResource(id = DrawableIds.ic_radio_group_error),
                    contentDescription = "",
                    modifier = Modifier.clickable(onClick = onSelected),
                    tint = Color.Unspecified
                )
            } else {
                // Display normal radio button
                RadioButton(
                    selected = selected,
                    onClick = onSelected,
                    modifier = Modifier.clipToBounds(),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = AppColors.color9,
                        unselectedColor = AppColors.radioUnselected
                    )
                )
            }
        }
        // Column with title and description
        Column(modifier = Modifier.padding(start = 16.dp, top = 4.dp)) {
            Text(
                text = option.title,
                fontSize = TextSizes.fontSize16,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = option.description,
                fontSize = TextSizes.fontSize16
            )
        }
    }
}

/**
 * Truncation happens before trimming, so leading spaces count toward maxLength and the result can
 * be shorter than it. For example, maxLength 5 and "  abcdef" become "  abc" and then "abc". A
 * negative maxLength makes substring throw on any non-empty text.
 */
fun truncateAndTrim(maxLength: Int, text: String): String {
    var result = text
    if (result.length > maxLength) {
        result = result.substring(0, maxLength)
    }
    return result.trim()
}

@Composable
fun AddressCard(
    item: AddressesResponse,
    selected: Boolean,
    changeAddressClick: (AddressesResponse) -> Unit
) {
    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
        // Radio button
        RadioButton(
            selected = selected,
            onClick = { changeAddressClick(item) },
            modifier = Modifier.clipToBounds(),
            colors = RadioButtonDefaults.colors(
                selectedColor = AppColors.color9,
                unselectedColor = AppColors.radioUnselected
            )
        )
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Address text with recipient
            val details = item.addressDetails
            val recipient = item.recipient
            // The newline is added only with a non-empty recipient, so the text never starts with
            // an empty line.
            val recipientLine = if (!recipient.isNullOrEmpty()) recipient + "\n" else ""
            val formattedAddress = Address.format(
                Address(
                    details.houseName,
                    details.houseNumber,
                    details.flatNumber,
                    details.addressLine1,
                    details.addressLine2,
                    details.addressLine3,
                    details.addressLine4,
                    details.addressLine5,
                    details.addressLine6,
                    details.postcode
                ),
                "\n",
                1
            )
            val addressLines = listOf(
                details.addressLine1,
                details.addressLine2,
                details.addressLine3,
                details.addressLine4,
                details.addressLine5,
                details.addressLine6
            ).filter { !it.isNullOrEmpty() }
            // Null and empty address lines are dropped before joining, so they add no blank lines.
            val text = recipientLine + (formattedAddress + addressLines.joinToString("\n"))
            // A selected address uses the same colour as the radio button's selectedColor, plus
            // bold.
            Text(
                text = text,
                modifier = Modifier
                    .weight(2f)
                    .clickable { },
                color = if (selected) AppColors.color9 else Color.Black,
                fontSize = TextSizes.fontSize16,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                lineHeight = 24.sp
            )
            // With the text's weight of 2 against this 1, the text gets two thirds of the leftover
            // row width. Out of 300dp it would get 200dp.
            Spacer(modifier = Modifier.weight(1f))

            // Edit icon and label are loaded but not displayed
            painterResource(id = DrawableIds.icon_24_edit_2_grey_dark)
            stringResource(id = StringIds.edit)
        }
    }
}

/**
 * The cast throws ClassCastException for any mutex that is not a g_2.
 */
fun unlockMutex(mutex: kotlinx.coroutines.sync.a_2) {
    (mutex as kotlinx.coroutines.sync.g_2).f(null)
}

@Composable
fun TermsAndConditionsSection(
    items: List<*>,
    onExpandClick: Function2<*, *, *>,
    onReadMoreClick: Function2<*, *, *>,
    onDownloadPdfClick: Function1<*, *>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = CreditStrings.credit_terms_and_conditions),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            fontSize = TextSizes.fontSize18,
            fontWeight = FontWeight.Bold
        )

        CreditExpandableSection(
            onExpandClick = onExpandClick,
            content = TermsAndConditionsItems(items, onReadMoreClick, onDownloadPdfClick)
        )
    }
}

@Composable
fun StepOneScreen(
    navigator: Navigator,
    viewModel: CreditApplicationStepOneViewModel,
    index: Int
) {
    // Reading through collectAsState recomposes this screen each time the view model emits a new
    // UI state.
    val uiState by viewModel.uiState.collectAsState()

    // index must lie within documents; a value outside that range throws IndexOutOfBoundsException
    // during composition.
    val document = uiState.documents[index]
    DocumentContent(document = document)

    // While this screen is composed, the system back gesture runs the navigator action instead of
    // the default back behaviour.
    BackHandler(
        onBack = remember(navigator) {
            NavigateBackAction(
                navigator = navigator
            )
        }
    )
}

@Composable
fun DocumentContent(document: DocumentItem) {
    // snippet is a string resource id, resolved here for the current configuration.
    DocumentDisplay(
        text = stringResource(id = document.snippet),
        content = { DocumentLinkContent(document) }
    )
}

@Composable
fun TrackScreenView(
    screenClass: String,
    screenName: String,
    key: Any? = null,
    triggeringKey: String? = null
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val tracker = LocalAnalyticsTracker.current
    // Keyed on the current lifecycle owner and on key, so a change to either removes the old
    // observer and registers a new one before tracking resumes.
    DisposableEffect(LocalLifecycleOwner.current, key) {
        // The listener ignores which event arrived, so trackScreen runs on every lifecycle event
        // delivered, including the events replayed to bring a new observer up to the owner's
        // current state.
        val lifecycleObserver = LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            tracker.trackScreen(
                screenName = screenName,
                screenClass = screenClass,
                triggeringKeys = triggeringKey
            )
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Removing the observer when this leaves composition stops further screen tracking from
        // this call and releases the listener held by the owner's lifecycle.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}

@Composable
fun Step2Message(message: String) {
    TopAppBar(
        title = { CreditBrandTitleContent(message) },
        backgroundColor = MaterialTheme.colors.surface
    )
}

@Composable
fun Step2Title() {
    DocumentDisplay(
        text = "Title",
        content = Step2ComposableSingletons.titleContent
    )
}

@Composable
fun DateOfBirthSheet(phoneNumber: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(id = CreditStrings.date_of_birth_content),
            fontSize = TextSizes.fontSize16,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        PhoneNumberRow(phoneNumber)
    }
}

@Composable
fun ColoredDivider() {
    Divider(
        modifier = Modifier.padding(start = 16.dp),
        color = AppColors.color4
    )
}

@Composable
fun EligibilityErrorCard() {
    val tracker = LocalAnalyticsTracker.current
    
    NotificationCard(
        type = NotificationType.ERROR,
        modifier = Modifier.padding(horizontal = 16.dp),
        title = Step2ComposableSingletons.firstComposable,
        message = Step2ComposableSingletons.thirdComposable
    )
    
    // Track when eligibility error card appears
    tracker.trackEvent(
        CreditApplicationErrorEvent(
            errorField = "eligibilityChoice",
            errorMessage = stringResource(id = CreditStrings.credit_step_2_error_desc)
        )
    )
}

@Composable
fun ExitConfirmationSheet(
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(id = CreditStrings.exit_confirmation_content),
            fontSize = TextSizes.fontSize16,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        PrimaryButton(
            text = stringResource(id = CreditStrings.continue_application),
            modifier = Modifier.fillMaxWidth(),
            onClick = onContinue
        )

        Spacer(modifier = Modifier.height(20.dp))

        SecondaryButton(
            text = stringResource(id = CreditStrings.cancel_application),
            modifier = Modifier.fillMaxWidth(),
            textColor = AppColors.color6,
            onClick = onCancel
        )

        // A shorter bottom gap than the 20dp gaps between the other items.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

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

@JvmField

@OptIn(ExperimentalAnimationGraphicsApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun ShowAnimatedPlusMinusRow(
    contentDescription: String,
    showDefaultContent: Boolean = false,
    toggleExpand: (String, Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // Keyed on showDefaultContent, so a new default resets the expanded flag; otherwise it
    // survives recomposition.
    val expandedState = remember(showDefaultContent) { mutableStateOf(showDefaultContent) }
    val animatedVectorDrawable =
        AnimatedImageVector.animatedVectorResource(CreditDrawables.anim_plus_minus)

    Column {
        Surface(
            onClick = {
                expandedState.value = !expandedState.value
                toggleExpand(contentDescription, expandedState.value)
            },
        ) {
            Row {
                Text(text = contentDescription)
                Image(
                    painter = rememberAnimatedVectorPainter(animatedVectorDrawable, expandedState.value),
                    contentDescription = null,
                )
            }
        }
        AnimatedVisibility(visible = expandedState.value) {
            content()
        }
    }
}

internal fun log(
    task: km.a_2,
    queue: km.c_2,
    message: String,
) {
    // "%-22s" pads short messages so the task column lines up; longer ones are not cut.
    km.h_2.j.fine("${queue.b} ${String.format("%-22s", message)}: ${task.a}")
}

internal fun File.append(): vm.h0_2 {
    // Append mode keeps existing bytes. The stream is not closed here, and the returned object
    // keeps it.
    val fos = FileOutputStream(this, true)
    return vm.h0_2(fos, vm.x0_2())
}

internal suspend fun oa.l0_2<*>.awaitTask(): Any? {
    // fast path
    if (n()) {
        // An exception from j() wins over d, and k() is returned only when both are clear.
        val e = j()
        if (e != null) {
            throw e
        }
        if (d) {
            throw CancellationException(
                "Task $this was cancelled normally.",
            )
        }
        return k()
    }

    // Cancellable, so cancelling the caller ends the wait instead of leaving it suspended.
    return suspendCancellableCoroutine<Any?> { continuation ->
        b(dm.a_2.k0, dm.b_2(continuation))
    }
}

internal fun vm.s0_2.asPathFactory(): vm.l0_2 = vm.l0_2(this)

internal fun vm.u0_2.asByteSource(): vm.n0_2 = vm.n0_2(this)

// Links every entry to its parent directory, creating the missing directory entries on the way.
private fun ArrayList<okio.internal.g_2>.toFileTree(): LinkedHashMap<vm.j0_2, okio.internal.g_2> {
    val root = vm.j0_2.a("/", false)
    val result = linkedMapOf(root to okio.internal.g_2(root, true))

    for (entry in sortedWith(okio.internal.h_2())) {
        var current = entry
        // put returns null only for a path not yet in the map, so each such path is linked to its
        // parent once.
        if (result.put(current.a, current) == null) {
            while (true) {
                val child = current.a
                // Climbing stops at a path with no parent. The pre-inserted root normally ends the
                // walk before that.
                val parentPath = child.b() ?: break
                val parentEntry = result[parentPath]
                if (parentEntry != null) {
                    parentEntry.h.add(child)
                    break
                }
                // Missing ancestors are created as directory entries and linked upward in turn.
                current = okio.internal.g_2(parentPath, true)
                result[parentPath] = current
                current.h.add(child)
            }
        }
    }

    return result
}

/**
 * Calls [handler] on [element] and returns [cause]. If the handler throws, returns a new
 * [UndeliveredElementException] when [cause] is null or already caused by that exception,
 * otherwise adds the exception to [cause] as suppressed and returns [cause].
 */
internal fun <E> callUndeliveredElementCatchingIn(
    handler: (E) -> Unit,
    element: E,
    cause: UndeliveredElementException?,
): UndeliveredElementException? {
    try {
        handler(element)
    } catch (e: Throwable) {
        if (cause == null || cause.cause === e) {
            return UndeliveredElementException(
                "Exception in undelivered element handler for $element",
                e,
            )
        }
        cause.addSuppressed(e)
    }
    return cause
}

/**
 * Zero and negative values throw IllegalArgumentException.
 */
internal fun Int.checkParallelism() =
    require(this >= 1) {
        "Expected positive parallelism level, but got $this"
    }

private fun parseIpv6Address(
    start: Int,
    end: Int,
    input: String,
): InetAddress? {
    val result = ByteArray(16)
    var outputByte = 0
    // Byte offset where the "::" gap starts, or -1 if there is none.
    var compressedStart = -1
    var groupStart = -1
    var cursor = start

    while (cursor < end) {
        // If we have 8 groups, we should be at the end by now.
        if (outputByte == 16) return null

        val afterDoubleColon = cursor + 2
        if (afterDoubleColon <= end && input.startsWith("::", cursor)) {
            // Only one double colon is allowed.
            if (compressedStart != -1) return null
            outputByte += 2
            // The "::" itself reserves two zero bytes before the gap starts, so "::1" yields
            // compressedStart 2 and leaves bytes 0..1 zero.
            compressedStart = outputByte
            if (afterDoubleColon == end) break
            groupStart = afterDoubleColon
        } else {
            // Only groups after the first need a leading ':'. A ':' at the very start leaves an
            // empty group, which is rejected below.
            if (outputByte != 0) {
                if (input.startsWith(":", cursor)) {
                    cursor++
                } else if (input.startsWith(".", cursor)) {
                    // The last group begins an embedded IPv4 address: reparse it as four decimal bytes.
                    val ipv4Start = outputByte - 2
                    var ipv4Byte = ipv4Start
                    var ipv4Cursor = groupStart
                    while (ipv4Cursor < end) {
                        if (ipv4Byte == 16) return null

                        if (ipv4Byte != ipv4Start) {
                            if (input[ipv4Cursor] != '.') return null
                            ipv4Cursor++
                        }

                        var ipByteValue = 0
                        var digitEnd = ipv4Cursor
                        while (digitEnd < end) {
                            val c = input[digitEnd]
                            if (c < '0' || c > '9') break
                            // Leading zeros are not allowed.
                            if (ipByteValue == 0 && ipv4Cursor != digitEnd) return null
                            ipByteValue = ipByteValue * 10 + (c - '0')
                            if (ipByteValue > 255) return null
                            digitEnd++
                        }

                        // Empty groups are not allowed.
                        if (digitEnd - ipv4Cursor == 0) return null

                        result[ipv4Byte] = ipByteValue.toByte()
                        ipv4Byte++
                        ipv4Cursor = digitEnd
                    }

                    if (ipv4Byte != outputByte + 2) return null
                    outputByte += 2
                    break
                } else {
                    return null
                }
            }
            groupStart = cursor
        }

        // Read a group of up to four hex digits.
        cursor = groupStart
        var segmentValue = 0
        while (cursor < end) {
            val charValue = im.b_2.q(input[cursor])
            // A -1 from q ends the group; the character is then checked as a separator on the next
            // pass.
            if (charValue == -1) break
            segmentValue = (segmentValue shl 4) + charValue
            cursor++
        }

        val segmentLength = cursor - groupStart
        if (segmentLength == 0 || segmentLength > 4) return null

        result[outputByte++] = segmentValue.ushr(8).and(255).toByte()
        result[outputByte++] = segmentValue.and(255).toByte()
    }

    if (outputByte != 16) {
        if (compressedStart == -1) {
            return null
        }

        // Move the bytes after "::" to the end and zero-fill the gap.
        val compressDiff = outputByte - compressedStart
        System.arraycopy(result, compressedStart, result, 16 - compressDiff, compressDiff)
        // Worked example for "1::2": outputByte 6 and compressedStart 4, so bytes 4..5 move to
        // 14..15 and bytes 4..13 become zero.
        Arrays.fill(result, compressedStart, 16 - outputByte + compressedStart, 0.toByte())
    }

    // A 16-byte IPv4-mapped address comes back from InetAddress.getByAddress as an Inet4Address.
    return InetAddress.getByAddress(result)
}

@Composable
internal fun CreditExpandableSection(
    hasToggle: Boolean = true,
    onExpandClick: (String, Boolean) -> Unit,
    content: SharedStateHolder.() -> Unit,
) {
    val contentState = rememberUpdatedState(newValue = content)
    // A new holder is built and filled by the latest content lambda on every recomposition.
    val sharedState = SharedStateHolder()

    contentState.value.invoke(sharedState)

    Card(elevation = 1.dp) {
        ExpandableItemsSection(
            sharedState =
                sharedState.sharedState,
            hasToggle = hasToggle,
            onExpandClick = onExpandClick,
        )
    }
}

fun ViewModel.launchFileAction(
    activity: CreditApplicationActivity,
    title: String,
    getFile: (File) -> File?,
    consumeResult: ((File) -> Unit)?,
    consumeError: (() -> Unit)?,
) {
    // viewModelScope runs on the main thread and is cancelled when the ViewModel is cleared;
    // getFile is not moved off that thread.
    viewModelScope.launch {
        val file = getFile(File(activity.cacheDir, title))
        if (file != null) {
            consumeResult?.invoke(file)
        } else {
            consumeError?.invoke()
        }
    }
}

/**
 * Top-level screen composable that creates the ViewModel, observes search results,
 * and passes state + callbacks to the content composable.
 */
@Composable
fun AddAddressScreen(
    navigator: Navigator,
    resultBackNavigator: ResultBackNavigator<IdAddress>,
    model: AddAddressViewModel = hiltViewModel()
) {
    // Once a result has been selected, it is returned to the previous screen with a null id.
    val selectdResult = model.selectedResult.collectAsState().value
    if (selectdResult != null) {
        resultBackNavigator.navigateBack(result = IdAddress(
            id = null, toReturn = selectdResult))
    }
    val uiState = model.uiStateFlow.collectAsState().value
    AddAddressContent(
        navigator = navigator,
        uiState = uiState,
        onFullNameChange = model::setFullName,
        onAddressQueryChange = model::setAddressQuery,
        onSearchResultSelected = model::onSearchResultSelected,
    )
}

@JvmField

/**
 * Scrollable form with the full name and address query fields. The search results section is shown
 * once there are results or a lookup mode.
 */
@Composable
fun AddAddressContent(
    navigator: Navigator,
    uiState: AddAddressUiState,
    onFullNameChange: (String) -> Unit,
    onAddressQueryChange: (String) -> Unit,
    onSearchResultSelected: (AddressSearchResult) -> Unit,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 24.dp)
    ) {
        FormTextField(
            value = uiState.fullName,
            onValueChange = onFullNameChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Full name") },
            placeholder = { Text("Enter your full name") },
        )

        Spacer(modifier = Modifier.height(20.dp))

        FormTextField(
            value = uiState.addressQuery,
            onValueChange = onAddressQueryChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Address") },
            placeholder = { Text("Search by postcode or address") },
            inputType = androidx.compose.ui.text.input.q_2.i,
        )

        val searchResults = uiState.searchResults
        // The section also appears with no results when only a lookup mode is set. An empty list
        // is passed in that case, so the results list is never null.
        if (searchResults != null || uiState.lookupMode != null) {
            Spacer(modifier = Modifier.height(8.dp))
            AddressSearchResults(
                searchResults ?: emptyList(),
                uiState.lookupMode,
                onSearchResultSelected,
                { navigator.navigateUp() },
                false,
            )
        }
    }
}



/**
 * Top-level screen composable that creates the ViewModel, observes UI state,
 * and passes state + callbacks to the content composable.
 */
@Composable
fun ChangeAddressScreen(
    navigator: Navigator,
    resultBackNavigator: ResultBackNavigator<IdAddress>,
    customerId: String,
    model: ChangeAddressViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()

    // This runs on every composition, so the state always carries the customerId passed to this
    // screen.
    model.uiState.value = model.uiState.value.copy(
        customerId = customerId,
    )

    ChangeAddressContent(
        navigator = navigator,
         uiState = uiState,
        onAddressClicked = { address ->
            resultBackNavigator.navigateBack(result = IdAddress(id = null, toReturn = address))
        },
        onToggleAddressesExpanded = {
            model.updateUiState { copy(addressesExpanded = !uiState.addressesExpanded) }
        },
    )
}

/**
 * Formats a duration in nanoseconds with adaptive magnitude (µs, ms, s), rounded to the nearest
 * unit and right-aligned to six characters.
 */
fun Long.formatDuration(): String {
    // Kotlin division truncates toward zero, so negative values subtract the half unit and
    // positive ones add it, rounding half away from zero. The limits sit at 999.5 of each unit so
    // a value that would round up to 1000 moves to the next unit instead: 999_499 gives "999 µs",
    // but 999_500 gives "1 ms". Zero gives "0 µs".
    return if (this <= -999_500_000L) {
        String.format("%6s", "${(this - 500_000_000L) / 1_000_000_000} s ")
    } else if (this <= -999_500L) {
        String.format("%6s", "${(this - 500_000L) / 1_000_000} ms")
    } else if (this <= 0) {
        String.format("%6s", "${(this - 500L) / 1_000} µs")
    } else if (this < 999_500L) {
        // For example, 1_234_567 falls through to the ms branch: (1_234_567 + 500_000) / 1_000_000
        // = 1, so "  1 ms". The seconds text ends in a space so its width matches "ms" and "µs".
        String.format("%6s", "${(this + 500L) / 1_000} µs")
    } else if (this < 999_500_000L) {
        String.format("%6s", "${(this + 500_000L) / 1_000_000} ms")
    } else {
        String.format("%6s", "${(this + 500_000_000L) / 1_000_000_000} s ")
    }
}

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

/**
 * Reads one central directory record from this source.
 */
@Throws(IOException::class)
public fun ByteSource.readCentralDirectoryEntry(): okio.internal.g_2 {
  val signature = readIntLe()
  if (signature != 0x02014b50) {
    throw IOException("bad zip: expected ${toHexString(0x02014b50)} but was ${toHexString(
        signature)}")
  }
  // Skips the two 2-byte version fields (version made by, version needed to extract).
  skip(4L)
  val flags = readShortLe().toInt() and 0xffff
  // Bit 0 of the general purpose flag marks an encrypted entry, which this reader rejects.
  if (flags and 1 != 0) {
    throw IOException("unsupported zip: general purpose bit flag=${toHexString(flags)}")
  }
  val compressionMethod = readShortLe().toInt() and 0xffff
  val time = readShortLe().toInt() and 0xffff
  val date = readShortLe().toInt() and 0xffff
  val lastModifiedAtValue = if (time == -1) {
    null
  } else {
    // DOS date and time fields: seconds are stored halved (a field of 29 gives 58 s), months are
    // 1-based while Calendar months are 0-based, and years count from 1980.
    GregorianCalendar().apply {
      set(Calendar.MILLISECOND, 0)
      set(
          (date shr 9 and 0x7f) + 1980,
          (date shr 5 and 0xf) - 1,
          date and 0x1f,
          time shr 11 and 0x1f,
          time shr 5 and 0x3f,
          time and 0x1f shl 1,
      )
    }.timeInMillis
  }
  // Sizes, CRC and offset are unsigned 32-bit values, so they are masked into a Long; 0xffffffff
  // means the real value is in the zip64 extra field.
  val crc = readIntLe().toLong() and 0xffffffffL
  val compressedSize = Ref.LongRef()
  compressedSize.element = readIntLe().toLong() and 0xffffffffL
  val size = Ref.LongRef()
  size.element = readIntLe().toLong() and 0xffffffffL
  val nameLen = readShortLe().toInt() and 0xffff
  val extraLen = readShortLe().toInt() and 0xffff
  val commentByteCount = readShortLe().toInt() and 0xffff
  // Skips disk number start (2), internal attributes (2) and external attributes (4).
  skip(8L)
  val offset = Ref.LongRef()
  offset.element = readIntLe().toLong() and 0xffffffffL
  val name = readUtf8(nameLen.toLong())
  if ('\u0000' in name) {
    throw IOException("bad zip: filename contains 0x00")
  }

  // Each value stored as 0xffffffff needs 8 more bytes in the zip64 extra field.
  var requiredZip64ExtraSize = if (size.element == 0xffffffffL) 8L else 0L
  if (compressedSize.element == 0xffffffffL) requiredZip64ExtraSize += 8
  if (offset.element == 0xffffffffL) requiredZip64ExtraSize += 8

  val hasZip64Extra = Ref.BooleanRef()
  forEachExtraField(
      extraLen,
      okio.internal.i_2(hasZip64Extra, requiredZip64ExtraSize, size, this, compressedSize, offset),
  )

  // A value stored as 0xffffffff with no zip64 field to replace it would be used as a wrong size
  // or offset.
  if (requiredZip64ExtraSize > 0 && !hasZip64Extra.element) {
    throw IOException("bad zip: zip64 extra required but absent")
  }

  // The comment follows the extra fields in the record, so it must be read after them.
  val commentBytes = readUtf8(commentByteCount.toLong())
  return okio.internal.g_2(
      ZipPath.get("/", false).resolve(name),
      name.endsWith("/"),
      commentBytes,
      crc,
      compressedSize.element,
      size.element,
      compressionMethod,
      lastModifiedAtValue,
      offset.element,
  )
}

/**
 * Passes each field of an extra block to [callback] and skips whatever the callback left unread.
 */
@Throws(IOException::class)
public fun ByteSource.forEachExtraField(
  extraFieldsSize: Int,
  callback: (headerId: Int, dataSize: Long) -> Unit,
) {
  var fieldRemaining = extraFieldsSize.toLong()

  // The two checks below keep fieldRemaining from going negative, so the loop ends exactly at
  // zero.
  while (fieldRemaining != 0L) {
    if (fieldRemaining < 4) {
      throw IOException("bad zip: truncated header in extra field")
    }
    val id = readShortLe().toInt() and 0xffff
    val dataSize = readShortLe().toLong() and 0xffffL
    fieldRemaining -= 4

    if (fieldRemaining < dataSize) {
      throw IOException("bad zip: truncated value in extra field")
    }

    // Loading the whole value first means the change in buffer.size measures only what the
    // callback consumed.
    require(dataSize) // Ensure total dataSize is loaded into the buffer.

    val buffer = this.buffer
    val sizeBefore = buffer.size
    callback(id, dataSize)
    // Equals dataSize minus the bytes consumed: for dataSize 8 and 3 bytes read, 5 bytes are
    // skipped so the next header starts aligned.
    val missingBytes = buffer.size + dataSize - sizeBefore
    when {
      missingBytes < 0 -> throw IOException("unsupported zip: too many bytes processed for $id")
      missingBytes > 0 -> buffer.skip(missingBytes) // Skip unread bytes.
    }

    fieldRemaining -= dataSize
  }
}

/**
 * Reads a local file header. When [entry] is null this skips the extra field and returns null;
 * otherwise it returns a copy of [entry] with the values read from the extra field.
 */
public fun ByteSource.readLocalFileHeader(entry: LocalFileHeader?): LocalFileHeader? {
  // Starts from the entry's value so it is kept when no extra field replaces it.
  val extra = Ref.ObjectRef<Long?>().apply { element = entry?.extra }
  var size = Ref.ObjectRef<Long?>()
  var compressedSize = Ref.ObjectRef<Long?>()

  val signature = readIntLe()
  if (signature != 0x04034b50) {
    throw IOException("bad zip: expected ${toHexString(
        0x04034b50)} but was ${toHexString(signature)}")
  }
  // Skips the version needed to extract.
  skip(2L)
  val flags = readShortLe().toInt() and 0xffff
  if (flags and 1 != 0) {
    throw IOException("unsupported zip: general purpose bit flag=${toHexString(flags)}")
  }
  // Skips compression method, time, date, CRC, compressed size and size (2+2+2+4+4+4 bytes); these
  // come from the central directory entry instead.
  skip(18L)
  val nameLen = readShortLe().toLong() and 0xffffL
  val extraLen = readShortLe().toInt() and 0xffff
  // The name is skipped because the central directory entry already supplies the path.
  skip(nameLen)

  // With no entry the header is only consumed, leaving the source at the start of the file data.
  if (entry == null) {
    skip(extraLen.toLong())
    return null
  }

  forEachExtraField(extraLen, okio.internal.j_2(this, extra, size, compressedSize))

  // offset is always null here; size and compressedSize stay null unless the extra-field callback
  // set them.
  return LocalFileHeader(
    canonicalPath = entry.canonicalPath,
    isDirectory = entry.isDirectory,
    offset = null,
    compressionMethod = entry.compressionMethod,
    compressedSize = compressedSize.element,
    extra = extra.element,
    size = size.element,
  )
}

@Composable
fun CreditStepTwoScreen(
    navigator: Navigator,
    exitBottomSheetResultRecipient: ResultRecipient<*, Boolean>,
    viewModel: CreditApplicationStepTwoViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    // Throws ClassCastException when the composition's context is not an Activity.
    val activity = LocalContext.current as Activity

    CreditLimitContent(
        uiState = uiState,
        onCreditLimitOptionSelected = CreditLimitSelectionHandler(viewModel),
        onContinueClick = ContinueClickHandler(viewModel, navigator),
        onCancelClick = CancelClickHandler(activity, navigator),
    )
    TrackScreenView(
        screenName = "CreditApplicationStepTwoScreen",
        pageName = "Credit Application Step 2",
        appSection = "credit-registration-ucli",
    )

    // Keyed on navigator so the handler is rebuilt only when the navigator changes.
    BackHandler(onBack = remember(navigator) { BackClickHandler(navigator) })
    exitBottomSheetResultRecipient.onNavResult(ExitBottomSheetResultHandler(activity))
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreditLimitContent(
    uiState: CreditApplicationStepTwoUiState,
    onCreditLimitOptionSelected: (Double) -> Unit,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Starts collapsed; with a peek height of 0 and empty sheet content the sheet stays hidden.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed),
    )

    BottomSheetScaffold(
        sheetContent = {},
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = { StepTwoContent(uiState = uiState) },
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetPeekHeight = 0.dp,
        content = {
            CreditLimitStep2Content(
                creditLimitOptions = uiState.creditLimitOptions,
                selectedOption = uiState.selectedOption,
                showOptions = uiState.isEligible,
                fullApr = uiState.fullApr,
                onCreditLimitOptionSelected = onCreditLimitOptionSelected,
                onContinueClick = onContinueClick,
                onCancelClick = onCancelClick
            )
        }
    )
}

@Composable
fun CreditLimitSummary(creditLimit: String, apr: String) {
    // Padding before the border leaves a horizontal margin outside it; the vertical padding after
    // it falls inside the border.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(
                width = 1.dp,
                color = AppColors.NavyBlue200,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringResources.credit_limit),
            color = AppColors.NavyBlue900
        )
        Text(
            text = creditLimit,
            fontSize = TextSizes.EXTRA_35,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(StringResources.apr),
            color = AppColors.NavyBlue900
        )
        Text(
            text = apr,
            fontSize = TextSizes.EXTRA_35,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Holds the manual address composables (top bar, route, screen and form) and small factories that
 * wrap files, sockets and streams as sources and sinks.
 */
abstract class b_2 {
    companion object {
        @JvmField
        val a: Array<kotlin.coroutines.f_2> = emptyArray()

        // Form for entering an address by hand: error card, address fields and the confirm button.
        @JvmStatic
        fun w(
            uiState: ManualAddressUiState,
            onManualAddressFieldChange: Function2<*, *, *>,
            onUseThisAddressClick: Function0<*>,
            composer: p_2,
            changed: Int
        ) {
            val composerImpl = composer as c1_2
            composerImpl.g0(1114824630)
            var dirty: Int
            // Each parameter has a three-bit slot in changed: 0xe for uiState, 0x70 for the field
            // callback, 0x380 for the click callback. When the caller leaves a slot at zero, the
            // value is compared here and marked 4/32/256 if different or 2/16/128 if the same.
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(onManualAddressFieldChange)) 32 else 16)
            }
            val finalDirty = if ((changed and 0x380) == 0) dirty or (if (composerImpl.i(onUseThisAddressClick)) 256 else 128) else dirty
            // The form is skipped only when D() is true and all three parameters report unchanged:
            // 146 is 2 + 16 + 128, the "same" value of each three-bit slot. Any parameter reported
            // as different (4, 32 or 256) makes the whole column rebuild.
            if ((finalDirty and 0x2db) == 146 && composerImpl.D()) {
                composerImpl.Y()
            } else {
                val traceMarker: e1_2 = i1_2.a
                val analyticsTracker = composerImpl.m(AnalyticsLocals.LocalAnalyticsTracker) as AnalyticsTracker
                val start: HorizontalAlignment = Dimension.START
                // Fields and the error card are spaced 24 apart vertically.
                val verticalArrangement = androidx.compose.foundation.layout.w_2.g(24f)
                val modifier: androidx.compose.ui.n_2 = androidx.compose.ui.q_2.a
                val scrollModifier = androidx.compose.foundation.s_2.n(modifier, androidx.compose.foundation.s_2.l(composerImpl))
                val horizontalPadding = 16f
                // The column gets 16 on both sides, 32 on top and 0 at the bottom.
                val paddedModifier = androidx.compose.foundation.layout.b_2.t(scrollModifier, horizontalPadding, 32f, horizontalPadding, 0.0f, 8)
                composerImpl.f0(-483455358)
                val measurePolicy: k1_2 = q0_2.a(verticalArrangement, androidx.compose.ui.a_2.m, composerImpl)
                composerImpl.f0(-1323940314)
                val compositeKeyHash = ComposeHelpers.currentCompositeKeyHash(composerImpl)
                val localMap: y3_2 = composerImpl.p()
                val nodeFactory: v0_2 = androidx.compose.ui.node.q_2.b
                val skippableContent = androidx.compose.ui.layout.q0_2.m(paddedModifier)
                // The node cannot be emitted into any other applier type, so this throws before
                // the column node is created.
                if (composerImpl.b !is androidx.compose.runtime.e_2) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.i0()
                if (composerImpl.N) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.t0()
                }
                n6_2.a(composerImpl, measurePolicy, androidx.compose.ui.node.q_2.e)
                n6_2.a(composerImpl, localMap, androidx.compose.ui.node.q_2.d)
                val setCompositeKeyHash: androidx.compose.ui.node.m_2 = androidx.compose.ui.node.q_2.f
                if (composerImpl.N || composerImpl.G() != compositeKeyHash) {
                    android.support.v4.media.e_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                android.support.v4.media.e_2.z(0, skippableContent, e5_2.a(composerImpl), composerImpl, 2058660585)
                val columnScope: s0_2 = s0_2.a
                composerImpl.f0(990865803)
                val errors = uiState.errors
                // The summary card needs at least two errors. With a single error, only that
                // field's own message is shown.
                if (errors.errorCount >= 2) {
                    val notificationType = NotificationType.ERROR
                    SharedComposables.notificationCard(notificationType, null, ManualAddressComposables.errorTitle,
                            ComposeHelpers.composableLambda(composerImpl, 524452210,
                            ManualAddressErrorsContent(uiState, analyticsTracker)), composerImpl,
                            3462, 2)
                }
                composerImpl.v(false)
                val address = uiState.address
                val flatNumber = address.flatNumber
                val houseOrFlatError = errors.houseOrFlatError
                // Flat number and house name get an empty, non-null error, while only the house
                // number field receives the message text. This way one house-or-flat error marks
                // all three fields but shows the text once.
                val flatNumberError = if (houseOrFlatError) "" else null
                // One width of 96 is shared by the flat number, house number and postcode fields,
                // which do not take the full-width modifier.
                val fieldWidth = 96f
                // Each change handler is remembered while onManualAddressFieldChange stays the same.
                composerImpl.f0(1157296644)
                val flatNumberChanged = composerImpl.g(onManualAddressFieldChange)
                var flatNumberHandler = composerImpl.G()
                if (flatNumberChanged || flatNumberHandler === androidx.compose.runtime.o_2.b) {
                    flatNumberHandler = FlatNumberChangeHandler(onManualAddressFieldChange)
                    composerImpl.r0(flatNumberHandler)
                }
                composerImpl.v(false)
                val onFlatNumberChange = flatNumberHandler as Function1<*, *>
                val flatNumberWidth = Dimension.of(fieldWidth)
                // The flat number field takes its width from flatNumberWidth rather than a
                // modifier, like house number and postcode.
                SharedComposables.textField(flatNumber, onFlatNumberChange, null, flatNumberWidth,
                        ManualAddressComposables.flatNumberLabel, null, flatNumberError, 0.0f, 0,
                        composerImpl, 27648, 420)
                val houseName = address.houseName
                val houseNameError = if (houseOrFlatError) "" else null
                val houseNameModifier = p3_2.e(modifier, 1.0f)
                composerImpl.f0(1157296644)
                val houseNameChanged = composerImpl.g(onManualAddressFieldChange)
                var houseNameHandler = composerImpl.G()
                if (houseNameChanged || houseNameHandler === androidx.compose.runtime.o_2.b) {
                    houseNameHandler = HouseNameChangeHandler(onManualAddressFieldChange)
                    composerImpl.r0(houseNameHandler)
                }
                composerImpl.v(false)
                SharedComposables.textField(houseName, houseNameHandler as Function1<*, *>, houseNameModifier, null,
                        ManualAddressComposables.houseNameLabel, null, houseNameError, 0.0f, 0,
                        composerImpl, 24960, 424)
                val houseNumber = address.houseNumber
                composerImpl.f0(990870612)
                // This branch is the only place the house-or-flat message string is resolved. The
                // empty errors above rely on it being shown here.
                val houseNumberError = if (houseOrFlatError) d3_2.c3(CreditStrings.address_error_house_or_flat, composerImpl) else null
                composerImpl.v(false)
                composerImpl.f0(1157296644)
                val houseNumberChanged = composerImpl.g(onManualAddressFieldChange)
                var houseNumberHandler = composerImpl.G()
                if (houseNumberChanged || houseNumberHandler === androidx.compose.runtime.o_2.b) {
                    houseNumberHandler = HouseNumberChangeHandler(onManualAddressFieldChange)
                    composerImpl.r0(houseNumberHandler)
                }
                composerImpl.v(false)
                SharedComposables.textField(houseNumber, houseNumberHandler as Function1<*, *>, null, Dimension.of(fieldWidth),
                        ManualAddressComposables.houseNumberLabel, null, houseNumberError, 0.0f, 0,
                        composerImpl, 27648, 420)
                val street = address.street
                composerImpl.f0(990871027)
                val streetError = if (errors.streetError) d3_2.c3(CreditStrings.address_error_street, composerImpl) else null
                composerImpl.v(false)
                val streetModifier = p3_2.e(modifier, 1.0f)
                composerImpl.f0(1157296644)
                val streetChanged = composerImpl.g(onManualAddressFieldChange)
                var streetHandler = composerImpl.G()
                if (streetChanged || streetHandler === androidx.compose.runtime.o_2.b) {
                    streetHandler = AddressLine1ChangeHandler(onManualAddressFieldChange)
                    composerImpl.r0(streetHandler)
                }
                composerImpl.v(false)
                SharedComposables.textField(street, streetHandler as Function1<*, *>, streetModifier, null,
                        ManualAddressComposables.streetLabel, null, streetError, 0.0f, 0,
                        composerImpl, 24960, 424)
                val district = address.district
                val districtModifier = p3_2.e(modifier, 1.0f)
                composerImpl.f0(1157296644)
                val districtChanged = composerImpl.g(onManualAddressFieldChange)
                var districtHandler = composerImpl.G()
                if (districtChanged || districtHandler === androidx.compose.runtime.o_2.b) {
                    districtHandler = AddressLine2ChangeHandler(onManualAddressFieldChange)
                    composerImpl.r0(districtHandler)
                }
                composerImpl.v(false)
                // District is optional here: it never receives an error, whatever uiState.errors
                // holds.
                SharedComposables.textField(district, districtHandler as Function1<*, *>, districtModifier, null,
                        ManualAddressComposables.districtLabel, null, null, 0.0f, 0,
                        composerImpl, 24960, 488)
                val town = address.town
                composerImpl.f0(990871742)
                val townError = if (errors.townError) d3_2.c3(CreditStrings.address_error_town_or_city, composerImpl) else null
                composerImpl.v(false)
                val townModifier = p3_2.e(modifier, 1.0f)
                composerImpl.f0(1157296644)
                val townChanged = composerImpl.g(onManualAddressFieldChange)
                var townHandler = composerImpl.G()
                if (townChanged || townHandler === androidx.compose.runtime.o_2.b) {
                    townHandler = TownChangeHandler(onManualAddressFieldChange)
                    composerImpl.r0(townHandler)
                }
                composerImpl.v(false)
                SharedComposables.textField(town, townHandler as Function1<*, *>, townModifier, null,
                        ManualAddressComposables.townLabel, null, townError, 0.0f, 0,
                        composerImpl, 24960, 424)
                val postcode = address.postcode
                composerImpl.f0(990872162)
                val postcodeError = if (errors.postcodeError) d3_2.c3(CreditStrings.manual_address_error_postcode, composerImpl)
                        else null
                composerImpl.v(false)
                val keyboardType = androidx.compose.ui.text.input.q_2.i
                composerImpl.f0(1157296644)
                val postcodeChanged = composerImpl.g(onManualAddressFieldChange)
                var postcodeHandler = composerImpl.G()
                if (postcodeChanged || postcodeHandler === androidx.compose.runtime.o_2.b) {
                    postcodeHandler = PostcodeChangeHandler(onManualAddressFieldChange)
                    composerImpl.r0(postcodeHandler)
                }
                composerImpl.v(false)
                // Only the postcode field passes a keyboard type, which is why its flag value
                // differs from the other fields.
                SharedComposables.textField(postcode, postcodeHandler as Function1<*, *>, null, Dimension.of(fieldWidth),
                        ManualAddressComposables.postcodeLabel, null, postcodeError, 0.0f, keyboardType,
                        composerImpl, 100690944, 164)
                // Shifting finalDirty left by 3 moves the click callback's 0x380 slot into the
                // 0x1c00 slot of the button's fourth argument. For example, 256 (click callback
                // different) becomes 2048, which lies inside 0x1c00. The fixed 0x30 covers the
                // modifier argument.
                d3_2.x(d3_2.c3(CreditStrings.use_this_address, composerImpl), p3_2.e(modifier, 1.0f), null,
                        onUseThisAddressClick, composerImpl, ((finalDirty shl 3) and 0x1c00) or 0x30, 4)
                androidx.compose.foundation.layout.b_2.e(p3_2.f(modifier, horizontalPadding), composerImpl, 6)
                composerImpl.v(false)
                android.support.v4.media.e_2.A(composerImpl, true, false, false)
            }
            val scope: h4_2? = composerImpl.x()
            if (scope != null) {
                // The restart lambda receives the caller's changed, not finalDirty, so a restarted
                // call compares its parameters again. It is registered only when x() returns a
                // scope.
                scope.d = ManualAddressContentRestart(uiState, onManualAddressFieldChange,
                        onUseThisAddressClick, changed)
            }
        }

        @JvmStatic
        fun w0(file: File): OutputStreamSink {
            val logger: Logger = StreamLogging.logger
            val stream = FileOutputStream(file, false)
            return OutputStreamSink(stream, Timeout())
        }

        /**
         * Route entry point. It resolves the view model when omitted and wraps resultBackNavigator
         * into the callback passed to the screen.
         */
        @JvmStatic
        fun x(
            model: ManualAddressViewModel?,
            resultBackNavigator: com.ramcosta.composedestinations.result.e_2,
            composer: p_2,
            changed: Int,
            defaults: Int
        ) {
            var viewModel = model
            val composerImpl = composer as c1_2
            composerImpl.g0(-877958302)
            // Bit 1 of defaults means no model was passed. The view model then comes from the
            // current ViewModelStoreOwner, and the call fails with IllegalStateException when
            // there is none.
            if ((defaults and 1) != 0) {
                composerImpl.f0(-550968255)
                val owner: h2_2? = ViewModelStoreOwners.current(composerImpl)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                            .toString())
                }
                val factory: ViewModelFactory = SharedComposables.viewModelFactory(owner, composerImpl)
                composerImpl.f0(564614654)
                val created: v1_2 = d3_2.q3(ManualAddressViewModel::class.java, owner, factory, composerImpl)
                composerImpl.v(false)
                composerImpl.v(false)
                viewModel = created as ManualAddressViewModel
            }
            val traceMarker: e1_2 = i1_2.a
            // y is called with defaults 0, so it never looks the view model up itself. If model is
            // null and bit 1 of defaults is clear, the non-null assertion in y throws.
            y(viewModel, ManualAddressResultCallback(resultBackNavigator),
                    composerImpl, 8, 0)
            val scope: h4_2? = composerImpl.x()
            if (scope != null) {
                scope.d = ManualAddressRouteRestart(viewModel,
                        resultBackNavigator, changed, defaults)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun x0(socket: Socket): TimedSource {
            val logger: Logger = StreamLogging.logger
            val timeout = SocketTimeout(socket)
            val inputStream: InputStream = socket.getInputStream()
            val source = InputStreamSource(inputStream, timeout)
            return TimedSource(timeout, source)
        }

        /**
         * Screen that collects uiState from the view model and feeds it, with field and confirm
         * handlers, into the form.
         */
        @JvmStatic
        fun y(
            model: ManualAddressViewModel?,
            onUseThisAddressClick: Function1<*, *>,
            composer: p_2,
            changed: Int,
            defaults: Int
        ) {
            var viewModel = model
            val composerImpl = composer as c1_2
            composerImpl.g0(-1407749412)
            val modelDefaulted = defaults and 1
            var dirty: Int
            if (modelDefaulted != 0) {
                dirty = changed or 2
            } else {
                dirty = changed
            }
            // Bit 2 of defaults marks the click callback as omitted, and its slot is forced to
            // 0x30 without comparing it.
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(onUseThisAddressClick)) 32 else 16)
            }
            // Skipping is only possible when the model was defaulted. With an explicit model, this
            // function always recomposes and reads uiState again. 18 is 2 + 16: both slots report
            // the same value.
            if (modelDefaulted == 1 && (dirty and 0x5b) == 18 && composerImpl.D()) {
                composerImpl.Y()
            } else {
                composerImpl.a0()
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.Y()
                } else if (modelDefaulted != 0) {
                    composerImpl.f0(-550968255)
                    val owner: h2_2? = ViewModelStoreOwners.current(composerImpl)
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString())
                    }
                    val factory: ViewModelFactory = SharedComposables.viewModelFactory(owner, composerImpl)
                    composerImpl.f0(564614654)
                    val created: v1_2 = d3_2.q3(ManualAddressViewModel::class.java, owner, factory, composerImpl)
                    composerImpl.v(false)
                    composerImpl.v(false)
                    viewModel = created as ManualAddressViewModel
                }
                composerImpl.w()
                val traceMarker: e1_2 = i1_2.a
                // viewModel must be non-null at this point. Either it was passed in, or bit 1 of
                // defaults caused it to be created above.
                val value = ComposeHelpers.collectAsState(viewModel!!.uiState,
                        composerImpl).value as ManualAddressUiState
                val fieldHandler = ManualAddressFieldHandler(viewModel)
                val useThisAddressHandler = UseThisAddressClickHandler(viewModel,
                        onUseThisAddressClick)
                val creator: Parcelable.Creator<Address> = Address.CREATOR
                // changed 0 makes w compare all three arguments itself. Both handlers are new
                // objects on every recomposition of this function, so w reports them as different.
                w(value, fieldHandler, useThisAddressHandler, composerImpl, 0)
            }
            val scope: h4_2? = composerImpl.x()
            if (scope != null) {
                scope.d = ManualAddressScreenRestart(viewModel,
                        onUseThisAddressClick, changed, defaults)
            }
        }

        @JvmStatic
        fun y0(file: File): InputStreamSource {
            val logger: Logger = StreamLogging.logger
            return InputStreamSource(FileInputStream(file), Timeout.NONE)
        }

        /**
         * Top bar for the manual address screen. The bar's composable and the call below both
         * receive the same resultBackNavigator.
         */
        @JvmStatic
        fun z(
            resultBackNavigator: com.ramcosta.composedestinations.result.e_2,
            composer: p_2,
            changed: Int
        ) {
            val composerImpl = composer as c1_2
            composerImpl.g0(388161352)
            val traceMarker: e1_2 = i1_2.a
            SharedComposables.screenTopBar(d3_2.c3(StringIds.enter_address_manually, composerImpl), false, null,
                    ComposeHelpers.composableLambda(composerImpl, 217328994, ResultBackComposable(resultBackNavigator)), composerImpl, 3072, 6)
            d3_2.d(false, DismissResultAction(resultBackNavigator), composerImpl, 0, 1)
            val scope: h4_2? = composerImpl.x()
            if (scope != null) {
                scope.d = ResultBackHandlerComposable(resultBackNavigator, changed)
            }
        }

        @JvmStatic
        fun z0(stream: InputStream): InputStreamSource {
            val logger: Logger = StreamLogging.logger
            return InputStreamSource(stream, Timeout())
        }
    }
}
