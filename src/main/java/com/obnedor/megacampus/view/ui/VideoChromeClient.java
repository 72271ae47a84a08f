/*
 * Chrome client for a StudyMaterialFrag's VideoEnabledWebView that hands its four views to the
 * base class and keeps a reference to the fragment.
 */
package com.obnedor.megacampus.view.ui;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obnedor.megacampus.service.extras.VideoEnabledWebView;

import util.VideoEnabledWebChromeClient;

public class VideoChromeClient extends VideoEnabledWebChromeClient {
    private final StudyMaterialFrag fragment;

    public VideoChromeClient(StudyMaterialFrag fragment, View activityNonVideoView, ViewGroup activityVideoView, View loadingVideoView, VideoEnabledWebView webView) {
        super(activityNonVideoView, activityVideoView, loadingVideoView, webView);

        this.fragment = fragment;
    }

    /**
     * The empty body means page load progress updates do nothing here.
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {

    }

}
