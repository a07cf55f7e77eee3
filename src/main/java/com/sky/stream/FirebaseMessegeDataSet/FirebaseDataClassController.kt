/*
 * Groups nine string fields describing one user action; date and time are kept as separate,
 * unparsed strings.
 */
package com.sky.stream.FirebaseMessegeDataSet

data class FirebaseDataClassController(
    val UserEmail: String,
    val Date: String,
    val Time: String,
    val DeviceName: String,
    val OsInfo : String,
    val AppInfo: String,
    val Action: String,
    val ShowID: String,
    val LoginSource : String

)
