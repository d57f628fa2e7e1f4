/*
 * Immutable record of a named resource, its URL and a label; note that the constructor takes the
 * URL before the label.
 */
package com.chartboost.sdk.impl;

import java.net.URL;

public final class RemoteResource {

    public final String name;
    public final String label;
    public final URL url;

    public RemoteResource(String name, URL url, String label) {
        this.name = name;
        this.url = url;
        this.label = label;
    }
}
