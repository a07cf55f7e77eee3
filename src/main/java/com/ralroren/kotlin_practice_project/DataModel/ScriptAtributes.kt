/*
 * Holds a script's fixed settings: button assignments, trigger and return channels, timecode and
 * audio box use.
 */
package com.ralroren.kotlin_practice_project.DataModel

/**
 * It has no SerializedName annotations, so name-based JSON mapping must use these property names
 * exactly.
 */
data class ScriptAtributes(
    val alternate_2_firing_button: String,
    val alternate_firing_button: String,
    val audio_box_filename: String,
    val confirmation_button: String,
    val deadman_button: String,
    val disable_firing_button: String,
    val return_channel: Int,
    val script_name: String,
    val smpte_timecode: String,
    val trigger_button: String,
    val trigger_channel: Int,
    val use_audio_box: Boolean
)
