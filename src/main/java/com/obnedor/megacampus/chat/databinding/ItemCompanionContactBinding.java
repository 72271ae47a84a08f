/*
 * Binds the item_companion_contact row's three text views, title, content and contentAdditional,
 * under a LinearLayout root. It serves standalone through inflate. It also serves, through bind,
 * rows included in other layouts, where the included view is passed in as the root.
 */
package com.obnedor.megacampus.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnedor.megacampus.chat.R;

public final class ItemCompanionContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentAdditional;

  @NonNull
  public final TextView title;

  private ItemCompanionContactBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView contentAdditional, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.contentAdditional = contentAdditional;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemCompanionContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanionContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added only when attachToParent is true, and a null parent
    // then fails at addView.
    View root = inflater.inflate(R.layout.item_companion_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanionContactBinding bind(@NonNull View rootView) {
    int id;
    // If content is missing, the message names content even when title is missing too, since
    // lookups stop at the first failure.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.content_additional;
      TextView contentAdditional = ViewBindings.findChildViewById(rootView, id);
      if (contentAdditional == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Throws ClassCastException when the bound root, such as an include's root, isn't a
      // LinearLayout.
      return new ItemCompanionContactBinding((LinearLayout) rootView, content, contentAdditional, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
