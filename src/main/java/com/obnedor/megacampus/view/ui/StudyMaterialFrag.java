package com.obnedor.megacampus.view.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseFragment;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.service.extras.VideoEnabledWebView;

import materials.StudyMaterialViewModel;

import util.VideoEnabledWebChromeClient;

import support.DialogUtils;
import support.ErrorLogger;

public class StudyMaterialFrag extends BaseFragment {




    @BindView
    public VideoEnabledWebView mWebView;
    @BindView
    public ViewGroup videoLayout;
    @BindView
    public View nonVideoLayout;


    private StudyMaterialViewModel mViewModel;

    public StudyMaterialFrag() {
    }


    private void initWebView() {
        //Setting up web view settings
        mWebView.setInitialScale(1);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAppCachePath(getContext().getFilesDir().getAbsolutePath() + "/cache");
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        /* Used to show while loading video */
        View view = getLayoutInflater().inflate(R.layout.view_loading_video, null);

        VideoChromeClient vc = new VideoChromeClient(this, nonVideoLayout,videoLayout,view,mWebView);

        vc.setOnToggledFullscreen(new VideoEnabledWebChromeClient.FullscreenListener() {
            @Override
            public void onToggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getActivity().getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= 14) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getActivity().getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= 14) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            }
        });

        mWebView.setWebChromeClient(vc);
        mWebView.setWebViewClient(new UrlOverrideClient(this));
    }

    private boolean isExitURL(String url) {
        boolean result = false;
        result |= url.contains("https://lms.university.example/learning/view/");
        result |= url.contains("javascript:");
        return result;
    }

    public static StudyMaterialFrag newInstance() {
        return new StudyMaterialFrag();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Bundle args = getArguments();
            mViewModel = ViewModelProviders.of(this, viewModelFactory).get(StudyMaterialViewModel.class);

            mViewModel.setArguments(args);
            getAct().invalidateOptionsMenu();

            getAct().getViewModel().openInBrowser.f(lco, trigger -> {
                if (trigger) {
                    try {
                        String link = mViewModel.getUrl();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(link));
                        startActivity(i);
                        if (mFBA != null) {
                            mFBA.a("Р_Обучение_Материал_ОткрытьБраузер",null);
                        }
                    } catch (Exception e) {
                        ErrorLogger.logError(e);
                        DialogUtils.showErrorDialog(getContext(),getString(R.string.error_title), e.getMessage());
                    }
                }
            });
            if (mFBA != null) {
                mFBA.a("Р_Обучение_Материал",null);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_material, container, false);
        ButterKnife.bind(this, view);

        initWebView();
        apply_font_size();


        String url = mViewModel.getUrl();
        mWebView.loadUrl(url);


        return view;
    }

    public void apply_font_size() {
        int new_size = mViewModel.getTextSize() * 14 / 100;
        mWebView.getSettings().setDefaultFontSize(new_size);
    }

    @Override
    public void onPause() {
        super.onPause();
        getAct().getViewModel().openInBrowser.k(false);
        getAct().invalidateOptionsMenu();

    }

    public class BaseWebViewClient extends WebViewClient {}

    @Override
    public void onDetach() {
        super.onDetach();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomtab = getAct().bottomTabs;
            if (bottomtab != null) {
                bottomtab.setVisibility(View.VISIBLE);
            }
        }
    }

    final boolean processURL(String url) {
        if (url == null)
            return false;

        if (isExitURL(url)) {
            getAct().onBackPressed();
            return true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {

            Context context = getContext();
            if (context != null) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            return true;
        }

        return false;
    }

    public class UrlOverrideClient extends BaseWebViewClient {
        private final StudyMaterialFrag  fragment;

        public UrlOverrideClient(StudyMaterialFrag fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return fragment.processURL(url);
        }


    }


}
