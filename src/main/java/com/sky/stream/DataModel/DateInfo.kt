/*
 * Groups a device string with separate date and time strings.
 */
package com.sky.stream.DataModel

data class DateInfo (
    val device:String,
    val date:String,
    val time:String
)
