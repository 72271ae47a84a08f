/*
 * Binds the loading spinner and the list of a library screen from a root view into the fragment's
 * fields, and unbind nulls both again. Unbind must follow construction and may run only once.
 */
package com.obnedor.megacampus.view.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnedor.megacampus.R;

public class LibraryFragment_ViewBinding implements Unbinder {
  public LibraryFragment target;

  @UiThread
  public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
    this.target = target;

    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressLoading'", ProgressBar.class);
    // Throws if the recycler id is absent from source or its view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoading = null;
    target.recyclerView = null;
  }
}
