/*
 * Binds a LinearLayout-rooted dialog layout to four TextViews, by their field names a title, a
 * message and a negative and a positive action. inflate builds R.layout.a0 and hands its root to
 * bind. bind finds each text view by id and throws a NullPointerException naming the first one not
 * found; otherwise it wraps the root and the four views in a binding whose fields are final.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class DialogPermissionRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView negativeText;

  @NonNull
  public final TextView positiveText;

  private DialogPermissionRequiredBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView negativeText, @NonNull TextView positiveText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so root is always the layout's own root
    // view, whether or not a parent was given.
    View root = inflater.inflate(R.layout.a0, parent, false);
    if (attachToParent) {
      // Runs before bind, so a failed lookup still leaves the root inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRequiredBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Lookups go title, message, negative, positive; a break leaves id set to the id that failed,
    // and the code after the block reports it.
    missingId: {
      id = R.id.Kd;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Md;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.Nd;
      TextView negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = R.id.Od;
      TextView positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails only after all four
      // children were found.
      return new DialogPermissionRequiredBinding((LinearLayout) rootView, titleText, messageText,
          negativeText, positiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names exactly one id: the first one, in
    // lookup order, that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
