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
