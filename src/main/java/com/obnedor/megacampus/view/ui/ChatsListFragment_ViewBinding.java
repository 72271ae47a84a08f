/*
 * Wires the views of a chat list screen into the fields of its fragment, and later clears them.
 * The constructor finds each view by resource id in the given root view and casts it to the
 * field's type. Unbind drops the link to the fragment and nulls every field the constructor set.
 * Construction must therefore come first, and unbind may run only once.
 */
package com.obnedor.megacampus.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnedor.megacampus.R;

public class ChatsListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null after that marks the bindings as cleared.
   */
  public ChatsListFragment target;

  @UiThread
  public ChatsListFragment_ViewBinding(ChatsListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field in that error.
    target.mСoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'm\u0421oordinatorLayout'", CoordinatorLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'back_btn'", ImageView.class);
    target.newmsg_btn = Utils.findRequiredViewAsType(source, R.id.new_msg, "field 'newmsg_btn'", ImageView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressLoading'", ProgressBar.class);
    target.progressTyping = Utils.findRequiredViewAsType(source, R.id.typing, "field 'progressTyping'", ProgressBar.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", ConstraintLayout.class);
    target.chats_filter = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'chats_filter'", EditText.class);
    target.clearFilter = Utils.findRequiredViewAsType(source, R.id.cross_icon, "field 'clearFilter'", ImageView.class);
    target.search_icon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'search_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsListFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object no longer keeps the fragment reachable.
    this.target = null;

    target.mСoordinatorLayout = null;
    target.mRecyclerView = null;
    target.back_btn = null;
    target.newmsg_btn = null;
    target.progressLoading = null;
    target.progressTyping = null;
    target.search_bar = null;
    target.chats_filter = null;
    target.clearFilter = null;
    target.search_icon = null;
  }
}
