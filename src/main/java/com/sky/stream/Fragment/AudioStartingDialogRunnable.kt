/*
 * Runs a one-second countdown on admin.handler inside an alert dialog, then either applies the
 * chosen play state or just closes the dialog. The stop case applies when admin.stopdialog is
 * "stop".
 */
package com.sky.stream.Fragment

import android.app.AlertDialog
import android.widget.TextView
import kotlin.jvm.internal.Ref

class AudioStartingDialogRunnable(
    private val counter: Ref.IntRef,
    private val admin: AudioListenerAdmin,
    private val textShow: TextView,
    private val value: String,
    private val dialog: AlertDialog
) : Runnable {
    override fun run() {
        // With counter 3, ticks show 2, 1 and 0, and the fourth tick reaches the else branch, one
        // second after 0 is shown.
        if (counter.element > 0 && admin.stopdialog!="stop") {
            counter.element -= 1
            textShow.text = "Audio starting in... " + counter.element
            // Reposts itself on the shared handler, so the countdown depends on nothing else
            // clearing that handler early.
            admin.handler.postDelayed(this, 1000)
        } else {
            if(admin.stopdialog!="stop") {
                // "Play" is reported to the button as "Start"; any other value passes through
                // unchanged.
                admin.Main_ViewModel.multiclickStop = true
                if (value == "Play") admin.Main_ViewModel.btnStatus.postValue("Start")
                else admin.Main_ViewModel.btnStatus.postValue(value)
                // setValue must run on the main thread, so admin.handler must use the main looper.
                admin.playState.value = value
                admin.Main_ViewModel.dialogClose.postValue(false)
                // Clears every pending callback on the shared handler, not only this runnable.
                admin.handler.removeCallbacksAndMessages(null)
                admin.stopdialog=""
            }
            (dialog.dismiss())
        }
    }
}
