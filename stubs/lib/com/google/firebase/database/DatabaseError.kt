/* Stand-in for the Firebase Realtime Database client (not served): see FirebaseDatabase.kt. */
package com.google.firebase.database

class DatabaseError(val message: String)
