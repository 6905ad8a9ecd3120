/*
 * Holds the five text blocks of the delivery subscription screen. Gson fills it from the remote
 * config JSON, whose keys match the SerializedName values, and it can be written with Java
 * serialization.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliverySubscriptionContent(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subTitle: String,
    @SerializedName("instruction") val instruction: String,
    @SerializedName("benefitsTitle") val benefitsTitle: String,
    @SerializedName("benefits") val benefits: String,
) : Serializable
