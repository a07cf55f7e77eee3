/*
 * Hosts the app's main full-screen content once login or the splash screen hands over to it. It
 * keeps the screen on and builds the shared HomeViewModel from a Retrofit-backed ShowsRepository.
 * It also takes over the hardware volume keys: it changes the music stream itself and puts the new
 * level into the view model's up_down value, so observers can show it.
 */
package com.sky.stream

import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.google.firebase.FirebaseApp
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.ActivityMainBinding
import com.sky.stream.ui.home.HomeViewModel

class MainActivity : AppCompatActivity(){
    private lateinit var Main_ViewModel: HomeViewModel
    private lateinit var audio_manager: AudioManager

    private lateinit var binding : ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tablets (smallest width at least 600dp) are locked to landscape, and smaller screens to
        // portrait.
        if (resources.configuration.smallestScreenWidthDp >= 600) {
            Log.d("MainLog","SCREEN_ORIENTATION_UNSPECIFIED")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            Log.d("MainLog","SCREEN_ORIENTATION_PORTRAIT")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The title feature must be requested before setContentView below, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Initialize Firebase
        FirebaseApp.initializeApp(this)
        audio_manager = getSystemService(AUDIO_SERVICE) as AudioManager

        val apiService = RetrofitShowsObject.getApiService()
        val repository = ShowsRepository(apiService)
        Main_ViewModel = ViewModelProvider(this, HomeViewModelFactory(repository))[HomeViewModel::class.java]
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Example with a maximum of 15: at 15, Up gives 16, which is clamped to 15. At 0, Down
        // gives -1, which is clamped to 0.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            val up = if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) 1 else -1
            var volume = audio_manager.getStreamVolume(AudioManager.STREAM_MUSIC) + up
            volume = volume.coerceIn(0, audio_manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
            Main_ViewModel.up_down.value = volume
            // A flags value of 0 sets the volume without showing the system volume panel.
            audio_manager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            // Handled here, so the system does not change the volume a second time.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
