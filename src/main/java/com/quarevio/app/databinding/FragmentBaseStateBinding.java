/*
 * Binds the fragment_base_state layout: a FrameLayout root that holds a content FrameLayout and a
 * circular progress indicator. inflate never attaches during inflation; it adds the view to the
 * parent only when asked, then passes it to bind. bind looks up both children by id and fails with
 * the resource name of the first one that is missing.
 */
package com.quarevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevio.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentBaseStateBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout content;

  public final CircularProgressIndicator loadingProgressBar;

  public final FrameLayout root;

  private FragmentBaseStateBinding(FrameLayout rootView, FrameLayout content,
      CircularProgressIndicator loadingProgressBar, FrameLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.loadingProgressBar = loadingProgressBar;
    this.root = root;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentBaseStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBaseStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without adding
    // the view yet.
    View root = inflater.inflate(R.layout.fragment_base_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBaseStateBinding bind(View rootView) {
    // id holds the view that was not found when leaving the block
    int id;
    // A break skips the return, and id still holds the failed lookup; for example, if content is
    // found but loading_progress_bar is not, the message names loading_progress_bar.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      CircularProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, and root ends
      // up as the same object as rootView.
      FrameLayout root = (FrameLayout) rootView;

      return new FragmentBaseStateBinding((FrameLayout) rootView, content, loadingProgressBar,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
