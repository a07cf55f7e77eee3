/*
 * Holds one show record as a mutable, Serializable data class in which every field has a default,
 * so a record can be built empty and filled in field by field. Some fields are typed Any or
 * nullable and may hold different kinds of value; isStartFromBeginning reduces one of them to a
 * Boolean.
 */
package com.ralroren.kotlin_practice_project.DataModel

import com.sky.stream.DataModel.AudioFileInfo
import com.sky.stream.DataModel.Brand
import com.sky.stream.DataModel.FileToDownload
import java.io.Serializable

/**
 * Every constructor parameter, audioPosition and Posttime included, takes part in the generated
 * equals, hashCode and copy, so two records that differ only in playback position compare unequal.
 */
data class Showss(
    var archived: String = "",
    var archived_date: String = "",
    var audio_box_filename: String = "",
    var audio_file_id: String = "",
    var audio_file_info: AudioFileInfo = AudioFileInfo(),
    var copy_of: String = "",
    var created_date: String = "",
    var cues: List<Cue>? = null,
    var brand: Brand = Brand(),
    var custom_name: String = "",
    var duration: Any = 0,
    var firmware_version: Float = 0f,
    var last_edited: String = "",
    var last_loaded: String = "",
    var owners_email: String = "",
    var `public`: Int = 0,
    var script_name: String = "",
    var show_ID: String = "",
    var show_category: String = "",
    var show_code: String = "",
    var show_date: String = "",
    var source: String = "",
    var users_UUID: String = "",
    var uses_audio: Int = 0,
    var address1: String = "",
    var address2: String = "",
    var city: String = "",
    var country: String = "",
    var state: String = "",
    var description: String = "",
    var website_url: String = "",
    var m3u8_video_url: String = "",
    var video_url: String = "",
    var video_filename: String? = "",
    var smpte_offset: Int? = 0,
    var show_date_time: String = "",
    var extra_button_text: String? = null,
    var extra_button_url: String? = null,
    var has_converted_video: Boolean = false,
    var terms: String? = null,
    val collaborators: List<String> = emptyList(),
    var songsArrayList: ArrayList<FileToDownload>? = null,
    var datetime_text: String? = null,
    val looping: Any? = false,
    val start_automatically: Boolean? = false,
    val start_from_beginning: Any? = false,
    var audioPosition: Long = 0,
    var Posttime: Long = 0,
    var serialVersionUID: Long = 1L
) : Serializable {

    // The flag may arrive as a boolean or as a number; any non-zero number counts as true.
    val isStartFromBeginning: Boolean get() {
        // Int and Double are the only number types checked, so a Long, a Float, a string or null
        // falls to the else branch and reads false; for example 2 gives true and 0.0 gives false.
        return when (start_from_beginning) {
            is Boolean -> start_from_beginning
            is Int -> start_from_beginning != 0
            is Double -> start_from_beginning != 0.0
            else -> false
        }
    }


    companion object {
        /**
         * Java serialization compares this stream version on read, so changing it makes records
         * written with the old value fail to deserialize.
         */
        private const val serialVersionUID: Long = 1L
    }
}
