package com.ralnevan.insight.device;

import android.content.Context;
import android.os.Debug;

/**
 * Each method calls an API added in Android 6.0 (API 23), so callers must check the SDK level
 * first or older devices throw NoSuchMethodError.
 */
public abstract class DeviceInfo$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED, as do all the checks below.
     */
    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static int checkReadMediaImagesPermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }

    public static int checkReadStoragePermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static int checkWriteStoragePermission(Context context) {
        return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static int checkNetworkStatePermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE");
    }

    public static int checkInternetPermission(Context context) {
        return context.checkSelfPermission("android.permission.INTERNET");
    }

    /**
     * Returns null if the device reports no such stat.
     */
    public static String getGraphicsMemorySummary(android.os.Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.graphics");
    }
}
