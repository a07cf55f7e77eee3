/*
 * Shows a one-second countdown in the countDownShow text instead of a dialog. At zero it applies
 * the requested play state unless admin.stopdialog is "stop".
 */
package com.sky.stream.Fragment

import kotlin.jvm.internal.Ref

class AudioStartingTextRunnable(
    private val counter: Ref.IntRef,
    private val admin: AudioListenerAdmin,
    private val value: String
) : Runnable {
    override fun run() {
        if (counter.element > 0 && admin.stopdialog!="stop") {
            counter.element -= 1
            // countDownShow may be absent from the layout; the safe call skips the update but the
            // countdown still runs.
            admin.binding.countDownShow?.text = "Audio starting in... " + counter.element
            admin.handler.postDelayed(this, 1000)
        } else {

                admin.applog("condition: ${admin.stopdialog} ${admin.stopdialog!="stop"}")
                // On a stop request nothing is posted, and stopdialog keeps "stop" for later
                // runnables.
                if(admin.stopdialog!="stop") {
                    admin.Main_ViewModel.multiclickStop = true
                    // "Play" becomes "Start" for the button label.
                    if (value == "Play") admin.Main_ViewModel.btnStatus.postValue("Start")
                    else admin.Main_ViewModel.btnStatus.postValue(value)
                    // Uses postValue, unlike the dialog variant, so this step does not need the
                    // main thread.
                    admin.playState.postValue(value)
                    admin.Main_ViewModel.dialogClose.postValue(false)
                    admin.handler.removeCallbacksAndMessages(null)
                    admin.stopdialog=""
                }
        }
    }
}
