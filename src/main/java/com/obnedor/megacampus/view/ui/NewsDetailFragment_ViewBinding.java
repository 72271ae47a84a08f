/*
 * Looks up the five views of NewsDetailFragment by id and expected type in an inflated layout and
 * stores them in the fragment's fields. unbind nulls those fields and the target again.
 */
package com.obnedor.megacampus.view.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.obnedor.megacampus.R;

import binding.ViewBinder;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  public NewsDetailFragment target;

  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View view) {
    this.target = target;

    target.all_contentView = ViewBinder.findViewAsType(view, R.id.content_container, "field 'all_contentView'", NestedScrollView.class);
    target.m_tvTitle = ViewBinder.findViewAsType(view, R.id.title, "field 'm_tvTitle'", TextView.class);
    target.m_tvDate = ViewBinder.findViewAsType(view, R.id.date, "field 'm_tvDate'", TextView.class);
    target.m_tvType = ViewBinder.findViewAsType(view, R.id.type, "field 'm_tvType'", TextView.class);
    target.m_wvContent = ViewBinder.findViewAsType(view, R.id.contents, "field 'm_wvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    target.all_contentView = null;
    target.m_tvTitle = null;
    target.m_tvDate = null;
    target.m_tvType = null;
    target.m_wvContent = null;
  }
}
