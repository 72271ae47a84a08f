/*
 * Binds the views of the fragment_chats_newmsg layout to typed fields. Both inflate overloads end
 * in bind. bind looks up each required child by id in a fixed order and builds the binding only
 * when all seven are found; otherwise it throws, naming the first missing id. The fields are final
 * and set once in the private constructor, so a binding refers to one inflated tree.
 */
package com.obnedor.megacampus.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnedor.megacampus.chat.R;

public final class FragmentChatsNewmsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ProgressBar typing;

  private FragmentChatsNewmsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow, @NonNull ImageView crossIcon, @NonNull ProgressBar loading, @NonNull RecyclerView recyclerView, @NonNull ImageView searchIcon, @NonNull EditText searchText, @NonNull ProgressBar typing) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.crossIcon = crossIcon;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.typing = typing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsNewmsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to resolve the root's layout_
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsNewmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view itself afterwards. Passing true with a
    // null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_chats_newmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsNewmsgBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookup order decides the message. If back_arrow is found but cross_icon isn't, the
      // exception names cross_icon, and the later views are never searched.
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }
      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }
      id = R.id.typing;
      ProgressBar typing = ViewBindings.findChildViewById(rootView, id);
      if (typing == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout. A layout whose root is another type fails here with
      // ClassCastException, even when every id is found.
      return new FragmentChatsNewmsgBinding((ConstraintLayout) rootView, backArrow, crossIcon, loading, recyclerView, searchIcon, searchText, typing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
