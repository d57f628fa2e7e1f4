/*
 * Abstract checked exception base whose nested DefaultException exposes one shared DEFAULT
 * instance.
 */
package com.chartboost.sdk.impl;

public abstract class SdkException extends Exception {

    public static final class DefaultException extends SdkException {
        public static final SdkException.DefaultException DEFAULT = new SdkException.DefaultException();
    }
}
