/*
 * Holds an edit text and three text views found under a LinearLayout root, plus container, which
 * is that root cast to its type. Callers get an instance from inflate, which creates the tree and
 * delegates to bind, or call bind on a tree they already have. Either way every field is non-null,
 * or an exception is thrown.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class DialogSendFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView confirmView;

  private DialogSendFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull EditText feedbackEditText, @NonNull TextView labelView, @NonNull TextView hintView,
      @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.container = container;
    this.feedbackEditText = feedbackEditText;
    this.labelView = labelView;
    this.hintView = hintView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and only added to parent afterwards, so the view returned
    // and bound is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.l0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id starts unassigned; every break follows an assignment, which is what lets the code after
    // the block read it.
    missingId: {
      // Taken from the root before any lookup, so a wrong root type fails before any child is
      // searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.Ae;
      EditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.ff;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.wi;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.Xj;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      return new DialogSendFeedbackBinding((LinearLayout) rootView, container, feedbackEditText,
          labelView, hintView, confirmView);
    }
    // getResourceName yields the qualified name of the first missing child, which goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
