package com.sky.stream

import android.graphics.Bitmap
import android.graphics.Canvas
import android.preference.PreferenceManager
import com.sky.stream.AppHarness.startApp
import com.sky.stream.AppHarness.waitFor
import com.sky.stream.ui.home.HomeFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start as a user has it: the manifest's launcher activity, its 1.5 s fade, MainActivity and the
 * Home screen. The README's start command runs startsAsGuestOnHome, which saves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestBase() {

    @Test
    fun startsAsGuestOnHome() {
        val home = startApp()
        assertEquals("AndroidGuest@gmail.com", PreferenceManager.getDefaultSharedPreferences(home).getString("email", ""))
        assertEquals(listOf("Home", "Settings", "About", "Login", "Admin Access"), HomeFragment.drawerMenu.map { it.title })
        assertEquals(5, HomeFragment.recycler_menues.adapter!!.itemCount)
        // The start's own time sync reaches the stand-in and settles on its samples.
        waitFor { Application.listener!!.count > 0 && !Application.unableTime }
        val screen = File("target/start-screen.png").absoluteFile
        val view = home.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        screen.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Home screen saved: $screen")
    }

    @Test
    fun keepsASavedEmail() {
        startApp("ann@mail.example")
        assertEquals("ann@mail.example", Application.email)
        assertEquals("Delete Account", HomeFragment.drawerMenu.last().title)
    }
}
