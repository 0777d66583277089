/*
 * Binds the fragment_base_state_compose layout, whose root is itself a ComposeView. inflate
 * inflates without attaching, adds the view to the parent only on request, and passes it to bind.
 * bind rejects null and casts the view.
 */
package com.quarevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.quarevio.app.R;

public final class FragmentBaseStateComposeBinding implements ViewBinding {
  private final ComposeView rootView;

  public final ComposeView contentComposeView;

  private FragmentBaseStateComposeBinding(ComposeView rootView,
      ComposeView contentComposeView) {
    this.rootView = rootView;
    this.contentComposeView = contentComposeView;
  }

  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  public static FragmentBaseStateComposeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBaseStateComposeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_state_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBaseStateComposeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because contentComposeView and the root are the same object; a
    // root of any other type throws ClassCastException here.
    ComposeView contentComposeView = (ComposeView) rootView;

    return new FragmentBaseStateComposeBinding((ComposeView) rootView, contentComposeView);
  }
}
