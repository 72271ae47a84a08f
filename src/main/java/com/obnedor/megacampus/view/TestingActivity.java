/*
 * Hosts a WebView that opens the address passed in the intent extras under "url" and closes itself
 * once the page navigates to an assessment view, raising a preference flag for the screen it
 * returns to. File uploads requested by the page go through the system document picker.
 * onShowFileChooser stores the page's callback in filePathCallback and opens the picker. The
 * picker result either goes through handleSelectedFile back to the page as a one-element Uri
 * array, or answers the page with null when nothing was chosen. filePathCallback is cleared after
 * each answer, so each chooser request is replied to once.
 */
package com.obnedor.megacampus.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.ActivityTestingBinding;

import prefs.AppPreferences;

import logging.ErrorLogger;

import attachment.ChatAttachment;

import base.BaseActivity;

//деятельность для тестирования

public final class TestingActivity extends BaseActivity {
    public String url;

    public ActivityTestingBinding binding;
    @Nullable
    public ValueCallback<Uri[]> filePathCallback;
    public final ActivityResultLauncher<String[]> filePickerLauncher;
    public AppPreferences preferences;
    public Context context;

    public TestingActivity() {
        // Registering in the constructor places the launcher before the activity starts, which the
        // Activity Result API requires; a null uri means the user backed out of the picker, so the
        // waiting page is answered with null and released.
        this.filePickerLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ActivityResultCallback<Uri>() {
            @Override
            public final void onActivityResult(Uri uri) {
                if (uri != null) {
                    onFilePicked(TestingActivity.this, uri);
                } else if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });
    }

    public static final void startFilePicker(TestingActivity this$0) {
        this$0.launchFilePicker();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        setupViews();
    }

    private void setupViews() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                url = extras.getString("url");
            }
            preferences = new AppPreferences(context);
            binding.btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    TestingActivity.this.finish();
                }
            });
            // applyWebSettings installs a plain WebViewClient, so it must run before the client
            // below, which replaces it; reversing the order would lose the page-finished and
            // navigation handling.
            configureWebView();
            binding.webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(@NonNull WebView view, @NonNull String url) {
                    super.onPageFinished(view, url);
                    // The progress bar stays visible until the first page load completes.
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
                    // Returning false lets the WebView load ordinary links itself; a link such as
                    // ".../assessments/view/42" instead sets FLAG_REFRESH_SP_DETAIL and leaves the
                    // screen without loading it.
                    if (!url.contains("/assessments/view/")) {
                        return false;
                    } else {
                        AppPreferences prefs = new AppPreferences(context);
                        prefs.putBoolean("FLAG_REFRESH_SP_DETAIL", true);
                        onBackPressed();
                        return true;
                    }
                }
            });
            if (url != null) {
                binding.webview.loadUrl(url);
                // The chrome client, and with it file upload support, is attached only when a url
                // was supplied.
                binding.webview.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onShowFileChooser(@NonNull WebView webView, @NonNull ValueCallback<Uri[]> filePathCallback, @NonNull WebChromeClient.FileChooserParams fileChooserParams) {
                        setFileChooserCallback(filePathCallback);
                        startFilePicker(TestingActivity.this);
                        return true;
                    }

                    @Override
                    public void onPermissionRequest(@NonNull PermissionRequest request) {
                    }
                });
            }

            // Any exception earlier in setup is caught below, which skips this event and any steps
            // after the failing one.
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("Р_Обучение_Дисципл_Тестирование", null);
            }

        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    public final void launchFilePicker() {
        // The picker offers only PDF, several Word document types and plain text.
        this.filePickerLauncher.launch(new String[]{
                "application/pdf",
                "application/msword",
                "application/ms-doc",
                "application/doc",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "text/plain"
        });
    }

    public final void configureWebView() {
        applyWebSettings(binding.webview);
    }

    public static final void onFilePicked(TestingActivity this$0, Uri uri) {
        this$0.handleSelectedFile(uri);
    }

    /**
     * Reads the display name and size from the content provider's first row for the uri and fills
     * a ChatAttachment with them. It then reports the uri, not a copy, to the page. An exception
     * is logged and the page's callback is left as it was.
     */
    public final void handleSelectedFile(Uri uri) {
        try {
            ChatAttachment ai = new ChatAttachment("", ChatAttachment.DEFAULT_TYPE);
            ai.uri = uri;
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            assert cursor != null;
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            cursor.moveToFirst();
            ai.fileName = cursor.getString(nameIndex);
            ai.size = cursor.getInt(sizeIndex);
            ai.resolveType();
            ai.load(this);
            if (filePathCallback != null) {
                ValueCallback<Uri[]> value = filePathCallback;
                Uri[] results = new Uri[]{ai.uri};
                value.onReceiveValue(results);
            }
            filePathCallback = null;
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    public final void applyWebSettings(WebView webView) {
        assert (webView != null);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // Remote inspection of page contents is switched on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebViewClient(new WebViewClient());
        // Third-party cookies are accepted for the activity's own WebView, whichever view was
        // passed in.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops window.localStream when the page has defined one, so page media does not keep
        // running after the screen leaves the foreground.
        binding.webview.evaluateJavascript("if(window.localStream){window.localStream.stop();}", null);
    }

    /**
     * Replaces any earlier pending callback without answering it.
     */
    public final void setFileChooserCallback(@Nullable ValueCallback<Uri[]> callback) {
        filePathCallback = callback;
    }
}
