/*
 * Stand-in for Firebase Dynamic Links (its service was shut down, so the served client can neither
 * build nor resolve links): a received link is read from the intent itself (the "link" parameter of a
 * long dynamic link, else the intent's data), and a built link is composed from its parts.
 */
package com.google.firebase.dynamiclinks

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun createDynamicLink() = DynamicLink.Builder()

    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val data = intent?.data ?: return Tasks.forResult(null)
        val link = data.getQueryParameter("link")?.let { android.net.Uri.parse(it) } ?: data
        return Tasks.forResult(PendingDynamicLinkData(link))
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance() = instance
    }
}

class PendingDynamicLinkData(val link: android.net.Uri?)
