package uk.co.ralvavio.nbrownapp.helpers.checkout

import android.content.Context
import app.checkout2.ApiCartEntry
import app.constants.CardBrand2
import app.status.ApiStatus
import app.status.MultipleApiResult
import credit2.AccountStatus
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

object CheckoutUtils {

	/** Returns true when the error indicates the cart is missing, empty, or unauthorized. */
	fun isCartError(code: Int): Boolean =
		code == 700 ||
		code == ErrorCode.NO_CART_OBJECT.code ||
		code == ErrorCode.NO_CART_ITEMS_IN_RESPONSE.code ||
		code == ErrorCode.UNAUTHORIZED_ERROR.code

	/** Returns true when the error code is [ErrorCode.UNAUTHORIZED_ERROR]. */
	fun isUnauthorized(code: Int): Boolean =
		code == ErrorCode.UNAUTHORIZED_ERROR.code

	fun formatPrice(context: Context, price: BigDecimal?): String {
		if (price == null) return ""
		// compareTo ignores scale, so 0.00 also matches ZERO and shows as free delivery.
		return if (price.compareTo(BigDecimal.ZERO) == 0) {
			context.getString(R.string.delivery_free)
		} else {
			context.getString(R.string.currency_symbol) + "%.2f".format(price)
		}
	}

	/**
	 * Rounds through text with a dot decimal separator, whatever the device locale. For example,
	 * 2.5f becomes 2.50 with scale 2.
	 */
	fun floatToBigDecimal(value: Float): BigDecimal =
		BigDecimal(String.format(Locale.ENGLISH, "%.2f", value))

	/**
	 * Null, non-numeric and out-of-Int-range input all give 0.
	 */
	fun parseIntOrZero(value: String?): Int =
		try { value?.toInt() ?: 0 } catch (_: NumberFormatException) { 0 }

	/** Splits a SKU into its first five characters and the remaining characters. */
	fun splitSku(sku7: String): Pair<String, String> =
		Pair(sku7.substring(0, 5), sku7.substring(5))

	/**
	 * Order matters because Maestro is tested first. Prefix 50, 56–64 (except the listed six-digit
	 * ranges) and 66–69 are Maestro. Prefix 2221–2720 or 51–55 is Master, and a leading 4 is Visa.
	 * For example, "6304…" gives MAESTRO, while "601100…" gives null.
	 */
	fun detectCardType(cardNumber: String): CardBrand2? {
		val prefix2 = cardNumber.take(2).toIntOrNull()
		if (prefix2 != null) {
			if ((prefix2 == 50 || (prefix2 in 56..64 &&
						(cardNumber.take(6).toIntOrNull() == null ||
								!((cardNumber.take(6).toInt() in 601100..601109) ||
								(cardNumber.take(6).toInt() in 601120..601149) ||
								cardNumber.take(6).toInt() == 601174 ||
								(cardNumber.take(6).toInt() in 601177..601179) ||
								(cardNumber.take(6).toInt() in 601186..601199) ||
								(cardNumber.take(6).toInt() in 644000..659999)))) ||
						prefix2 in 66..69)
			) {
				return CardBrand2.MAESTRO
			}
		}

		val prefix2or4 = cardNumber.take(2).toIntOrNull()
		val prefix4 = cardNumber.take(4).toIntOrNull()
		if (prefix2or4 != null && prefix4 != null && (prefix4 in 2221..2720 || prefix2or4 in 51..55)) {
			return CardBrand2.MASTER
		}

		val prefix1 = cardNumber.take(1).toIntOrNull()
		if (prefix1 == 4) {
			return CardBrand2.VISA
		}

		return null
	}

	fun formatCartEntry(cartEntry: ApiCartEntry): String = "${cartEntry.productNo}${cartEntry.productOptionNo}"

	/**
	 * Compares two cart entry lists.
	 * Returns 1 if [list1] has more items or [list0] contains an entry missing from [list1],
	 * -1 if [list0] has more items, 0 otherwise.
	 */
	fun compareCartLists(list0: List<ApiCartEntry>?, list1: ArrayList<ApiCartEntry>?): Int {
		// A null list0 always counts as equal. A null list1 counts as empty.
		if (list0 == null) return 0

		val size0 = list0.size
		val size1 = list1?.size ?: 0

		if (size0 < size1) return 1
		if (size0 > size1) return -1

		list1?.let { list ->
			for (item0 in list0) {
				var found = false
				for (item1 in list) {
					// Entries match only when product, option and quantity are all equal.
					if (item0.productNo == item1.productNo &&
						item0.productOptionNo == item1.productOptionNo &&
						item0.quantity == item1.quantity) {
						found = true
						break
					}
				}
				if (!found) return 1
			}
		}
		return 0
	}

	/**
	 * Returns true if today is not earlier than 14 days before [dateIso] (yyyy-MM-dd).
	 * Returns false for an empty or unparseable date.
	 */
	fun isOlderThanFourteenDays(dateIso: String?): Boolean {
		return if (!dateIso.isNullOrEmpty()) {
			try {
				val todayAtMidnight = LocalDateTime.now()
					.withHour(0).withMinute(0).withSecond(0).withNano(0)
				val orderDate = LocalDate
					.parse(dateIso, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
					.minusDays(14)
					.atStartOfDay()
				// True when dateIso is at most 14 days after today, and for any past date. For
				// example, 14 days ahead gives true and 15 days ahead gives false.
				!todayAtMidnight.isBefore(orderDate)
			} catch (e: DateTimeParseException) {
				false
			}
		} else {
			false
		}
	}

	/**
	 * Returns true if [expirationDate] (yyyy-MM-dd) is before today. Without a parseable date,
	 * returns true unless [status] is ACTIVE or PROVISIONAL.
	 */
	fun isExpired(status: String?, expirationDate: String?): Boolean {
		val isActiveStatus: Boolean = if (expirationDate.isNullOrEmpty()) {
			status == AccountStatus.ACTIVE.value || status == AccountStatus.PROVISIONAL.value
		} else {
			try {
				val todayAtMidnight = LocalDateTime.now()
					.withHour(0).withMinute(0).withSecond(0).withNano(0)
				val expiryDate = LocalDate
					.parse(expirationDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
					.atStartOfDay()
				// Returns directly, skipping the status negation below. An expiry date equal to
				// today is not expired.
				return todayAtMidnight.isAfter(expiryDate)
			} catch (e: DateTimeParseException) {
				status == AccountStatus.ACTIVE.value || status == AccountStatus.PROVISIONAL.value
			}
		}
		// Without a usable date, only ACTIVE or PROVISIONAL status counts as not expired.
		return !isActiveStatus
	}

	/**
	 * Returns true if cartTotal + vat > spendLimit, or null when [accountActive] is null or false.
	 */
	fun exceedsLimit(
		accountActive: Boolean?,
		spendLimit: BigDecimal,
		cartTotal: BigDecimal,
		vat: BigDecimal
	): Boolean? {
		if (accountActive == null || accountActive == false) return null
		val total = cartTotal.add(vat)
		// compareTo ignores scale, and an equal total is within the limit. For example, 90 + 10
		// against 100 gives false.
		return total.compareTo(spendLimit) > 0
	}

	/**
	 * Masks a card number showing only the last four digits, optionally prefixed with
	 * the first four digits of the BIN.
	 *
	 * Example output (showBinPrefix=true, removeSpaces=false): `4111 •••• •••• 1111`
	 * Example output (showBinPrefix=false, removeSpaces=false): `•••• 1111`
	 */
	fun maskCardNumber(
		bin: String,
		panSuffix: String,
		showBinPrefix: Boolean,
		removeSpaces: Boolean
	): String {
		val base = if (!showBinPrefix) {
			"•••• $panSuffix"
		} else if (bin.length > 4) {
			"${bin.substring(0, 4)} •••• •••• $panSuffix"
		} else {
			"$bin •••• •••• $panSuffix"
		}
		// For example, removeSpaces turns "•••• 1111" into "••••1111".
		return if (removeSpaces) base.replace(" ", "") else base
	}

	/**
	 * Filters multi-api results to [ApiStatus.FAIL] entries, then sorts them by user-facing
	 * display priority defined by [ItemPriorityComparator].
	 */
	fun getFailedSortedItems(
		resultsMap: Map<*, MultipleApiResult>
	): List<ApiFailObject> {
		// sortedWith is stable, so failures of equal priority keep the map's insertion order.
		return resultsMap
			.filter { it.value.status == ApiStatus.FAIL && it.value.apiFailObject != null }
			.map { it.value.apiFailObject!! }
			.sortedWith(ItemPriorityComparator)
	}
}

/** [CheckoutUtils.compareCartLists] with the earlier list as receiver. */
fun List<ApiCartEntry>?.compareCartLists(list1: ArrayList<ApiCartEntry>?): Int = CheckoutUtils.compareCartLists(this, list1)

/** [CheckoutUtils.getFailedSortedItems] of this result map. */
fun Map<*, MultipleApiResult>.getFailedSortedItems(): List<ApiFailObject> = CheckoutUtils.getFailedSortedItems(this)
