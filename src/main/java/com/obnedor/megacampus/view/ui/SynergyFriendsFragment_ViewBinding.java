/*
 * Fills a SynergyFriendsFragment's loading bar and web view fields with the views found by id in a
 * given layout, and clears them again. The constructor fills both fields, and unbind sets them
 * back to null.
 */
package com.obnedor.megacampus.view.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.obnedor.megacampus.R;

import binding.ViewBinder;

public class SynergyFriendsFragment_ViewBinding implements Unbinder {
    public SynergyFriendsFragment target;

    public SynergyFriendsFragment_ViewBinding(SynergyFriendsFragment target, View source) {
        this.target = target;

        target.loading = ViewBinder.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.webview = ViewBinder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        SynergyFriendsFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.webview = null;
    }
}
