/*
 * Binds the fragment_balance_information layout, a LinearLayout holding a title and a content
 * TextView. Both inflate methods end in bind, which finds the two text views by id and throws on
 * the first missing one. The root is stored twice, as the private value getRoot returns and as the
 * public rootView field.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.megacampus.R;

public final class FragmentBalanceInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView content;

  /**
   * Same object as rootView_, filled by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private FragmentBalanceInformationBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView content, @NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.content = content;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentBalanceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through addView, which needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_balance_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the missing view's id; if content is absent, title is never looked up
    // and content is reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Cast without a search; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root goes in twice, once per root field.
      return new FragmentBalanceInformationBinding((LinearLayout) rootView, content, rootView_,
          title);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
