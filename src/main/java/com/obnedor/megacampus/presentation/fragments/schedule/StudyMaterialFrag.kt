/*
 * Shows a study material in a WebView. onCreate has the view model read the arguments;
 * onCreateView then builds the binding, configures the WebView, applies the font size and loads
 * vm.linkWithToken. A WebChromeClient swaps the page layout for a full-screen video container and
 * toggles the window's full-screen and keep-screen-on flags. A WebViewClient sends each navigation
 * through processURL, which goes back on exit links and hands other web links to an outside app.
 * The binding exists only from onCreateView to onDestroyView, so applyFontSize does nothing
 * outside that span.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.databinding.FragmentStudyMaterialBinding
import com.obnedor.megacampus.presentation.fragments.BaseFragment

/** A study material page in a WebView, with full-screen video and the toolbar's font size (joined from the old view/ui/StudyMaterialFrag). */
class StudyMaterialFrag : BaseFragment() {
    private val vm: StudyMaterialViewModel by viewModels()
    private var binding: FragmentStudyMaterialBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.initParams(arguments)
        act?.invalidateOptionsMenu()
        mFBA?.logEvent("Р_Обучение_Материал", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = FragmentStudyMaterialBinding.inflate(inflater, container, false)
        binding = b
        initWebView(b)
        // The font size is applied before loadUrl, so the page loads with it.
        applyFontSize()
        b.webview.loadUrl(vm.linkWithToken)
        return b.root
    }

    private fun initWebView(b: FragmentStudyMaterialBinding) {
        val webView = b.webview
        // A 1 percent initial scale, together with overview mode and a wide viewport, opens the
        // page zoomed out to fit its width. Pinch zoom stays on while the on-screen zoom buttons
        // are hidden.
        webView.setInitialScale(1)
        with(webView.settings) {
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptEnabled = true
            domStorageEnabled = true
            // Compatibility mode lets an https page load some http content, such as media.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            allowContentAccess = true
            mediaPlaybackRequiresUserGesture = false
        }
        /* Used to show while loading video */
        val loadingView = layoutInflater.inflate(R.layout.view_loading_video, null)
        // Full-screen video: the player view takes the place of the page layout, and
        // onHideCustomView undoes each of those steps.
        webView.webChromeClient = object : WebChromeClient() {
            // Kept so that onHideCustomView removes exactly the view that was added.
            private var videoView: View? = null

            override fun getVideoLoadingProgressView(): View = loadingView

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                videoView = view
                b.nonVideoLayout.visibility = View.INVISIBLE
                b.videoLayout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                b.videoLayout.visibility = View.VISIBLE
                webView.isVideoFullscreen = true
                onToggledFullscreen(true)
            }

            override fun onHideCustomView() {
                videoView?.let { b.videoLayout.removeView(it) }
                videoView = null
                b.videoLayout.visibility = View.INVISIBLE
                b.nonVideoLayout.visibility = View.VISIBLE
                webView.isVideoFullscreen = false
                onToggledFullscreen(false)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // true means the link was handled here and the WebView does not load it; false lets
            // the WebView load it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = processURL(url)
        }
    }

    private fun onToggledFullscreen(fullscreen: Boolean) {
        val window = activity?.window ?: return
        val attrs = window.attributes
        val flags = WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        // Entering full screen sets both flags; leaving clears only those two bits and leaves
        // every other window flag as it was.
        attrs.flags = if (fullscreen) attrs.flags or flags else attrs.flags and flags.inv()
        window.attributes = attrs
        // Low profile dims the system bars during video; SYSTEM_UI_FLAG_VISIBLE restores them.
        window.decorView.systemUiVisibility = if (fullscreen) View.SYSTEM_UI_FLAG_LOW_PROFILE else View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * A link counts as an exit link if it contains the fixed learning-view address or a
     * javascript: scheme.
     */
    private fun isExitURL(url: String): Boolean =
        url.contains("https://lms.university.example/learning/view/") || url.contains("javascript:")

    /** Called by MainActivity (by name) when the toolbar's A+/A- change the zoom. */
    fun applyFontSize() {
        // zoom is a percentage of a base size of 14, using integer division: 100 gives 14, 150
        // gives 21, and 75 gives 1050 / 100 = 10.
        binding?.webview?.settings?.defaultFontSize = vm.zoom * 14 / 100
    }

    /** The toolbar's share item: the material's link, without the session token. */
    fun share() {
        val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, vm.link)
        startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share_button)))
    }

    /**
     * A null URL is left to the WebView. Exit links are checked first and close this screen
     * through the back dispatcher. Any other http or https link opens in an outside app; if no app
     * can open it, the exception is only recorded and the link still counts as handled. Other
     * schemes return false.
     */
    fun processURL(url: String?): Boolean {
        if (url == null) return false
        if (isExitURL(url)) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Crash.recordException(e)
            }
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // As in onCreate, asks the activity to rebuild its options menu, here when this screen
        // pauses.
        act?.invalidateOptionsMenu()
    }

    override fun onDetach() {
        super.onDetach()
        // All bars are shown again on detach only when the device is in landscape.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            act?.onShowAllBars(true, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view tree.
        binding = null
    }
}
