/*
 * Width and height pair with value equality, so two sizes with equal dimensions compare equal and
 * hash alike.
 */
package com.chartboost.sdk.impl;

public final class DisplaySize {

    public final int width;
    public final int height;

    public DisplaySize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplaySize)) return false;

        DisplaySize displaySize = (DisplaySize) other;

        if (this.width != displaySize.width) return false;
        return this.height == displaySize.height;
    }

    @Override
    public int hashCode() {
        // The hash folds width then height with multiplier 31, e.g. width 2 and height 3 give
        // 31*2+3 = 65.
        int result = width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        return "DisplaySize(width=" + width + ", height=" + height + ')';
    }
}
