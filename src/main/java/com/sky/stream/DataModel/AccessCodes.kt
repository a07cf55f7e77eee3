/*
 * Immutable pair of an access string and a pin, both defaulting to empty.
 */
package com.sky.stream.DataModel

data class AccessCodes(
    val access: String = "",
    val pin: String = ""
)
