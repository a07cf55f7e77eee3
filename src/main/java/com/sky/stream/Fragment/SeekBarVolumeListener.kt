package com.sky.stream.Fragment

import android.media.AudioManager
import android.widget.SeekBar

/**
 * Sets the music stream volume from the seek bar progress. It reacts only to user drags, so
 * setting progress in code does not change the volume.
 */
class SeekBarVolumeListener(private val audioManager: AudioManager) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Flag 4 (1 shl 2) is AudioManager.FLAG_PLAY_SOUND, which plays a feedback sound.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 1 shl 2)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
