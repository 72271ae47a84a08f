/*
 * Shows one fixed web page in a fragment, with a progress bar while it loads. onCreateView
 * inflates the layout, binds the loading bar and web view through ButterKnife, sets up the web
 * view and then starts the load. The client from createWebViewClient shows the bar when a page
 * starts and hides it when the page finishes. It also sends every link the page tries to follow to
 * an outside app instead of loading it in the web view.
 */
package com.obnedor.megacampus.view.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseFragment2;

import com.obnedor.megacampus.R;

import util.DialogUtils;

public class SynergyFriendsFragment extends BaseFragment2 {

    @BindView(R.id.loading)
    public ProgressBar loading;

    @BindView(R.id.webview)
    public WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_synergy_friends,container,false);
        // Binding has to come first: initWebView and the load below use the webview field, which
        // is null until it is bound.
        ButterKnife.bind(this,view);

        // инициализация объекта WebView
        initWebView();

        // The client is already set at this point, so onPageStarted and onPageFinished also fire
        // for this first page.
        webview.loadUrl("https://lms.example/new_api/special/friends");

        return view;
    }

    public final void initWebView() {
        // The remote page relies on scripts, which a WebView does not run unless this is set.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.setWebViewClient(createWebViewClient());
    }

    public final WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.setVisibility( View.GONE);
                webview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true below stops the WebView from loading the url itself, so
                // navigation never happens inside the fragment.
                try {
                    // Открываем ссылку в браузере
                    Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(newIntent);
                } catch (Exception e) {
                    // If no installed app can open the url, startActivity throws, and the message
                    // is shown in a dialog instead.
                    DialogUtils.show(getContext(), getString(R.string.error_title), e.getMessage());
                }
                return true;
            }
        };
    }



}
