/*
 * SessionPublisher subclass that only forwards its message string to the parent constructor.
 */
package com.chartboost.sdk.impl;

public final class MessageWrapper extends SessionPublisher {
    public MessageWrapper(String message) {
        super(message);
    }
}
