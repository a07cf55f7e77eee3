/*
 * Holds stateless helpers in a companion object: GMT clock strings, a device label, the first IPv4
 * address, a digit slice of the Android ID, and file chores. The file helpers store a show list by
 * Java serialization in one folder under app storage and read it back, zip a folder beside itself,
 * copy or delete trees recursively, and prune old files from one folder. The properties at the top
 * recompute on every read, so each access sees the current time or device state.
 */
package com.sky.stream

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.ralroren.kotlin_practice_project.DataModel.Showss
import org.apache.commons.lang3.SerializationUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.net.InetAddress
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class Constants {

    companion object {
        /**
         * Each getter calls its function on every read instead of caching, so two reads of
         * timeString can differ; the JvmName annotations keep these getters from clashing with the
         * functions getDeviceName, getDateString and so on, which have the same JVM signature.
         */
        @get:JvmName("deviceNameValue") val deviceName: String? get() = getDeviceName()
        @get:JvmName("dateStringValue") val dateString: String? get() = getDateString()
        @get:JvmName("timeStringValue") val timeString: String get() = getTimeString()
        @get:JvmName("sessionStringValue") val sessionString: String get() = getSessionString()
        /**
         * Read from a system property on each access, falling back to the built-in default when
         * the property is unset.
         */
        val logsapi get() = System.getProperty("sky.logs", "https://admin.launchpanel.example/hotshotapis/cobraregistration/upload-app-logs2.php")
        /**
         * Serializes the object with commons-lang3 and writes the bytes to file_name in a nested
         * folder under the app's files directory, replacing earlier content;
         * convertFromBytesFileTbl reads the same path, so the two folder strings must stay
         * identical.
         */
        fun convertToBytesFileTbl(context: Context, `object`: Serializable?, file_name: String?) {
            val bytes = SerializationUtils.serialize(`object`)
            val path =
                context.filesDir.absolutePath + "/mnt/sdcard/Hotshot/"
            val folder = File(path)
            // mkdirs creates every missing level of the nested path, not just the last one.
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val f = File(path, file_name)
            val fou: OutputStream = FileOutputStream(f)
            // use closes the stream even when write throws; the exception still reaches the
            // caller.
            fou.use { it.write(bytes) }
        }



        /**
         * Returns an empty list when the file is missing, when deserialization throws, or when the
         * stored object is not an ArrayList.
         */
        fun convertFromBytesFileTbl(context: Context, file_name: String?):ArrayList<Showss> {
            val path = context.filesDir.absolutePath + "/mnt/sdcard/Hotshot/"
            val fl = File(path, file_name)
            var response: ArrayList<Showss> = ArrayList()
            if (fl.exists()) {
                var myObject: Any?
                try {
                    myObject = SerializationUtils.deserialize(
                        FileInputStream(
                            fl.absolutePath
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    myObject = null
                }
                // Generic types are erased, so as? can test only for ArrayList at runtime and the
                // element type is not verified here.
                response = myObject as? ArrayList<Showss> ?: ArrayList()
            }
            return response
        }

        /**
         * Walks every interface and its addresses in order and returns the first non-loopback
         * address whose text has no colon, which excludes IPv6 forms; returns an empty string when
         * none is found or enumeration throws.
         */
        fun getLocalIpAddress(): String {
            try {
                val interfaces: List<NetworkInterface> =
                    ArrayList(Collections.list(NetworkInterface.getNetworkInterfaces()))
                val interfaceIterator: Iterator<NetworkInterface> = interfaces.iterator()
                while (interfaceIterator.hasNext()) {
                    val intf = interfaceIterator.next()
                    val addrs: List<InetAddress> =
                        ArrayList<InetAddress>(Collections.list<InetAddress>(intf.inetAddresses))
                    val addressIterator: Iterator<InetAddress> = addrs.iterator()
                    while (addressIterator.hasNext()) {
                        val addr = addressIterator.next()
                        if (!addr.isLoopbackAddress) {
                            val sAddr = addr.hostAddress
                            val isIPv4 = sAddr != null && sAddr.indexOf(':') < 0
                            if (isIPv4) {
                                return sAddr
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }


        fun getTimeString(): String {
            // Formatting in GMT makes the result independent of the device's time zone.
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            timeFormat.timeZone = TimeZone.getTimeZone("GMT")
            return timeFormat.format(Date())
        }
        fun getDateString(): String? {
            // Produces zero-padded month and day and a four-digit year joined by underscores.
            val dateFormat = SimpleDateFormat("MM_dd_yyyy", Locale.getDefault())
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            return dateFormat.format(Date())
        }
        fun getDeviceName(): String? {
            val manufacturer = android.os.Build.MANUFACTURER
            val model = android.os.Build.MODEL
            Log.d(
                "Device_Name",
                "manufacturer: " + manufacturer + ", model: " + model + ",brand: " + Build.BRAND + ",device:" + Build.DEVICE + ",display:" + Build.DISPLAY
            )
            // When the model already begins with the manufacturer it is not repeated; otherwise,
            // e.g. manufacturer abc and model Z9, the result is Abc Z9.
            return if (model.startsWith(manufacturer)) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }
        fun getSessionString(): String {
            // Combines the date and time patterns; the colons of the time part are kept as they
            // are.
            val timeFormat = SimpleDateFormat("MM_dd_yyyy_HH:mm:ss", Locale.getDefault())
            timeFormat.timeZone = TimeZone.getTimeZone("GMT")
            return timeFormat.format(Date())
        }
        // Capitalize the first character.
        private fun capitalize(s: String?): String? {
            // Null and empty input both give an empty string, not null.
            if (s == null || s.length == 0) {
                return ""
            }
            val first = s[0]
            return if (Character.isUpperCase(first)) {
                s
            } else {
                Character.toUpperCase(first).toString() + s.substring(1)
            }
        }

        /**
         * Deletes each entry in the hs_files folder last modified more than seven days ago; a
         * missing folder makes listFiles return null, which the safe call turns into no work.
         */
        fun deleteExpiredAudioFilesaftersevendays(context: Context) {
            val audioFileDirectory = File(context.filesDir,"hs_files")
            val audioFiles = audioFileDirectory.listFiles()
            Log.d("FileSave","Files: "+audioFiles)
            val currentTime = System.currentTimeMillis()
            val sevenDays = TimeUnit.DAYS.toMillis(7) // Calculate the time duration of seven days

            audioFiles?.forEach { file ->
                Log.d("FileSave","Files: "+file)
                val lastModifiedTime = file.lastModified()
                // Example: a file modified eight days ago differs by more than 604800000 ms and is
                // deleted; one modified exactly seven days ago is kept because the test is
                // strictly greater.
                if (currentTime - lastModifiedTime > sevenDays) {
                    Log.d("FileSave","Files deleted: "+file)
                    // File.delete removes a directory only when it is empty, so non-empty
                    // subfolders stay.
                    file.delete()
                }
            }
        }

        /**
         * Recursively writes every regular file below folder into out; directories get no entry of
         * their own, so empty folders are not recorded in the archive.
         */
        @Throws(IOException::class)
        private fun zipSubFolder(
            out: ZipOutputStream,
            folder: File,
            basePathLength: Int
        ) {
            val fileList = folder.listFiles()
            var file: File
            for (i in fileList.indices) {
                file = fileList[i]
                if (file.isDirectory) {
                    zipSubFolder(out, file, basePathLength)
                } else {
                    val buffer = ByteArray(2048)
                    val unmodifiedFilePath = file.path
                    // Strips the zipped folder's path plus one separator, so with base /data/logs
                    // (length 10) the file /data/logs/a/b.txt is stored as a/b.txt.
                    val relativePath = unmodifiedFilePath
                        .substring(basePathLength + 1)
                    val `in` =
                        FileInputStream(unmodifiedFilePath)
                    val input = BufferedInputStream(`in`, 2048)
                    val entry = ZipEntry(relativePath)
                    entry.time = file.lastModified() // to keep modification time after unzipping
                    // Each entry's bytes must be written between putNextEntry and closeEntry.
                    out.putNextEntry(entry)
                    var count: Int
                    input.use {
                        while (input.read(buffer, 0, 2048).also { count = it } != -1) {
                            out.write(buffer, 0, count)
                        }
                    }
                    out.closeEntry()
                }
            }
        }
        /**
         * Writes name.zip into the folder's parent directory and returns that file, or null if any
         * step throws.
         */
        fun zipFolder(toZipFolder: File): File? {
            val currentFolder = toZipFolder.parent
            val outFilePath = String.format("%s.zip", toZipFolder.name)
            var outFile: File? = File(currentFolder, outFilePath)
            try {
                val fout: OutputStream = FileOutputStream(outFile)
                val out = ZipOutputStream(fout)
                // Closing the ZipOutputStream through use finishes the archive; passing the
                // folder's own path length makes every entry relative to that folder.
                out.use { zipSubFolder(out, toZipFolder, toZipFolder.path.length) }
            } catch (e: Exception) {
                e.printStackTrace()
                outFile = null
            }
            return outFile
        }



        // Collects up to four decimal digits of the Android ID, read from its end.
        fun createdeviceidNfrequency(ctx: Context): String {


            // Scans the ID from its last character backwards; count starts at 1 and stops
            // accepting at 5, so digits come out in reverse order, e.g. an ID ending in a1b23
            // yields 321.
            val android_id: String = Settings.Secure.getString(
                ctx.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val c = android_id.toCharArray()
            var digits="";
            var count=1;
            for( i in c.indices .reversed()) {
                if(count!=5){
                    val character= c[i];
                    if(character >= '0' && character <= '9'){
                        digits=digits+character
                        count++;
                    }
                }
            }
            return digits;
        }


        /**
         * Deletes depth first, children before their parent, and returns false at the first child
         * that cannot be removed, leaving children already deleted gone and the rest in place.
         */
        fun deleteDir(dir: File): Boolean {
            return if (dir.isDirectory) {
                val children = dir.list()
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
                dir.delete()
            } else {
                dir.delete()
            }
        }






        /**
         * Mirrors the source tree into the target: directories are recreated with mkdir, which
         * needs the target's parent to exist, and files are copied byte for byte, overwriting any
         * existing target file.
         */
        @Throws(IOException::class)
        fun copyDirectoryOneLocationToAnotherLocation(
            sourceLocation: File,
            targetLocation: File
        ) {
            if (sourceLocation.isDirectory) {
                if (!targetLocation.exists()) {
                    targetLocation.mkdir()
                }
                val children = sourceLocation.list()
                val f = sourceLocation.listFiles()
                for (i in f.indices) {
                    copyDirectoryOneLocationToAnotherLocation(
                        File(sourceLocation, children[i]),
                        File(targetLocation, children[i])
                    )
                }
            } else {
                val `in`: InputStream = sourceLocation.inputStream()
                val out: OutputStream = targetLocation.outputStream()
                // Copy the bits from input stream to output stream
                val buf = ByteArray(1024)
                var len: Int
                // The nested use blocks close both streams even if a read or write throws; each
                // pass copies up to 1024 bytes until read reports no more data.
                `in`.use { out.use {
                    while (`in`.read(buf).also { len = it } > 0) {
                        out.write(buf, 0, len)
                    }
                } }
            }
        }
    }


}
