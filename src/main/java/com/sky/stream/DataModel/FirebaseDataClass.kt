/*
 * Carries one record of eleven required string fields: device, login source, user email, date,
 * time, OS, app, action, show ID, audio URL and call data.
 */
package com.sky.stream.DataModel

data class FirebaseDataClass (
    val DeviceName: String,
    val LoginSource: String,
    val UserEmail: String,
    val Date:String,
    val Time:String,
    val OsInfo:String,
    val AppInfo:String,
    val Action:String,
    val ShowID:String,
    val audioUrl: String,
    val callData:String
)
