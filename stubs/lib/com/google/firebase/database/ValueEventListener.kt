/* Stand-in for the Firebase Realtime Database client (not served): see FirebaseDatabase.kt. */
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}
