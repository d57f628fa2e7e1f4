/*
 * Shows the consent form and reports whether that worked without error. showIfRequired first
 * requests consent info and shows the form only when the status is REQUIRED. showConsentForm shows
 * it unconditionally, and requestConsent delegates to ConsentManager2.
 */
package com.zenvovel.ads

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.zenvovel.ads.ConsentManager2.ConsentFormResult

internal object ConsentFormPresenter {

    /**
     * Any exception while loading or showing is swallowed and reported as false.
     */
    private suspend fun showConsentFormSafely(activity: Activity): Boolean = runCatching {
        val form = ConsentManager2.loadConsentForm(activity)

        // A load error or the error returned by showing becomes formError. Null means neither step
        // failed, which maps to true.
        val formError = when (form) {
            is ConsentFormResult.Error -> form.error
            is ConsentFormResult.Success -> form.form.showConsentForm(activity)
        }

        when (formError) {
            null -> true
            else -> {
                ZenvovelLog.d("Could not show consent form: ${formError.message} (${formError.errorCode})")
                false
            }
        }
    }.getOrDefault(false)

    suspend fun showConsentForm(activity: Activity): Boolean {
        return showConsentFormSafely(activity)
    }

    suspend fun showIfRequired(activity: Activity): Boolean {
        val consentInfo = ConsentManager2.requestConsentInfo(activity)

        // Stop and exit if consent is not required
        if (consentInfo.consentStatus != ConsentInformation.ConsentStatus.REQUIRED) {
            // Returning false here cannot be told apart from a failed showing.
            return false
        }

        return showConsentFormSafely(activity)
    }

    suspend fun requestConsent(activity: Activity): Boolean {
        return ConsentManager2.showConsentForm(activity)
    }
}
