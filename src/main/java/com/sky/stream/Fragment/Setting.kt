/*
 * Builds the settings screen and ties its controls to the private "setting_screen" preferences,
 * with a drawer menu filled through the activity-scoped HomeViewModel. onCreateView restores saved
 * values into spinners and switches, then attaches listeners that write changes back through the
 * one shared editor, so the preferences must be opened before dropdownfunction runs. The signed-in
 * email and the view model's access flag decide whether the user-id, logging and audio-type
 * sections show. Log buttons delete the log folder, or copy it into a per-user folder, zip it and
 * pass the zip to uploadFile, which posts it as multipart form data on an AsyncTask while a
 * progress dialog created beforehand stays up.
 */
package com.sky.stream.Fragment

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.sky.stream.Application
import com.sky.stream.Constants
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.FragmentSettingBinding
import com.sky.stream.ui.home.HomeFragment
import com.sky.stream.ui.home.HomeViewModel
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Setting : Fragment() {

    /**
     * Read at view creation and again on each upload; falls back to "Guest" plus the device id
     * from Constants when no "userid" has been saved.
     */
    private var userid: String? = null
    /**
     * Inflated once per fragment instance from the fragment's own layoutInflater, so every later
     * access returns the same view tree.
     */
    val binding by lazy { FragmentSettingBinding.inflate(layoutInflater) }

    /**
     * Assigned in onCreateView; lateinit, so any use before that throws.
     */
    private lateinit var sharedPreferenceF: SharedPreferences
    /**
     * One editor shared by every save listener; each apply or commit writes whatever puts are
     * pending on it.
     */
    private lateinit var editorF: SharedPreferences.Editor
    /**
     * Set only by the upload handler, to the per-user log folder that gets zipped.
     */
    private lateinit var backupDBPath:String


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val api = RetrofitShowsObject.apiService
        val repository = ShowsRepository(api)
        // Scoping the view model to the activity shares its state, such as access and the drawer
        // menu, with HomeFragment.
        val homeViewModel = ViewModelProvider(requireActivity(), HomeViewModelFactory(repository)).get(HomeViewModel::class.java)

        // Points HomeFragment's companion field at this screen's drawer list, so the drawer load
        // below fills this RecyclerView.
        HomeFragment.apply {
            recycler_menues = binding.drawerAct.recyclerDrawrer
        }
        // Opens the drawer from the start edge if closed and closes it if open.
        val drawerLayout = binding.drawerLayout

        Application.presentFragment = "Setting"

        homeViewModel.loadDrawerMenu(requireActivity(), 1)

        binding.drawerToggle.setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }




        // Opened before dropdownfunction, because that method reads sharedPreferenceF and writes
        // through editorF.
        sharedPreferenceF = requireActivity().getSharedPreferences("setting_screen", Context.MODE_PRIVATE)
        editorF = sharedPreferenceF.edit()


        dropdownfunction()

        // Retrieve the list of time adjustments from the resources
        val timeAdjustments = resources.getStringArray(R.array.time_adjustments_delay)

        // Create an ArrayAdapter to populate the Spinner
        val adapter = ArrayAdapter(requireActivity(), R.layout.spinner_items, timeAdjustments)

        // Set the layout for the dropdown items
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Set the adapter to the Spinner
        binding.timeSpinner.setAdapter(adapter)

        // Get the index of the previously selected value from shared preferences
        val selectedIndex = timeAdjustments.indexOf(sharedPreferenceF.getFloat("delay_val", 0f).toString() + "s")

        // Set the selected item in the Spinner based on the previously saved index
        binding.timeSpinner.selectedIndex = selectedIndex

        // Save the selected delay on click
        binding.btnSaveDelay.setOnClickListener {
            // Retrieve the selected time adjustment item
            val selectedItem = binding.timeSpinner.getItems<Any>()[binding.timeSpinner.selectedIndex]

            // Extract the numeric value from the selected item and convert it to a float
            val value = selectedItem.toString().replace("s", "").toFloat()

            // Save the selected time adjustment value to shared preferences
            editorF.putFloat("delay_val", value).apply()

            // Show a toast to indicate that the delay value is saved successfully
            Toast.makeText(requireActivity(), getString(R.string.setting_delaysave), Toast.LENGTH_SHORT).show()
        }



        val deviceId = Constants.createdeviceidNfrequency(requireActivity())
        userid = sharedPreferenceF.getString("userid", "Guest" + deviceId)



        // Restored before the listeners are attached further down, so setting isChecked here does
        // not re-run the logging calls or rewrite the preferences.
        binding.EnableSwitch.isChecked = sharedPreferenceF.getBoolean("hotshotlog", false)
        binding.consoleSwitch.isChecked = sharedPreferenceF.getBoolean("console_log", false)

        // Read from the default preferences, not from "setting_screen".
        val email = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("email", "")
        // Keeps the text before the first "@" or ","; "name@host" gives "name", and an empty email
        // gives "".
        var emailAdress = email!!.split("@" ,",")[0]


        // Guest mode: no usable email and no access hides the user-id, debug, logging and
        // audio-type sections and leaves only the Bluetooth delay controls.
        if ((emailAdress=="" ||  emailAdress.contains("AndroidGuest")) && !homeViewModel.access) {

            binding.userIdTxt.visibility = View.GONE
            binding.UserUi.visibility = View.GONE
            binding.debugUi.visibility = View.GONE
            binding.EnableUi.visibility = View.GONE
            binding.AudioType.visibility = View.GONE
            binding.audioTypeDropdownUi.visibility = View.GONE
            binding.bluetoothaudioDelaywithoutEmail.visibility = View.VISIBLE
            binding.bluetoothaudiotxt.visibility = View.VISIBLE
            binding.delaytxt.visibility = View.GONE
            // The cast assumes the spinner sits in a LinearLayout; a weight of 0.15 sets the
            // spinner's share of that row.
            val param: LinearLayout.LayoutParams = binding.timeSpinner.layoutParams as LinearLayout.LayoutParams

            param.weight = 0.15f

            binding.timeSpinner.layoutParams = param
        } else {

            // Shows the email's local part, or the saved or guest userid when it contains
            // "AndroidGuest" (reachable only with access), then locks the field and the Save
            // button.
            binding.userId.setText(emailAdress.takeIf { !it.contains("AndroidGuest") } ?: userid)
            binding.userId.isEnabled = false
            binding.btnSave.isEnabled = false
            binding.bluetoothaudioDelaywithoutEmail.visibility = View.VISIBLE
            binding.delaytxt.visibility = View.GONE
        }

        // Stores the typed id as "userid"; an empty field saves nothing and prompts instead.
        binding.btnSave.setOnClickListener {
            if (binding.userId.text.toString() != "") {
                editorF.putString("userid", binding.userId.text.toString())
                editorF.apply()
                Toast.makeText(requireActivity(), "Saved Successfully", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireActivity(), "Please enter your id", Toast.LENGTH_SHORT).show()
            }
        }
        // Puts the shown id on the clipboard and echoes it in a toast.
        binding.btnCopyId.setOnClickListener {
            val clipboard: ClipboardManager =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Token Copied", binding.userId.text.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireActivity(), binding.userId.text.toString(), Toast.LENGTH_SHORT).show()

        }
        // Resets logging: blanks the stored log file name, deletes the log folder, then stores a
        // fresh timestamp name for the next log file.
        binding.btnDelete.setOnClickListener(
            View.OnClickListener {
                val logMetadata = requireActivity().getSharedPreferences("log_metadata", Context.MODE_PRIVATE)
                val logMetadataEditor = logMetadata.edit()
                logMetadataEditor.putString("log_filename", "")
                logMetadataEditor.apply()
                var directorypath = requireActivity().getFilesDir()
                // The "/mnt/sdcard" segment is appended to the app's internal files directory, so
                // the folder lives under getFilesDir.
                var logsDir = File(directorypath.path + "/mnt/sdcard/HotshotLogs/")
                if (logsDir.exists()) {
                    Constants.deleteDir(logsDir)
                }
                val date = Date()
                // Spaces and colons are then replaced, so the pattern ends up as
                // DD_MM_YYYY_HH_MM_SS with only underscores as separators.
                val formatter = SimpleDateFormat("dd_MM_yyyy HH:mm:ss", Locale.UK)
                // Kept on Application too, so other code reading dateToStr sees the new name.
                Application.dateToStr = formatter.format(date)
                Application.dateToStr = Application.dateToStr.replace(" ", "_")
                Application.dateToStr = Application.dateToStr.replace(":", "_")
                logMetadataEditor.putString("log_filename", Application.dateToStr).apply()
                Toast.makeText(requireActivity(), "file delete", Toast.LENGTH_SHORT).show()
            })
        // Upload flow: copy the log folder into a per-user folder, zip it, show the dialog, then
        // post the zip.
        binding.btnUpload.setOnClickListener {
            val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            userid = sharedPreferenceF.getString("userid", "Guest" + deviceId)
            var useremail = defaultPreferences.getString("email", "")
            // With no real email, an address is built from userid so the folder and zip names stay
            // unique per device or user.
            if (useremail == "" || useremail!!.contains("AndroidGuest")) {
                useremail = "android" + userid + "@audioapp.com"
            }
            val directorypath = requireActivity().getFilesDir()
            // Deletes the previous per-user copy, so the copy below starts from an empty folder.
            val oldCopy = File(directorypath.absolutePath + "/mnt/sdcard/ignite_user_" + useremail + "_logs/")
            if (oldCopy.exists()) {
                Constants.deleteDir(oldCopy)
            }
            val date = Date()
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK)
            val dateToStr =
                formatter.format(date).replace(" ", ".").replace(":", "-")
            // File(parent, child) with a leading slash in child still resolves under the parent,
            // so both paths stay inside the files directory.
            val from = File(directorypath.absolutePath, "/mnt/sdcard/HotshotLogs")
            val dest = File(directorypath, "/mnt/sdcard/ignite_user_" + useremail + "_logs")
            if (!dest.exists()) {
                dest.mkdir()
            }
            // A failed copy is only logged; zipping and uploading still run on whatever the folder
            // holds.
            try {
                Constants.copyDirectoryOneLocationToAnotherLocation(from, dest)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Deletes the zip from an earlier upload before zipping again.
            val oldZip = File(requireActivity().getFilesDir().absolutePath + "/mnt/sdcard/ignite_user_" + useremail + "_logs" + ".zip")
            if (oldZip.exists()) oldZip.delete()
            backupDBPath = requireActivity().getFilesDir().getPath() + "/mnt/sdcard/ignite_user_" + useremail + "_logs"
            val backupDB = File(backupDBPath)
            // mkdirs makes sure the folder exists for zipFolder even when the copy step failed.
            backupDB.parentFile.mkdirs()
            backupDB.mkdirs()
            Constants.zipFolder(backupDB)
            // The folder path plus ".zip", the same name deleted above; this path is what gets
            // uploaded.
            val file = requireActivity().getFilesDir().getAbsolutePath() + "/mnt/sdcard/ignite_user_" + useremail + "_logs" + ".zip"
            // Created before uploadFile, because the background task dismisses it on success and
            // on failure.
            pDialog = ProgressDialog(requireActivity(), R.style.AppCompatAlertDialogStyle)
            pDialog.setMessage(getString(R.string.logmsg))
            pDialog.show()
            uploadFile(file)
        }
        // Turning logging off also unchecks consoleSwitch, whose own listener then turns console
        // logging off and saves that state.
        binding.EnableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                Application().TurnOnHotshotlog(isChecked)
                editorF.putBoolean("hotshotlog", true).apply()
            } else {
                binding.consoleSwitch.isChecked = false
                Application().TurnOnHotshotlog(isChecked)
                editorF.putBoolean("hotshotlog", false).apply()
                editorF.commit()
            }
        }

        // The hard offset controls are made visible only when the view model grants access.
        if (homeViewModel.access) {
            binding.hardOffSettxt.visibility = View.VISIBLE
            binding.hardOffSetUi.visibility = View.VISIBLE
        }
        // Defaults to 80 when no "OffSet" value has been saved; the save button ignores blank
        // text.
        val SaveValue = sharedPreferenceF.getLong("OffSet", 80)
        val editable = Editable.Factory.getInstance().newEditable(SaveValue.toString())
        binding.hardOffSetEdit.text = editable
        binding.btnHardOffSet.setOnClickListener {
            if (!binding.hardOffSetEdit.text.isBlank()) {
                val Value = binding.hardOffSetEdit.text.toString().toLong()
                editorF.putLong("OffSet", Value).apply()
                editorF.commit()
                Toast.makeText(requireActivity(), "Saved Successfully", Toast.LENGTH_SHORT).show()
            }
        }
        // Initial state comes from Application.audio_algin_allow, while changes are also saved
        // under "allow Audio Alignment".
        binding.allowAudioAlignmentSwitch.isChecked = Application.audio_algin_allow
        binding.allowAudioAlignmentSwitch.setOnCheckedChangeListener { button, isChecked ->
            binding.allowAudioAlignmentSwitch.isChecked = isChecked
            Application().TurnOnAllowAudioAlgin(isChecked)
            editorF.putBoolean("allow Audio Alignment", isChecked).apply()
            editorF.commit()
        }
        // Enabling console logging forces EnableSwitch on, which runs its listener and turns the
        // main log on too.
        binding.consoleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.EnableSwitch.isChecked = true
                Application().TurnOnconsolelog(isChecked)
                editorF.putBoolean("console_log", true).apply()
                editorF.commit()
            } else {
                Application().TurnOnconsolelog(isChecked)
                editorF.putBoolean("console_log", false).apply()
                editorF.commit()
            }
        }

        return binding.root
    }


    /**
     * Written by the upload's background thread; stays 0 until a response code has been read.
     */
    var serverResponseCode = 0
    private lateinit var pDialog: ProgressDialog



    /**
     * Runs the upload on an AsyncTask and returns at once with whatever serverResponseCode holds
     * at that moment; results reach the user only through toasts.
     */
    fun uploadFile(sourceFileUri: String): Int {
        class UploadFile : AsyncTask<String, Void?, String>() {
            override fun onPreExecute() {}
            /**
             * Writes the multipart body by hand: a "--" plus boundary line, a Content-Disposition
             * header naming the part "file", a blank line, the raw file bytes, then a closing "--"
             * boundary "--" line.
             */
            override fun doInBackground(vararg params: String): String {
                // The full path is used as the filename in the part header and in the "file"
                // request property.
                val fileName = params[0]
                var conn: HttpURLConnection? = null
                var dos: DataOutputStream? = null
                val lineEnd = "\r\n"
                val twoHyphens = "--"
                val boundary = "*****"
                var bytesRead: Int
                var bytesAvailable: Int
                var bufferSize: Int
           // Each read is capped at 1 MiB.
           val maxBufferSize =1 * 1024 * 1024

                val sourceFile = File(sourceFileUri)
                sourceFile.isFile
                try {
                    var inputStream: FileInputStream
                    inputStream = FileInputStream(sourceFile)
                    val url = URL(Constants.logsapi)
                    conn = url.openConnection() as HttpURLConnection
                    conn.doInput = true
                    conn.doOutput = true
                    conn.useCaches = false
                    conn.requestMethod = "POST"
                    conn.setRequestProperty("Connection", "Keep-Alive")
                    conn.setRequestProperty("ENCTYPE", "multipart/form-data")
                    // The boundary here must match the delimiter lines written into the body, or
                    // the server cannot split the parts.
                    conn.setRequestProperty(
                        "Content-Type",
                        "multipart/form-data;boundary=$boundary"
                    )
                    conn.setRequestProperty("file", fileName)
                    dos = DataOutputStream(conn.outputStream)
                    dos.writeBytes(twoHyphens + boundary + lineEnd)
                    dos.writeBytes(
                        "Content-Disposition: form-data; name=\"file\";filename=\""
                                + fileName + "\"" + lineEnd
                    )
                    dos.writeBytes(lineEnd)
                    // Chunk loop: each read size is min(available, 1 MiB); a 2.5 MiB file gives 1
                    // MiB, 1 MiB, then 0.5 MiB, and then a zero-length read returns 0 and ends the
                    // loop. The buffer keeps its first size, since later sizes are never larger.
                    bytesAvailable = inputStream.available()
                    bufferSize = Math.min(bytesAvailable, maxBufferSize)
                    val buffer = ByteArray(bufferSize)
                    bytesRead = inputStream.read(buffer, 0, bufferSize)
                    while (bytesRead > 0) {
                        dos.write(buffer, 0, bufferSize)
                        bytesAvailable = inputStream.available()
                        bufferSize = Math.min(bytesAvailable, maxBufferSize)
                        bytesRead = inputStream.read(buffer, 0, bufferSize)
                    }
                    dos.writeBytes(lineEnd)
                    dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)
                    // Reading the response code sends the request and waits for the server's
                    // reply.
                    serverResponseCode = conn.responseCode
                    val serverResponseMessage = conn.responseMessage
                    var i: Int
                    val stringBuffer = StringBuffer()
                    // The response body is drained byte by byte only to finish the exchange, and
                    // the dialog is dismissed after that.
                    val `is` = conn.inputStream
                    try {
                        while (`is`.read().also { i = it } != -1) {
                            stringBuffer.append(i.toChar())
                        }
                        pDialog.dismiss()
                    } finally {
                        `is`.close()
                    }
                    // The success toast is shown only for status 200, on the UI thread; activity?.
                    // skips it if the fragment is detached.
                    if (serverResponseCode == 200) {
                        activity?.run { runOnUiThread {
                            Toast.makeText(
                                this,
                                getString(R.string.dubbuging_saved),
                                Toast.LENGTH_SHORT
                            ).show()
                        } }
                    }
                    //close the streams
                    inputStream.close()
                    dos.flush()
                    dos.close()
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                    activity?.run { runOnUiThread {
                        pDialog.dismiss()
                        Toast.makeText(
                            this,
                            getString(R.string.uploaded_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } }
                    Log.e("Upload file to server", "error: " + e.message, e)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("Upload file to server", "error: " + e.message, e)
                    activity?.run { runOnUiThread {
                        pDialog.dismiss()
                        Toast.makeText(
                            this,
                            getString(R.string.uploaded_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    } }
                }
                // The string result is ignored, since onPostExecute does nothing.
                return serverResponseCode.toString() + ""
            }

            override fun onPostExecute(s: String) {}
            override fun onCancelled() {}
        }
        // The local task class captures sourceFileUri, the same path passed as params[0].
        val uploadFile: AsyncTask<*, *, *> = UploadFile().execute(sourceFileUri)
        return serverResponseCode
    }

    /**
     * Fills the audio-type dropdown from R.array.smpt_avaliable and restores the saved position,
     * which defaults to 0; it needs sharedPreferenceF and editorF assigned first.
     */
    fun dropdownfunction() {
        val savedSmpt = resources.getStringArray(R.array.smpt_avaliable)
        val arrayAdapter = ArrayAdapter(requireActivity(), R.layout.spinner_items, savedSmpt)
        arrayAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.dropdown.setAdapter(arrayAdapter)
        Log.d("DropDown", "position: " + sharedPreferenceF.getInt("setting SMPT", 0))
        binding.dropdown.selectedIndex = sharedPreferenceF.getInt("setting SMPT", 0)
        // Saves the position rather than the text, so a saved value means whatever entry sits at
        // that position in the array.
        binding.btnAudioType.setOnClickListener {
            Toast.makeText(requireActivity(), savedSmpt[binding.dropdown.selectedIndex] + " Added successfully", Toast.LENGTH_SHORT).show()
            editorF.putInt("setting SMPT", binding.dropdown.selectedIndex)
            editorF.apply()
            editorF.commit()
        }
    }


}
