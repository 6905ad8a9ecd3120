package uk.co.ralvavio.nbrownapp.network.objects.cms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson-mapped, Serializable carousel image entry. Every field defaults to empty, false or zero,
 * which gives the class a no-argument constructor.
 */
class CarouselImage(
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("filename")
    val filename: String = "",
    @SerializedName("android")
    val android: Boolean = false,
    @SerializedName("aspectRatio")
    val aspectRatio: Double = 0.0,
    @SerializedName("thumbnailHeightRatio")
    val thumbnailHeightRatio: Double = 0.0
) : Serializable
