package conversion

import android.content.Context
import com.zaldenex.sdk.android.models.connection.TFAPI
import java.util.Locale

/**
 * Reports confirmed orders to the fit-advice service, so its size advice can learn from what was
 * bought. One shared instance keeps the signed-in user's id for orders that come without one.
 */
class ConversionTrackerProvider private constructor() {
    private var userId: String? = null

    fun setUserId(id: String) {
        userId = id
    }

    fun trackPurchase(orderId: String, accountRef: String) =
        TFAPI().trackOrder(orderId, accountRef.ifEmpty { userId }, Locale.getDefault().toString())

    companion object {
        private var instance: ConversionTrackerProvider? = null

        fun getInstance(context: Context): ConversionTrackerProvider =
            instance ?: ConversionTrackerProvider().also { instance = it }

        fun forContext(context: Context): ConversionTrackerProvider = getInstance(context)
    }
}
