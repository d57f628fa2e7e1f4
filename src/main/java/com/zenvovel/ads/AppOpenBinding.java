/*
 * Holds typed references to the child views of the app-open layout resource so callers can reach
 * them without repeated id lookups. inflate builds the view tree, optionally adds it to a parent,
 * and passes the root to bind. bind finds each required child by id and throws if any is absent,
 * so a returned instance always has every field set. The root is exposed both as a RelativeLayout
 * and as a plain View.
 */
package com.zenvovel.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenvovel.ads.core.R;

import androidx.viewbinding.ViewBindings;

public final class AppOpenBinding {

  @androidx.annotation.NonNull
  public final RelativeLayout adFrame;

  @androidx.annotation.NonNull
  public final CardView buttonClose;

  @androidx.annotation.NonNull
  public final ImageView imageArrow;

  @androidx.annotation.NonNull
  public final ImageView imageIcon;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final TextView textName;

  private final @androidx.annotation.NonNull RelativeLayout rootView;

  private AppOpenBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout adFrame,
      @androidx.annotation.NonNull CardView buttonClose, @androidx.annotation.NonNull ImageView imageArrow,
      @androidx.annotation.NonNull ImageView imageIcon, @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull TextView textName) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.buttonClose = buttonClose;
    this.imageArrow = imageArrow;
    this.imageIcon = imageIcon;
    this.progressBar = progressBar;
    this.textName = textName;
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
  public static AppOpenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppOpenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added afterwards instead. This way bind
    // receives the inflated root itself, where attaching during inflation would return the parent.
    // The parent is passed only to build layout params, and attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.zenvovel_activity_app_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppOpenBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    // A missing view breaks out of this block to the error path with id still holding the failed
    // lookup. Lookups run in field order, so the first absent one in that order is the id
    // reported, for example buttonClose when both buttonClose and imageIcon are missing.
    missingId: {
      id = R.id.adFrame;
      RelativeLayout adFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      CardView buttonClose = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a RelativeLayout throws
      // ClassCastException even after every child was found.
      return new AppOpenBinding((RelativeLayout) rootView, adFrame, buttonClose, imageArrow,
          imageIcon, progressBar, textName);
    }
    // getResourceName gives the id's full package:type/name form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
