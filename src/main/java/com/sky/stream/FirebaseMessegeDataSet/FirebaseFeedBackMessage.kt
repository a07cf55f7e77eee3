/*
 * Feedback record holding two integer ratings, with no range check here, plus message, app, OS and
 * phone strings.
 */
package com.sky.stream.FirebaseMessegeDataSet

data class FirebaseFeedBackMessage(

    val ratingExperience :Int,
    val audioExperience : Int,
    val message: String,
    val appVersion: String,
    val osVersion: String,
    val PhoneDetail : String

)
