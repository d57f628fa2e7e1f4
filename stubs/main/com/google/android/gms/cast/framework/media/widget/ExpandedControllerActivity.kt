package com.google.android.gms.cast.framework.media.widget

import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for the Cast framework's expanded controller screen (not served): a plain AppCompat
 * activity, so the AppCompat set-up branch of Hilt_TvActivity$1 compiles.
 */
open class ExpandedControllerActivity : AppCompatActivity()
