/*
 * Counts down in countDownShow without a stop check, then re-enables clicks, closes the dialog
 * state and blanks the countdown text.
 */
package com.sky.stream.Fragment

import kotlin.jvm.internal.Ref

class AudioStartingTextServerRunnable(
    private val counter: Ref.IntRef,
    private val admin: AudioListenerAdmin
) : Runnable {
    override fun run() {
        if (counter.element > 0) {
            counter.element -= 1
            admin.binding.countDownShow?.text = "Audio starting in... " + counter.element
            admin.handler.postDelayed(this, 1000)
        } else {
            admin.Main_ViewModel.multiclickStop = true
            admin.Main_ViewModel.dialogClose.postValue(false)
            // The text is cleared here; the non-server text variant leaves it showing.
            admin.binding.countDownShow?.text = ""
        }
    }
}
