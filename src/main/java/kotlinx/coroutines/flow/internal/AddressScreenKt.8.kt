package kotlinx.coroutines.flow.internal

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.errors.CrashReportingService
import app.errors.ErrorEvent
import app.errors.Severity
import com.ramcosta.composedestinations.result.ResultRecipient
import fh.Navigator
import vm.ByteSource
import vm.LocalFileHeader
import vm.ZipPath
import java.io.IOException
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
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.StringResources
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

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

