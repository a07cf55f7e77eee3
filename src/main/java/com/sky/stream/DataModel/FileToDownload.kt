/*
 * Describes one song file by path, name, duration and song id, starting from empty or zero values,
 * and can be serialized whole.
 */
package com.sky.stream.DataModel

import java.io.Serializable

class FileToDownload:Serializable {
    var filePath : String =""
    var fileName:String = ""
    var duration:Long = 0
    var songid : String = ""
    var serialVersionUID: Long = 1L

    companion object {
        private const val serialVersionUID = 1L
    }

}
