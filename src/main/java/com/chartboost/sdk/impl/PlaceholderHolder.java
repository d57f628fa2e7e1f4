/*
 * Empty final class with no fields or methods.
 */
package com.chartboost.sdk.impl;

public final class PlaceholderHolder {
}
