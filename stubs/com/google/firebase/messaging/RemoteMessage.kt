// Stand-in for Firebase Cloud Messaging's message: a data message carries its key/value pairs.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
