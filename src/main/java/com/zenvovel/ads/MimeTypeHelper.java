package com.zenvovel.ads;

import android.webkit.MimeTypeMap;

/**
 * Provides utilities to detect the MIME type of a URL.
 */
public final class MimeTypeHelper {

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final MimeTypeHelper INSTANCE = new MimeTypeHelper();

    /**
     * Attempts to get the MIME type from the file extension in the given url.
     * @return the MIME type, or null if it can't be determined.
     */
    public final String getMimeType(String url) {
        String extension;
        if (url != null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(url);
        } else {
            extension = null;
        }
        // A null url skips the lookup and gives null, as does an extension the lookup cannot
        // produce.
        if (extension == null) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Returns `true` if the given url represents a GIF resource based on its MIME type.
     */
    public final boolean isGifUrl(String url) {
        if (url == null) {
            return false;
        }
        // equalsIgnoreCase is false for a null MIME type, so unknown or extension-less urls count
        // as non-GIF.
        return "image/gif".equalsIgnoreCase(getMimeType(url));
    }

    private MimeTypeHelper() {}
}
