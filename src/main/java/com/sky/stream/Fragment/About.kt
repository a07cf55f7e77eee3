/*
 * Shows the About screen. It compares the installed app version with the store version and offers
 * a store link when the installed one is older, and it fills the navigation drawer through the
 * activity-scoped HomeViewModel. It also runs a clock loop on a Handler, showing the system time
 * and a server time derived from the shared offset in Application. onCreateView starts the 20 ms
 * loop, which re-posts itself until onDestroyView removes it.
 */
package com.sky.stream.Fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.instacart.library.truetime.TrueTime
import com.sky.stream.Application
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.FragmentAboutBinding
import com.sky.stream.ui.home.HomeFragment
import com.sky.stream.ui.home.HomeViewModel

class About : Fragment() {

    /**
     * Inflated on first access in onCreateView, then reused for every binding access in the
     * fragment.
     */
    val binding by lazy {
        FragmentAboutBinding.inflate(layoutInflater)
    }

    // Handler driving the periodic time display updates
    private lateinit var handler: Handler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root = binding.root
        val repository = ShowsRepository(RetrofitShowsObject.getApiService())

        // The version string is parsed as a Float, so "2.5" becomes 2.5. A null version fails at
        // !!, and a non-numeric one throws NumberFormatException.
        val installedVersion = Application.getAppVersion(requireActivity())!!.toFloat()
        Application.presentFragment = "About"
        binding.textView2.text = "${Application.projectName} Version $installedVersion"
        val uptodatemessage = this.resources.getString(R.string.menu_about_text_uptodate)
        val updatemessage = this.resources.getString(R.string.menu_about_text_outofdate)
        // When the installed version is equal to or newer than the store version, the up-to-date
        // text is shown and the button is hidden. Only an older version, such as 2.4 against 2.5,
        // shows the update button. Both message templates get #APP_VER# and #STORE_VER#
        // substituted.
        if (installedVersion == Application.updatedversion) {
            binding.versiondescribe.text = Html.fromHtml(uptodatemessage
                .replace("#APP_VER#",installedVersion.toString())
                .replace("#STORE_VER#",Application.updatedversion.toString()))
            binding.updateAppVersions.visibility = View.GONE
        }else if (installedVersion >= Application.updatedversion){
            binding.versiondescribe.text = Html.fromHtml(uptodatemessage
                .replace("#APP_VER#",installedVersion.toString())
                .replace("#STORE_VER#",Application.updatedversion.toString()))
            binding.updateAppVersions.visibility = View.GONE
        }else{
            binding.versiondescribe.text = Html.fromHtml(updatemessage
                .replace("#APP_VER#",installedVersion.toString())
                .replace("#STORE_VER#",Application.updatedversion.toString()))
            binding.updateAppVersions.visibility = ViewGroup.VISIBLE
        }

        // The model is scoped to the activity, so other fragments of the same activity share it.
        // The factory is only used when no instance exists yet.
        val viewModel: HomeViewModel =
            ViewModelProvider(requireActivity(), HomeViewModelFactory(repository)).get(
                HomeViewModel::class.java
            )
        // The drawer's recycler is published through HomeFragment's static field before
        // loadDrawerMenu is called below.
        HomeFragment.recycler_menues = binding.drawerAct.recyclerDrawrer
        binding.updateAppVersions.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Application.playStoreLink)))
        }

        val drawerLayout: DrawerLayout = binding.drawerLayout

        viewModel.loadDrawerMenu(requireActivity(),2)

        binding.drawerToggle.setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }



        handler = Handler()
        // Sets the warning's visibility once before the first tick of the loop.
        unableServerTimeDisplay()

        // Start updating the time TextViews every 20ms
        handler.post(updateRunnableServer)

        // Show the initial system and server times
        binding.systemTimeoff.text = "System Time ${Application.systemTime}"
        // These texts show until the first tick of updateRunnableServer replaces them.
        binding.serverTimeoff.text = "Server Time ${Application.serverTime}"
        binding.timedifference.text = "Time Difference ${Application.timeDifference}"

        // Button to fetch the server time again
        binding.buttonRecall.setOnClickListener {
            // Only the shared values in Application are refreshed; the running loop shows the new
            // offset on its next tick.
            Application().GetServerTime()
        }

        return root
    }

    /**
     * Runs on every tick, so the warning follows Application.unableTime. While that flag is set
     * and TrueTime is ready, the offset is recomputed each time.
     */
    private fun unableServerTimeDisplay() {
        if (Application.unableTime) {
            binding.unableServerTime.visibility = ViewGroup.VISIBLE
            if (TrueTime.isInitialized()) {
                Application.timeDifference = Application().serverTime()
            }
        } else {
            binding.unableServerTime.visibility = ViewGroup.GONE
        }
    }

    // Runnable to update the TextViews every 20ms
    private val updateRunnableServer = object : Runnable {
        override fun run() {
            unableServerTimeDisplay()
            val now = System.currentTimeMillis() // Get current system time
            // Applies the shared offset in the direction set by isTimeGreaterServer. With now at
            // 10000 ms and an offset of 300, the server time is 9700 when the flag is set,
            // otherwise 10300.
            val serverTIme = if (Application.isTimeGreaterServer) {
                now - Application.timeDifference
            }else {
                now + Application.timeDifference
            }
            // Update TextViews with the current system time and server time
            binding.systemTimeoff.text = "System Time ${Application.convertTimestampToHHMMSSMMM(now)}"
            binding.serverTimeoff.text = "Server Time ${Application.convertTimestampToHHMMSSMMM(serverTIme)}"
            binding.timedifference.text = "Time Difference ${Application.timeDifference}"
            handler.postDelayed(this, 20) // Post again after 20 milliseconds
        }
    }

    // Runnable to handle TrueTime initialization and server time updates
    private val updateRunnable = object : Runnable {
        override fun run() {
            if (TrueTime.isInitialized()) {
                val date = Application().serverTime()
                Application.timeDifference = date
                binding.systemTimeoff.text = "System Time ${Application.systemTime}"
                binding.serverTimeoff.text = "Server Time ${Application.serverTime}"
                binding.timedifference.text = "Time Difference ${Application.timeDifference}"
            }
            handler.postDelayed(this, 500) // Post again after 500 milliseconds
        }
    }

    /**
     * Removing the loop's callbacks stops it from writing to the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stop the periodic updates
        handler.removeCallbacks(updateRunnableServer)
    }
}
