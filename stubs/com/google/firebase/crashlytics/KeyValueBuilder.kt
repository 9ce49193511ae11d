// Stand-in for Firebase Crashlytics' Kotlin extension setCustomKeys { key(k, v) } (no Firebase here).
@file:JvmName("FirebaseCrashlyticsKt")
package com.google.firebase.crashlytics

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)

    fun key(key: String, value: Int) = crashlytics.setCustomKey(key, value.toString())
}

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}
