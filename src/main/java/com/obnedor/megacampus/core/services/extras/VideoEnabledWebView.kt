package com.obnedor.megacampus.core.services.extras

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The study-material WebView; it knows whether a video of the page is shown full screen. */
class VideoEnabledWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    var isVideoFullscreen = false
}
