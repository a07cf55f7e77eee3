/* Stand-in for Firebase Dynamic Links (service shut down): see FirebaseDynamicLinks.kt. */
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DynamicLink private constructor() {

    class AndroidParameters(internal val query: Map<String, String>) {
        class Builder(private val packageName: String) {
            private var fallback: Uri? = null
            private var minimumVersion = 0
            fun setFallbackUrl(url: Uri) = apply { fallback = url }
            fun setMinimumVersion(version: Int) = apply { minimumVersion = version }
            fun build() = AndroidParameters(listOfNotNull("apn" to packageName, fallback?.let { "afl" to it.toString() },
                "amv" to minimumVersion.toString()).toMap())
        }
    }

    class IosParameters(internal val query: Map<String, String>) {
        class Builder(private val bundleId: String) {
            private var appStoreId: String? = null
            fun setAppStoreId(id: String) = apply { appStoreId = id }
            fun build() = IosParameters(listOfNotNull("ibi" to bundleId, appStoreId?.let { "isi" to it }).toMap())
        }
    }

    /** Composes the long link: <domain>?link=<link>&apn=…&ibi=… */
    class Builder internal constructor() {
        private var link: Uri? = null
        private var domain = ""
        private val query = LinkedHashMap<String, String>()
        fun setLink(link: Uri) = apply { this.link = link }
        fun setDomainUriPrefix(prefix: String) = apply { domain = prefix }
        fun setAndroidParameters(parameters: AndroidParameters) = apply { query.putAll(parameters.query) }
        fun setIosParameters(parameters: IosParameters) = apply { query.putAll(parameters.query) }

        /**
         * Gives the long link itself as the short link, unlike Firebase, which gets a shortened
         * URL from its service; the preview link is that long link with d=1 added.
         */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val uri = Uri.parse(domain).buildUpon().appendQueryParameter("link", link.toString())
            query.forEach { (k, v) -> uri.appendQueryParameter(k, v) }
            val long = uri.build()
            return Tasks.forResult(ShortDynamicLink(long, long.buildUpon().appendQueryParameter("d", "1").build()))
        }
    }
}

class ShortDynamicLink(val shortLink: Uri?, val previewLink: Uri?)
