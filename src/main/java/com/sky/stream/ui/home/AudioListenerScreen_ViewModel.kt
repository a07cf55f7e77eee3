/*
 * Decides which show-call string to act on and passes it to observers. Each update picks the newer
 * of the given string and AudioListenerScreen.showCallFirebase by their fifth comma-separated
 * field, then drops it if it repeats the last accepted string kept in previousCallShowData.
 * Strings that pass are stored and handed to runShow, which splits them and posts the fields on
 * show_call.
 */
package com.sky.stream.ui.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.stream.Application
import com.sky.stream.Fragment.AudioListenerScreen

class AudioListenerScreen_ViewModel : ViewModel() {
    /**
     * Observers receive the split fields of each accepted show call; only runShow sets it.
     */
    var show_call: MutableLiveData<Array<String>> = MutableLiveData()
    /**
     * Last accepted show-call string; while it is empty, the first update passes without a repeat
     * check.
     */
    var previousCallShowData = ""
    var onetime = false

    // Update the show from the latest server data, skipping data that has not changed
    fun updateShowFromServerEveryFiveSecond(latestShowCallData: String) {
        // Use whichever of the api data and the firebase data is newer
        var showCallData = checkFireBaseCallAndCloudFront (latestShowCallData,
            AudioListenerScreen.showCallFirebase)
        Log.d("PlayAudio","type: "+ latestShowCallData+" \n and "+
                AudioListenerScreen.showCallFirebase)
        Log.d("calling",
            "  previous: $previousCallShowData" + " 1 " + "update: " + showCallData +
                    " Audio view call line number 20")

        val latestData = previousCallShowData.split(",")
        val previousData = showCallData.split(",")

        // A string whose first and fifth fields match the last accepted one counts as a repeat
        // unless both have exactly seven fields and their seventh fields differ; "a,b,c,d,100,f,1"
        // then "a,b,c,d,100,f,2" runs again, while two matching six-field strings return.
        if (previousCallShowData.isNotEmpty() && latestData[0] == previousData[0] && latestData[4] == previousData[4]) {
            Log.d(
                "checkingValue",
                ": 3 " + "privious: ${previousCallShowData.extractTimestamp()} 3 latest: ${showCallData.extractTimestamp()}"
            )
            if (latestData[0] == previousData[0] && latestData[4] == previousData[4]) {
                if (latestData.size == 7 && previousData.size == 7) {
                    if (latestData[6] != previousData[6]) {
                        Log.d("Line_Number", " audio call line number 25")
                        Log.d(
                            "Line_Number",
                            "Return bcz same timestamp: $latestShowCallData"
                        )
                    } else {
                        return
                    }
                } else {
                    return
                }
            }

        }

        Log.d("callllfirebaseytht","59.....ist time start show: $previousCallShowData")
        // Stored before runShow so the next update compares against this string.
        previousCallShowData = showCallData
        Log.d("callllfirebaseytht","61....ist time start show: $showCallData")
        runShow(showCallData)
    }
    /**
     * With both strings nonempty, each fifth field is read as a whole number, with decimals cut
     * off. Firebase wins when it is newer or exactly one behind (api 1005, Firebase 1004); the api
     * string wins when it is newer by more than one (1006 against 1004). Equal times or an empty
     * string fall through.
     */
    private fun checkFireBaseCallAndCloudFront(latestData : String, firebaseCalCallback : String) : String{
        Log.d("callllfirebasewx","Firebase  equal 1 : $latestData & time: $firebaseCalCallback")
        if(latestData.isNotEmpty()&&firebaseCalCallback.isNotEmpty()){
            var time1 = latestData.split(",")[4].trim()
            var time2 = firebaseCalCallback.split(",")[4].trim()
            Log.d("callllfirebasewx","Firebase  equal 2 : $time1 & time: $time2")
            val latestTime = (if (latestData.split(",")[4].contains(".")) {
                latestData.split(",")[4].toDouble().toLong()
            } else {
                latestData.split(",")[4].toLong()
            })
            val firebaseTimee = (if (firebaseCalCallback.split(",")[4].contains(".")) {
                firebaseCalCallback.split(",")[4].toDouble().toLong()
            } else {
                firebaseCalCallback.split(",")[4].toLong()
            })
            if((latestTime - firebaseTimee).toInt() == 1){
                return firebaseCalCallback
            }

            if(firebaseTimee > latestTime){
                Log.d("callllfirebase1","  "+ previousCallShowData +" line 70")
                return firebaseCalCallback
            }
            else if(firebaseTimee < latestTime){
                Log.d("callllfirebase1","apidta: " +latestData+" line 76")
                return latestData
            }
        }
        Log.d("callllfirebase1","apidta: " +firebaseCalCallback+" line 81")
        // A nonblank Firebase string is kept; otherwise the api string is used unless it is blank
        // too.
        if(firebaseCalCallback.isNullOrBlank()) {
            if (latestData.isNullOrBlank()) {
                return firebaseCalCallback
            } else {
                return latestData
            }
        }
        else{
            return firebaseCalCallback
        }
    }

    /**
     * Reads the second field as a Long, or as a decimal cut to its integer part; it feeds only the
     * log above.
     */
    fun String.extractTimestamp(): Long {
        val timestampString = this.split(",")[1]
        val trimmedString = timestampString.trim()
        val longValue = trimmedString.toLongOrNull()
        return if (longValue != null) {
            longValue
        } else {
            val doubleValue = trimmedString.toDoubleOrNull()
            if (doubleValue != null) {
                doubleValue.toLong()
            } else {
                val integerString = trimmedString.split("\\.")[0]
                integerString.trim().toLong()
            }
        }
    }

    fun runShow(latestShowCallData: String) {
        val now = System.currentTimeMillis()
        Application.CalculateServertime(now)
        val data = latestShowCallData.split(",").toTypedArray()
        if (data.size == 6 || data.size >= 6) {
            Log.d("PlayAudio", "revice " + data[0])
            // postValue can be called from any thread; observers get only the latest posted array,
            // later on the main thread.
            show_call.postValue(data)
        }
    }

}
