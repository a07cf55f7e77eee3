/*
 * Checks an entered PIN against every AccessCodes child of a database snapshot. On the first match
 * it grants access in the view model, refreshes the shows adapter and reports success. Otherwise
 * it reports an invalid-pin message through adminAccess.
 */
package com.sky.stream.ui.home

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.sky.stream.DataModel.AccessCodes

class FirebaseLoadListener(
    private val code: String,
    private val viewModel: HomeViewModel,
    private val activity: FragmentActivity
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {

        Log.d("FirebaseAccessData", "Data: ${snapshot.children}")

        snapshot.children.forEach {
            val accessData = it.getValue(AccessCodes::class.java)!!

            // The return ends the whole method, so only the first match acts and the invalid-pin
            // message below is skipped.
            if (accessData.pin == code) {
                viewModel.access = true
                HomeFragment.showsdataAdapter.notifyDataSetChanged()
                viewModel.adminAccess("Admin access granted!", activity)
                return
            }
        }
        // Reached when no child matches, including when the snapshot has no children.
        viewModel.adminAccess(
            "Invalid pin please try again with correct pin code, or contact app admin.",
            activity
        )
    }

    /**
     * A cancelled read shows the database error message to the user.
     */
    override fun onCancelled(error: DatabaseError) {
        viewModel.adminAccess(error.message, activity)
    }
}
