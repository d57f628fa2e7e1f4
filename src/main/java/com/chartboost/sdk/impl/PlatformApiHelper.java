/*
 * Static wrappers around recent Android platform APIs, covering package query flags, text layout
 * construction, editor bounds, typed bundle reads and back-navigation callbacks. Each method only
 * forwards to a single framework call. The wrapped classes and overloads belong to recent API
 * levels, so callers must check the device API level before using them.
 */
package com.chartboost.sdk.impl;

import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformApiHelper {
    public static PackageManager.PackageInfoFlags createPackageInfoFlags () {
        // A flags value of 0 requests no optional package information.
        return PackageManager.PackageInfoFlags.of(0);
    }
    public static PackageManager.ResolveInfoFlags createResolveInfoFlags () {
        // MATCH_DEFAULT_ONLY limits resolution to activities that accept the default category.
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic dir) {
        // Passes true for useFallbackLineSpacing and null so a new Metrics object is allocated;
        // the result is null when the text isn't boring.
        return BoringLayout.isBoring(text, paint, dir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int outerWidth, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePadding, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The framework constructor takes ellipsize and ellipsizedWidth before the
        // fallback-spacing flag, so the arguments are reordered here.
        return new BoringLayout(text, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePadding, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builer, LineBreakConfig lineBreakConfig) {
        builer.setLineBreakConfig(lineBreakConfig);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Object getParcelablePendingIntent(Bundle data) {
        // Reads the value with the class-typed overload, and returns it as Object, so callers cast
        // it to PendingIntent themselves.
        return data.getParcelable("dialog.intent", PendingIntent.class);
    }

    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // PRIORITY_OVERLAY lets this callback run ahead of default-priority callbacks registered
        // on the same dispatcher.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback);
    }
}
