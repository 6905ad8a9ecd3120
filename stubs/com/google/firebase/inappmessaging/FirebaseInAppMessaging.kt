// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging), which no registry here serves. Its campaigns
// come from Google's servers, so none is fetched here: triggered events are recorded and no message is shown.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {
    private val triggered = ArrayList<String>()

    @Synchronized
    fun triggerEvent(eventName: String) {
        triggered.add(eventName)
    }

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
