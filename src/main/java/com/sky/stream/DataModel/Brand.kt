/*
 * Holds a brand's display settings: its id, its name, header and footer image values, and heading,
 * background, text and button colours. Each Gson SerializedName annotation maps a JSON key onto
 * one property, and Serializable lets whole instances be serialized.
 */
package com.sky.stream.DataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson can
 * leave any missing key at its empty or zero value.
 */
data class Brand(

        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("header_image")
        var header_image: String = "",
        @SerializedName("footer_image")
        var footer_image: String = "",
        @SerializedName("heading_color")
        var heading_color: String = "",
        @SerializedName("background_color")
        var background_color: String = "",
        @SerializedName("text_color")
        var text_color: String = "",
        @SerializedName("button_color")
        var button_color: String = "",
        @SerializedName("button_text_color")
        var button_text_color: String = "",
        var isBrandPresent: Boolean = false,
        var serialVersionUID: Long = 1L
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
