package kotlinx.coroutines.flow.internal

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
import java.io.IOException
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
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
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
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.components.notificationcard.NotificationType
import uk.co.ralvavio.nbrownapp.utils.Address
import viewmodelfactory.ViewModelFactory
import viewmodelstore.ViewModelStoreOwners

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
