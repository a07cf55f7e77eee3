/*
 * Shows the time left before the show begins, once a second.
 */
package com.sky.stream.Fragment

import kotlin.jvm.internal.Ref

class BeginingTimeRunnable(
    private val counter: Ref.LongRef,
    private val screen: AudioListenerScreen
) : Runnable {
    override fun run() {
        // The counter is in milliseconds. Starting at 2500 it shows 2500, 1500 and 500, then stops
        // when it reaches -500 without changing the label.
        if (counter.element > 0) {
            screen.binding.txtupdate.text =
                "Show begins in " + screen.reverse_timing(counter.element)
            counter.element -= 1000
            screen.beginingTimeHandler.postDelayed(this, 1000)
        }
    }
}
