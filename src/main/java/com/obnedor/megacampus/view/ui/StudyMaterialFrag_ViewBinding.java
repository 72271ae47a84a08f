/*
 * Wires a StudyMaterialFrag's web view and its two layout containers from a view hierarchy, and
 * clears them again. The constructor looks up each view by resource id in source. Unbind nulls the
 * same three fields and throws if it is called a second time.
 */
package com.obnedor.megacampus.view.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.service.extras.VideoEnabledWebView;

import binding.ViewBinder;

public class StudyMaterialFrag_ViewBinding implements Unbinder {

    public StudyMaterialFrag target;


    public StudyMaterialFrag_ViewBinding(StudyMaterialFrag target, View source) {
        this.target = target;

        target.mWebView = ViewBinder.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", VideoEnabledWebView.class);
        target.videoLayout =  ViewBinder.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'",  ViewGroup.class);
        // Kept as a plain View, unlike videoLayout, which is requested as a ViewGroup.
        target.nonVideoLayout = ViewBinder.findRequiredView(source, R.id.nonVideoLayout, "field 'nonVideoLayout'");
    }

    @Override
    public void unbind() {
        StudyMaterialFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView  = null;
        target.videoLayout = null;
        target.nonVideoLayout= null;
    }
}
