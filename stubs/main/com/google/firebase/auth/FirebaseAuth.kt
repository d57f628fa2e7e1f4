// Stand-in for Firebase Auth (not served; a sign-in service): plain. The app only signs out, and no one
// is signed in here.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    fun signOut() {}

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

interface AuthResult
