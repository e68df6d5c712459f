// Stand-in for Firebase's (not on Maven Central here) com.google.firebase.ktx.Firebase: the entry
// object that the Kotlin extensions (Firebase.analytics) hang on.
package com.google.firebase.ktx

object Firebase
