/*
 * Drives the brand page reached by typing a show code on Home, checking its name, colours, links
 * and terms dialog, and the listen path that passes through a sponsor video screen to the audio
 * listener. Both tests go through openBrandPage, which starts the app as a guest and waits first
 * for the navigation destination and then for the page's views.
 */
package com.sky.stream

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.sky.stream.AppHarness.startApp
import com.sky.stream.AppHarness.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BrandAndVideoTest : AppTestBase() {

    @Test
    fun brandPageShowsTheBrandAndItsLinks() {
        val home = openBrandPage()
        assertEquals("Riverside Gala", home.findViewById<TextView>(R.id.brand_name).text)
        // Colours are compared as packed ARGB ints; toInt on the Long literal keeps the alpha
        // byte.
        assertEquals(0xFF12284A.toInt(), home.findViewById<TextView>(R.id.brand_name).currentTextColor)
        assertEquals(0xFFFFFFFF.toInt(), (home.findViewById<View>(R.id.brand_bg).background as ColorDrawable).color)
        // The control button is hidden for this guest start.
        assertEquals(View.GONE, home.findViewById<View>(R.id.btn_Control_the_show).visibility)
        // The header image arrives after the text, so the test keeps running the looper until the
        // image view holds a drawable.
        waitFor { home.findViewById<android.widget.ImageView>(R.id.header_image).drawable != null }

        home.findViewById<View>(R.id.btn_extra_btn).performClick()
        // The extra button starts a chooser, so the link is read from the intent it wraps under
        // EXTRA_INTENT, not from the started intent itself.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals("https://riverside.example/tickets", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)
        home.findViewById<View>(R.id.termAndCondition).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.termtxt).text.contains("Keep behind the barriers."))
        ShadowDialog.getLatestDialog().dismiss()
        // Back to the menu goes back to Home, wherever the page was opened from.
        home.findViewById<View>(R.id.btn_back_to_menu_vertical).performClick()
        waitFor { AppHarness.destination(home) == R.id.nav_home }
    }

    @Test
    fun listeningPlaysTheSponsorVideoThenHandsOnToTheListener() {
        val home = openBrandPage()
        home.findViewById<View>(R.id.btn_listen_to_show).performClick()
        waitFor { AppHarness.destination(home) == R.id.sposer_video }
        // The wait allows up to 30 s, since the hand-over to the listener comes only after the
        // sponsor video screen.
        waitFor(30) { AppHarness.destination(home) == R.id.audioListenerScreen }
    }

    private fun openBrandPage(): MainActivity {
        val home = startApp()
        // Typing the code is enough to move from Home to the brand page; no button is pressed.
        home.findViewById<EditText>(R.id.pin).setText("BR34")
        waitFor { AppHarness.destination(home) == R.id.brand_showing }
        waitFor { home.findViewById<View>(R.id.brand_name) != null }
        return home
    }
}
