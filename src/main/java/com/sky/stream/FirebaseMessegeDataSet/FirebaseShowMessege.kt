/*
 * Pairs message text with a date-time string; both are var, so they can change after construction.
 */
package com.sky.stream.FirebaseMessegeDataSet

data class FirebaseShowMessege(
    var messageText: String,
    var messageDateTime: String
)
