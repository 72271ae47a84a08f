/*
 * Shows a web page whose address comes from the "url" argument, with buttons to go back, reload
 * the page, or open the address in another app. init wires the buttons, applies WebView settings
 * through setUpWebViewDefaults, then installs a WebViewClient that hides the progress bar when a
 * page finishes and intercepts navigation. Any URL containing "/assessments/view/" sets a flag on
 * the view model and pops back, and attachment links are handed to a browser. File inputs on the
 * page store their callback in uploadPathCallback and launch the document picker, whose result is
 * sent back to the page through that callback. The soft keyboard resizes the window while this
 * view exists and is set back to pan in onDestroy.
 */
package com.obnedor.megacampus.testing

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.firebase.analytics.FirebaseAnalytics
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.presentation.base.CommonFragment
import com.obnedor.megacampus.core.services.extras.AttachItem
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.testing.databinding.FragmentTestingBinding

class TestingFragment : CommonFragment() {

    /**
     * Assigned in onCreateView; other code reads it through ?. or let, so calls made before
     * inflation do nothing.
     */
    private var binding : FragmentTestingBinding? = null

    var progressBar: ProgressBar? = null

    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until the picker
     * returns; passing null to it cancels the page's file request.
     */
    var uploadPathCallback: ValueCallback<Array<Uri>>? = null
    private val vm by viewModels<TestingViewModel>()
    var sUrl: String? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val selectDocumentsResult = this.registerForActivityResult(ActivityResultContracts.OpenDocument()) { intentUri: Uri? ->
        if (intentUri != null) {
            onActivityResultUri(intentUri)
        } else {
            // Picker dismissed with no choice: the page's request is cancelled with null and the
            // callback dropped.
            uploadPathCallback?.onReceiveValue(null)
            uploadPathCallback = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTestingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pairs with onDestroy, which restores SOFT_INPUT_ADJUST_PAN on the shared activity
        // window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun init() {
        try {
            // sUrl stays null if there are no arguments or no "url" entry; nothing is then loaded
            // and no WebChromeClient is installed.
            sUrl = try {
                arguments?.getString("url")
            } catch (e: Exception) {
                null
            }
            binding?.let {binding->
                binding.backArrow.click {
                    findNavController().navigateUp()
                }

                binding.reload.click {
                    binding.progressBar.visibility = View.VISIBLE

                    // Reloads whatever page is currently shown, not sUrl; the progress bar is
                    // hidden again by onPageFinished.
                    binding.webview.loadUrl("javascript:window.location.reload( true )")
                }

                binding.toBrowser.click {
                    try {
                        // When sUrl is null the intent has no data and the failure is shown in a
                        // dialog.
                        startActivity(Intent(Intent.ACTION_VIEW,
                            sUrl?.toUri()))
                    } catch (e: Exception) {
                        Dialogs.showOKMessage(requireContext(), getString(R.string.error_unknown),
                            e.message, null, R.drawable.ic_alert_lms)
                    }
                }

                // Must come before the assignment below, because setUpWebViewDefaults sets a plain
                // WebViewClient that would otherwise replace the custom one.
                initWebview()
                binding.webview.webViewClient = object : WebViewClient() {

                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        binding.progressBar.visibility = View.GONE
                    }

                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // Returning true stops the WebView from loading this URL; the fragment
                        // instead sets the view model flag and navigates up.
                        if (url.contains("/assessments/view/")) {
                            try {
                                vm.setFlag(true)
                                findNavController().navigateUp()
                            } catch (e: Throwable) {
                                Crash.recordException(e)
                            }
                            return true
                        }
                        if (url.contains("get_attached_file")) {
                            downloadAttachmentViaBrowser(url)
                        }
                        return false
                    }
                }
                sUrl?.let {
                    binding.webview.loadUrl(it)
                    // Installed only when there is a URL to load, so file inputs work only in that
                    // case.
                    binding.webview.webChromeClient = object : WebChromeClient() {
                        override fun onShowFileChooser(
                            webView: WebView,
                            filePathCallback: ValueCallback<Array<Uri>>,
                            fileChooserParams: FileChooserParams
                        ): Boolean {

                            uploadPathCallback = filePathCallback
                            chooseFromDocs()
                            // Returning true tells the WebView the app will deliver a result to
                            // filePathCallback later.
                            return true
                        }

                        // The request is neither granted nor denied.
                        override fun onPermissionRequest(request: PermissionRequest) {
                            // Permission requests are left unanswered
                        }
                    }
                }
                // Logs a fixed analytics event each time the view is set up.
                mFBA = FirebaseAnalytics.getInstance(requireContext())
                mFBA?.logEvent("Р_Обучение_Дисципл_Тестирование", null)
            }

        } catch (e: Exception) {
            // Any setup failure is recorded; the view may then be only partly configured.
            Crash.recordException(e)

        }
    }

    private fun downloadAttachmentViaBrowser(sUrl: String) {
        try {
            val rawUri = sUrl.toUri()
            val intent = Intent().setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.parse("http:"))
            // The selector, whose data is a bare "http:" URI, restricts resolution to apps that
            // handle browsable http views, while the intent actually sent carries the attachment
            // URL.
            val selectorIntent = Intent().setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(rawUri)
            selectorIntent.selector = intent
            startActivity(selectorIntent)
        } catch (e: Exception) {
            Crash.recordException(e)
            Dialogs.showOKMessage(requireContext(), getString(R.string.title_error), e.localizedMessage, null,
                R.drawable.ic_alert_lms)
        }
    }

    private fun onActivityResultUri(data: Uri) {
        try {
            val attachitem = AttachItem("", 2)
            attachitem.uri = data

            val cr = requireActivity().contentResolver
            cr?.let {
                // Reads the display name and size from the first row of the provider's metadata
                // for the chosen document.
                val c = cr.query(data, null, null, null, null)
                c?.let {
                    val col = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val colSize = c.getColumnIndex(OpenableColumns.SIZE)
                    c.moveToFirst()
                    attachitem.filename = c.getString(col)
                    attachitem.filesize = c.getInt(colSize)
                }
            }
            attachitem.setExtension()
            attachitem.setBase64(requireContext())
            // Only the Uri reaches the page, wrapped as a single-element array; the callback is
            // then cleared so it is answered once.
            attachitem.uri?.let { uploadPathCallback?.onReceiveValue(arrayOf(it)) }
            uploadPathCallback = null

        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    private fun initWebview() {
        setUpWebViewDefaults(binding?.webview)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebViewDefaults(webView: WebView?) {
        val settings: WebSettings? = webView?.settings
        settings?.javaScriptEnabled = true
        settings?.useWideViewPort = false
        settings?.setLoadWithOverviewMode(true)
        settings?.builtInZoomControls = false
        settings?.domStorageEnabled = true
        settings?.displayZoomControls = false
        // Example: FLAG_DEBUGGABLE set in the app's flags gives a non-zero AND, enabling remote
        // debugging of web contents; release builds without the flag keep it off.
        val debuggable = webView?.context?.applicationInfo?.let {
            (it.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } ?: false
        WebView.setWebContentsDebuggingEnabled(debuggable)
        webView?.webViewClient = WebViewClient()
        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are accepted for this WebView so the page's cross-site cookies are
        // kept.
        cookieManager.setAcceptThirdPartyCookies(binding?.webview, true)
    }

    override fun onStop() {
        super.onStop()
        // Runs page script that stops window.localStream when the page has defined one, so a media
        // stream does not keep running after the fragment leaves the screen.
        binding?.webview?.evaluateJavascript("if(window.localStream){window.localStream.stop();}", null)
    }

    private fun chooseFromDocs() {
        // OpenDocument filters by these MIME types: PDF, several Word variants, plain text and any
        // image.
        selectDocumentsResult.launch(
            arrayOf(
                "application/pdf",
                "application/msword",
                "application/ms-doc",
                "application/doc",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "text/plain",
                "image/*")
        )
    }

    override fun onResume() {
        super.onResume()
        navigationInteraction.onShowAllBars(false, true)
    }

}
