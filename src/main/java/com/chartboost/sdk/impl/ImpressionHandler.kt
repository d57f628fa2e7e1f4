/*
 * Gets an ad controller's web view ready for an impression. It checks for a controller, points the
 * view's base URL at the storage base directory and rejects an empty template. Errors are gathered
 * into one value and handled once at the end.
 */
package com.chartboost.sdk.impl

import com.chartboost.sdk.internal.Model.CBError
import java.io.File

class ImpressionHandler {

    internal class WebViewBaseUrlLoader(
        private val adController: AdController?,
        private val parent: ImpressionHandler,
        private val impressionRequest: Impression
    ) {

        fun load() {
            // Without a controller there is nothing to mark or load, so the parent handler gets
            // the error and nothing else runs.
            if (adController == null) {
                parent.reportError(impressionRequest, CBError.Error.PENDING_IMPRESSION_ERROR)
                return
            }

            adController!!.state = 1

            val viewProtocol = adController!!.dependency.viewProtocol

            val fileHandler = viewProtocol.storage
            var error: CBError.Error? = null
            val parentFolder = fileHandler.baseDirectory.file as File?
            if (parentFolder == null) {
                error = CBError.Error.ERROR_LOADING_WEB_VIEW
                SdkUtils2.logError("External Storage path is unavailable or media not mounted", null)
            } else {
                viewProtocol.baseUrl = "file://" + parentFolder.absolutePath + "/"
                val template = viewProtocol.template
                // A null template passes; only a template that is present but empty is an error.
                if (template != null && template.isEmpty()) {
                    SdkUtils2.logError("Empty template being passed in the response", null)
                    error = CBError.Error.ERROR_DISPLAYING_VIEW
                }
            }

            if (error == null) {
                adController!!.onTemplateReady()
            } else {
                val errorReporter = adController!!.errorReporter
                // When shouldReport() is true, the impression callback is told without the error
                // value; otherwise the reporter receives the error itself.
                if (errorReporter.shouldReport()) {
                    adController!!.dependency.adUnitRendererImpressionCallback.callback.onImpressionError()
                } else {
                    errorReporter.report(error!!)
                }
            }
        }
    }
}
