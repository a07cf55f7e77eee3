/*
 * On each change, stores the first comma-separated part of a string database value, trimmed, into
 * HomeFragment.checkStates; for example "on , x" gives "on".
 */
package com.sky.stream.ui.home

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ApiListValueEventListener : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            HomeFragment.checkStates =
                snapshot.getValue(String::class.java)!!.split(",")
                    .get(0).trim()
        }
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
