/*
 * Holds one firework cue as read from JSON, with Gson mapping each snake_case key through its
 * SerializedName annotation. It is Serializable, so a Cue can be passed or stored through Java
 * serialization.
 */
package com.ralroren.kotlin_practice_project.DataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Cue(

    @SerializedName("calculated_event_time")
    var calculated_event_time: String = "",

    @SerializedName("calculated_event_time_in_seconds")
    var calculated_event_time_in_seconds: Any = 0.0,

    @SerializedName("cue")
    var cue: Int = 0,

    @SerializedName("cue_ID")
    var cue_ID: String = "",

    @SerializedName("event_time")
    var event_time: String = "",

    @SerializedName("event_time_in_seconds")
    var event_time_in_seconds: Any = 0.0,

    @SerializedName("firework_name")
    var firework_name: String = "",

    var serialVersionUID: Long = 1L

):Serializable
{
    // Java serialization reads a static serialVersionUID on the class to check that the stored and
    // loading class versions match.
    companion object {
        @JvmStatic
        private val serialVersionUID = 1L
    }
}
