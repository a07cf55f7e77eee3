/*
 * Counts down once per second in a dialog without any play-state change. At zero it re-enables
 * clicks and closes the dialog.
 */
package com.sky.stream.Fragment

import android.widget.TextView
import kotlin.jvm.internal.Ref

class AudioStartingDialogServerRunnable(
    private val counter: Ref.IntRef,
    private val textShow: TextView,
    private val admin: AudioListenerAdmin
) : Runnable {
    override fun run() {
        // This variant ignores admin.stopdialog.
        if (counter.element > 0) {
            counter.element -= 1
            textShow.text = "Audio starting in... " + counter.element
            admin.handler.postDelayed(this, 1000)
        } else {
            admin.Main_ViewModel.multiclickStop = true
            admin.Main_ViewModel.dialogClose.postValue(false)
            (admin.dialog!!.dismiss())
        }
    }
}
