// Stand-in for Firebase (Firestore is not served by any registry): the entry object that the
// ktx extensions hang on.
package com.google.firebase.ktx

object Firebase
