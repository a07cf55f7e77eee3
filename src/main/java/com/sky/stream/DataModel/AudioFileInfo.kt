/*
 * Describes one audio file record exchanged as JSON, with Gson mapping each snake_case key onto a
 * property through @SerializedName. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor, and keys missing from the JSON keep these defaults.
 */
package com.sky.stream.DataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Three properties are nullable: timecode_aac_file_url, timecodeChannel and aac_file_url. Of
 * these, timecodeChannel and aac_file_url start as null rather than as an empty string.
 */
data class AudioFileInfo(
    @SerializedName("file_url")
    var fileUrl : String = "",
    @SerializedName("file_name")
    var fileName: String = "",
    @SerializedName("file_size")
    var fileSize: Long = 0L,
    @SerializedName("file_duration")
    var fileDuration: Double = 0.0,
    @SerializedName("file_duration_ms")
    var fileDurationMs: Double = 0.0,
    @SerializedName("users_UUID")
    var usersUUID: String = "",
    @SerializedName("upload_date")
    var uploadDate : String = "",
    @SerializedName("updated_on")
    var updatedOn: String = "",
    @SerializedName("timecode_file_url")
    var timecodeFileUrl : String = "",
    @SerializedName("timecode_aac_file_url")
    var timecode_aac_file_url : String ?= "",
    @SerializedName("timecode_channel")
    var timecodeChannel : String? = null,
    @SerializedName("timecode_type")
    var timecodeType : String = "",
    @SerializedName("recommended_file_url")
    var recommendedFileUrl : String = "",
    @SerializedName("aac_file_url")
    var aac_file_url : String ?= null,
    var serialVersionUID: Long = 1L


) : Serializable {
    companion object {
        /**
         * A const val in the companion compiles to a private static field on AudioFileInfo, and
         * Java serialization reads that field as the class version when it checks serialized
         * instances.
         */
        private const val serialVersionUID = 1L
    }


}
