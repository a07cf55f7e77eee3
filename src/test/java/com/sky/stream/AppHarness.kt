package com.sky.stream

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.navigation.findNavController
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.time.Duration
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Starts the app as a user does, against the server stand-in, and waits on its real threads. */
object AppHarness {
    private val opened = mutableListOf<ActivityController<*>>()

    /** Saves [email] as the signed-in account (none: the splash signs in as guest), then launches the
     * manifest's launcher activity and returns the MainActivity the splash hands over to. */
    fun startApp(email: String? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // No show call or announcement left by an earlier test.
        StandInServer.calls.clear()
        FirebaseDatabase.getInstance().reference.child("SkyStream/ShowsCall").setValue(null)
        FirebaseDatabase.getInstance().reference.child("SkyStream/Shows").setValue(null)
        // A device has an Android ID; the emulated one has none until it is given one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "8af3c2d14b7e9051")
        // The player decodes nothing here: every track it opens lasts a minute.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        if (email != null) PreferenceManager.getDefaultSharedPreferences(app).edit().putString("email", email).commit()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = open(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        return open(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened.add(controller)
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** Destroys what the test opened, so no screen of it is left observing the app's shared state,
     * and closes the app's time-sync socket, whose watchdog dies with the test's looper. */
    fun closeAll() {
        if (Application.listener != null) Application.websocket.close(1000, null)
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper, its clock keeping pace with the real one, until [condition] holds. */
    fun waitFor(seconds: Int = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        var last = System.currentTimeMillis()
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        }
    }

    /** The database's value at [path], as text ("" when there is none). */
    fun read(path: String): String {
        var value: Any? = null
        var read = false
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value; read = true }
            override fun onCancelled(error: DatabaseError) {}
        })
        waitFor { read }
        return value?.toString() ?: ""
    }

    fun serverNow() = Application.CalculateServertime(System.currentTimeMillis())

    fun destination(activity: MainActivity) = activity.findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id
}

/** Test classes that start the app extend this: the stand-in is up, with its sky.* settings, before
 * Robolectric creates the first test's Application, so the start's own time sync reaches it; what a
 * test opened is closed after it. */
abstract class AppTestBase {
    @After
    fun closeApp() = AppHarness.closeAll()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            StandInServer.start()
        }
    }
}
