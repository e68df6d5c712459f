// Stand-in for firebase-analytics-ktx (not on Maven Central here): Firebase.analytics gives the one
// FirebaseAnalytics stand-in, which writes each event to the log.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.INSTANCE
