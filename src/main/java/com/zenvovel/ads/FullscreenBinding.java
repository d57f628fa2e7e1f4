/*
 * Binds the fullscreen layout resource's root together with its ad container and close control,
 * using the same inflate-then-bind path as the app-open binding. inflate builds the tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child
 * and throws naming the first absent id, so a built instance always holds both views.
 */
package com.zenvovel.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenvovel.ads.core.R;

import androidx.viewbinding.ViewBindings;

public final class FullscreenBinding {

  @androidx.annotation.NonNull
  public final RelativeLayout adFrame;

  @androidx.annotation.NonNull
  public final FrameLayout buttonClose;

  /**
   * This is the same object getRootView and getRoot return, typed only as a RelativeLayout.
   */
  private final @androidx.annotation.NonNull RelativeLayout rootView;

  private FullscreenBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout adFrame,
      @androidx.annotation.NonNull FrameLayout buttonClose) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.buttonClose = buttonClose;
  }

  @androidx.annotation.NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FullscreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FullscreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so bind always gets the inflated root rather than
    // the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.zenvovel_activity_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FullscreenBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    // Any failed lookup jumps past the constructor call to the exception below, with id left at
    // that lookup.
    missingId: {
      id = R.id.adFrame;
      RelativeLayout adFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      FrameLayout buttonClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FullscreenBinding((RelativeLayout) rootView, adFrame, buttonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
