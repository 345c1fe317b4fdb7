// Stand-in for the Firebase Realtime Database client, which no registry here serves: reads nodes over
// the REST form GET <database url><path>.json; the system property "db_instance", when set, replaces the url.
package com.google.firebase.database

class FirebaseDatabase private constructor(private val baseUrl: String) {

    val reference: DatabaseReference
        get() = DatabaseReference(baseUrl, "")

    companion object {
        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase {
            val base = System.getProperty("db_instance") ?: url
            return FirebaseDatabase(if (base.endsWith("/")) base else "$base/")
        }
    }
}
