/*
 * Shows a logo that fades in and then always sends the user to MainActivity. When the animation
 * ends, it reads the saved "email" preference. If that is empty, it first saves the guest address,
 * so later launches and LoginActivity's own check see a saved login.
 */
package com.sky.stream

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class SplachScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        window.navigationBarColor = ContextCompat.getColor(this,R.color.login_backgound)
        setContentView(R.layout.activity_splach_screen)
        val splashImage = findViewById<ImageView>(R.id.logo)

        supportActionBar?.hide()

        if (resources.configuration.smallestScreenWidthDp >= 600) {
            Log.d("MainLog","SCREEN_ORIENTATION_UNSPECIFIED")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            Log.d("MainLog","SCREEN_ORIENTATION_PORTRAIT")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The logo starts fully transparent and fades to opaque over 1500 ms, and the end action
        // below runs only after that fade.
        splashImage.alpha = 0f

        splashImage.animate().setDuration(1500).alpha(1f).withEndAction {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val editor = sharedPreferences.edit()
            // Both branches open MainActivity. The only difference is that the else branch first
            // saves and sets the guest email, so afterwards Application.email is never empty.
            if (sharedPreferences.getString("email", "")!!.isNotEmpty()) {
                Application.email = sharedPreferences.getString("email", "")!!
                Log.d("EmailCheck", "Email :" + Application.email)
                startActivity(Intent(this, MainActivity::class.java))
                // finishAffinity clears the splash from the task, so Back does not show it again.
                finishAffinity()
            } else {
                // No saved login: continue as guest
                editor.putString("email", "AndroidGuest@gmail.com")
                editor.apply()
                Application.email = "AndroidGuest@gmail.com"

                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }
        }
    }
}
