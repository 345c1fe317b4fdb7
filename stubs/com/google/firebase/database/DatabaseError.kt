// Stand-in for the Firebase Realtime Database error, which no registry here serves: carries the failure's message.
package com.google.firebase.database

class DatabaseError(val message: String)
