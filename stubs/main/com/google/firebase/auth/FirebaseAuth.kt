// Stand-in for Firebase Auth (not served; a sign-in service): plain. Anonymous sign-in succeeds with an
// anonymous user held in memory; signOut clears it.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    var currentUserId: String? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val id = UUID.randomUUID().toString()
        currentUserId = id
        return Tasks.forResult(object : AuthResult {
            override val userId = id
        })
    }

    fun signOut() { currentUserId = null }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

interface AuthResult {
    val userId: String
}
