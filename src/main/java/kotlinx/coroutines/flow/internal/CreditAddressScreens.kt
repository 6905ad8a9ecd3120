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
