package com.zenvovel.ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.UnsignedKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ConsentFormHelper {

    /**
     * Shows the form and suspends until it is dismissed, resuming with the form error passed on dismissal.
     */
    public static final Object showConsentForm(ConsentForm form, Activity activity,
            Continuation<? super FormError> continuation) {
        // Mode 1 continuation made cancellable; it resumes only when the form's dismissal callback
        // fires.
        CancellableContinuationImpl cont = new CancellableContinuationImpl(1, UnsignedKt.intercepted(continuation));
        cont.initCancellability();
        form.show(activity, cont::resumeWith);
        // Yields the suspension marker until dismissal, or the result if the callback already ran.
        return cont.getResult();
    }
}
