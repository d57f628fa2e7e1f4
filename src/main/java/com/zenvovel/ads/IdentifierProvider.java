package com.zenvovel.ads;

import android.content.Context;

import com.zenvovel.ads.identifier.Identifier;

import kotlin.coroutines.Continuation;

public abstract class IdentifierProvider {

    /**
     * Public entry point; subclasses do the lookup in fetchIdentifier, which may suspend and
     * return the suspension marker.
     */
    public final Object getIdentifier(Context context, Continuation<? super Identifier> continuation) {
        return fetchIdentifier(context, continuation);
    }

    public abstract Object fetchIdentifier(Context context, Continuation<? super Identifier> continuation);
}
