// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet), which no registry here serves and which needs
// Google's servers and a signed-in wallet to answer. This device has no wallet: isReadyToPay answers false and
// loadPaymentData fails with API_NOT_CONNECTED; AutoResolveHelper hands either outcome back to the activity as the real one does.
package com.google.android.gms.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class IsReadyToPayRequest private constructor(private val json: String) {
    fun toJson(): String = json

    override fun toString(): String = json

    companion object {
        /** Throws org.json.JSONException when [json] is not a JSON object. */
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(JSONObject(json).toString())
    }
}

class PaymentDataRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        /** Throws org.json.JSONException when [json] is not a JSON object. */
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(JSONObject(json).toString())
    }
}

class PaymentData(private val json: String) : AbstractSafeParcelable() {
    fun toJson(): String = json

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentData> = object : Parcelable.Creator<PaymentData> {
            override fun createFromParcel(source: Parcel): PaymentData = PaymentData(source.readString().orEmpty())

            override fun newArray(size: Int): Array<PaymentData?> = arrayOfNulls(size)
        }
    }
}

class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(false)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "No Google Pay wallet on this device")))
}

object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = 3

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient = PaymentsClient(options)
}

object AutoResolveHelper {
    const val RESULT_ERROR = 1

    /** Delivers the task's outcome to [activity]'s onActivityResult under [requestCode]. */
    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val data = Intent()
            val resultCode = if (done.isSuccessful) {
                (done.result as? PaymentData)?.let { data.putExtra("com.google.android.gms.wallet.PaymentData", SafeParcelableSerializer.serializeToBytes(it)) }
                Activity.RESULT_OK
            } else {
                val status = (done.exception as? ApiException)?.status ?: Status(CommonStatusCodes.INTERNAL_ERROR)
                data.putExtra("com.google.android.gms.common.api.AutoResolveHelper.status", status)
                RESULT_ERROR
            }
            activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE).send(activity, resultCode, null)
        }
    }
}
