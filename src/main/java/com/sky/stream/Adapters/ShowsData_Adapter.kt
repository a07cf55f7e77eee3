/*
 * Shows one row per show in a RecyclerView, with a title and a share button, and handles taps on
 * both. The share button builds a short Firebase Dynamic Link for the show code. If no link is
 * stored for it under the main node's Share/Deeplink path, it saves the new one, then opens the
 * system share sheet. Tapping the title, when online, shows a blocking progress dialog and asks
 * the view model on the IO dispatcher whether the show has an update. Back on the main thread it
 * saves the update, opens the show popup, or offers a redownload. One sendLinkFirebase flag is
 * shared by all rows, and ShowsList is reordered in place.
 */
package com.sky.stream.Adapters

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.ralroren.kotlin_practice_project.DataModel.Showss
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.sky.stream.Application
import com.sky.stream.Constants
import com.sky.stream.R
import com.sky.stream.databinding.SingleShowRowBinding
import com.sky.stream.ui.home.HomeFragment
import com.sky.stream.ui.home.HomeViewModel

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity serves as the Context, as the lifecycle scope for the update check and as the
 * launcher of share intents; ShowsList is the adapter's data and is mutated when an unbranded show
 * is opened.
 */
class ShowsData_Adapter(
    val requireContext: FragmentActivity,
    var ShowsList: MutableList<Showss>,
    val homeViewModel: HomeViewModel
) :
    RecyclerView.Adapter<ShowsData_Adapter.myviewholder>() {

    /**
     * Caches the title and share views from the binding so binding a row needs no view lookups.
     */
    class myviewholder(binding: SingleShowRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val showName = binding.title
        val shareLink = binding.shareDeeplink
    }

    /**
     * A single flag for the whole adapter, not one per row; it is set just before this adapter
     * writes a link so that the next onDataChange, caused by that write, removes the listener
     * instead of sharing again.
     */
    public var sendLinkFirebase: Boolean = false
    /**
     * Created once and reused for every title tap; it is made non-cancelable while the update
     * check runs.
     */
    val progress = ProgressDialog(requireContext, R.style.AppCompatAlertDialogStyle)
    val database = FirebaseDatabase.getInstance()
    val databaseReference = database.reference

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): myviewholder {
        val binding =
            SingleShowRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return myviewholder(binding)
    }

    override fun onBindViewHolder(holder: myviewholder, position: Int) {
        // The position is captured here and used later by the title's click handler for removeAt,
        // so it is the index at bind time.
        val showListTemp = ShowsList.get(position)

        holder.showName.text =
            "${showListTemp.custom_name} (${showListTemp.show_code.uppercase()})"

        // The share button shows when the signed-in email equals the owner's email or access is
        // exactly true; a null access counts as no access. Both branches set visibility because a
        // recycled holder keeps the previous row's state.
        if (Application.email!=showListTemp.owners_email && homeViewModel.access!=true) {
            holder.shareLink.visibility=View.GONE
        }else{
            holder.shareLink.visibility=View.VISIBLE
        }

        holder.shareLink.setOnClickListener {

            // The encoded code is appended to the deeplink URL and used as the database child key;
            // for example, the code "A B" becomes "A+B".
            val encodedId = URLEncoder.encode(
                showListTemp.show_code, StandardCharsets.UTF_8.toString()
            )

            // The long link is deeplinkLink plus the encoded code, with a store fallback and
            // minimum version 1 on Android and a store id on iOS; only a successful build
            // continues, a failed one does nothing visible.
            val dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(Application.deeplinkLink + encodedId))
                .setDomainUriPrefix(Application.deeplinkDomain)
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder(Application.appPackage)
                        .setFallbackUrl(Uri.parse(Application.playStoreLink))
                        .setMinimumVersion(1).build()
                ).setIosParameters(
                    DynamicLink.IosParameters.Builder(Application.iosPackage)
                        .setAppStoreId(Application.iosStoreId).build()
                ).buildShortDynamicLink().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val uri = task.result?.shortLink
                        val flowchartLink = task.result?.previewLink
                        // The link is read, written and unwatched at this one place.
                        val deeplinkRef = databaseReference.child(Application.mainNode)
                            .child("Share").child("Deeplink").child(encodedId)

                        // A value listener first fires with the node's current value, so the first
                        // onDataChange decides whether a link is already stored.
                        deeplinkRef.addValueEventListener(object :
                                ValueEventListener {
                                override fun onDataChange(snapshot: DataSnapshot) {

                                    // Skip the change event caused by our own write below;
                                    // with it the link is shared, so the listener goes.
                                    if (sendLinkFirebase) {
                                        sendLinkFirebase = false
                                        deeplinkRef.removeEventListener(this)
                                        return
                                    }

                                    val value = snapshot.value?.toString()

                                    // A missing node gives null; in either branch the shared text
                                    // carries the freshly built short link, not the stored value.
                                    if (value == null || value == "") {

                                        // Set before setValue so the change event from this write
                                        // is caught by the check at the top of onDataChange.
                                        sendLinkFirebase = true
                                        deeplinkRef
                                            .setValue(
                                                uri.toString()
                                            )

                                        val shareIntent = Intent()
                                        shareIntent.action = Intent.ACTION_SEND
                                        shareIntent.putExtra(
                                            Intent.EXTRA_TEXT,
                                            "To download our show you can use this show code: ${showListTemp.show_code} or download directly using this link: $uri"
                                        )
                                        shareIntent.type = "text/plain"
                                        // Started from the activity itself, so the share chooser
                                        // opens over the current screen.
                                        requireContext.startActivity(shareIntent)

                                    } else {

                                        // A link is already stored, so nothing is written and the
                                        // listener is removed after this first callback.
                                        deeplinkRef.removeEventListener(this)
                                        val shareIntent = Intent()
                                        shareIntent.action = Intent.ACTION_SEND
                                        shareIntent.putExtra(
                                            Intent.EXTRA_TEXT,
                                            "To download our show you can use this show code: ${showListTemp.show_code} or download directly using this link: $uri"
                                        )
                                        shareIntent.type = "text/plain"
                                        requireContext.startActivity(shareIntent)

                                    }
                                }

                                override fun onCancelled(error: DatabaseError) {
                                    // Read errors only show the message; no share sheet is opened.
                                    Toast.makeText(requireContext, error.message, Toast.LENGTH_SHORT).show()
                                }
                            })

                    }
                }

        }

        holder.showName.setOnClickListener {

            // The title stays disabled until the update check has answered.
            holder.showName.isEnabled = false
            // When offline, the title is re-enabled at once in the else branch below.
            if (Application().isNetworkConnected(requireContext)) {

                progress.show()
                progress.setCancelable(false)
                progress.setMessage("Opening show, please wait...")

                // The check runs on IO inside the activity's lifecycle scope; the result is
                // compared with true, so null counts as no update.
                requireContext.lifecycleScope.launch(Dispatchers.IO) {

                    val booleanValue = homeViewModel.updateDataChecker(requireContext, showListTemp)

                    // View and dialog changes must run on the main thread, so the result is
                    // handled here.
                    withContext(Dispatchers.Main) {
                        holder.showName.isEnabled = true
                        if (booleanValue == true) {

                            progress.dismiss()
                            cancel()
                            HomeFragment.smptshow = false

                            val articlesList = homeViewModel.update

                            // A true result from updateDataChecker is taken to mean update is set;
                            // the non-null assertion throws if it is null.
                            homeViewModel.saveData(articlesList!!, requireContext)

                        } else {

                            progress.dismiss()
                            cancel()

                            // The "timecode" boolean in this preferences file, default false,
                            // chooses between opening the show and the redownload dialog.
                            val sharedPreferences = requireContext.getSharedPreferences(
                                "timeCodeChannel",
                                Context.MODE_PRIVATE
                            )

                            // The show opens directly only if its song list is non-null and the
                            // timecode flag is not true.
                            if ((showListTemp.songsArrayList != null) && sharedPreferences.getBoolean(
                                    "timecode", false
                                ) != true
                            ) {

                                // Branded shows open without changing the list order; unbranded
                                // ones are also moved to the top.
                                if (showListTemp.brand.isBrandPresent) {

                                    cancel()
                                    homeViewModel.listenAndControlShowPopup(
                                        showListTemp, requireContext
                                    )

                                } else {

                                    cancel()
                                    homeViewModel.listenAndControlShowPopup(
                                        showListTemp, requireContext
                                    )
                                    // Move the opened show to the top of the list and persist it
                                    ShowsList.removeAt(position)
                                    ShowsList.add(0, showListTemp)
                                    // Writes HomeFragment.ShowsLists to the file named
                                    // "MyShow_audioApp"; for example, tapping row 3 first removes
                                    // index 3 and reinserts it at 0, shifting rows 0 to 2 down by
                                    // one.
                                    Constants.convertToBytesFileTbl(
                                        requireContext,
                                        HomeFragment.ShowsLists,
                                        "MyShow_audioApp"
                                    )

                                }

                                // Rebinds every row so the new order shows and each click handler
                                // captures its row's current position.
                                notifyDataSetChanged()

                            } else if (sharedPreferences.getBoolean("timecode", false) == true) {

                                // The timecode flag is set, so the user is offered a redownload
                                // instead of the popup.
                                homeViewModel.redownloadDialog(
                                    requireContext, showListTemp
                                )

                            } else {

                                // Reached when the song list is null and the timecode flag is not
                                // true; it offers the same redownload dialog.
                                homeViewModel.redownloadDialog(
                                    requireContext, showListTemp
                                )

                            }
                        }
                    }
                }

            } else {
                Toast.makeText(requireContext, "Internet's not connected!!", Toast.LENGTH_SHORT)
                    .show()
                holder.showName.isEnabled = true
            }

        }
    }

    override fun getItemCount(): Int {
        // Reads the live list, so the count follows any in-place changes to ShowsList.
        return ShowsList.size
    }

}
