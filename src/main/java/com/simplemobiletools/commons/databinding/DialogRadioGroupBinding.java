/*
 * Binds the radio group dialog layout. inflate loads R.layout.dialog_radio_group, and bind finds
 * its one required child, a RadioGroup, beneath a ScrollView root. As with the fuller bindings, a
 * missing child makes bind throw rather than return. The scrollView field is the root itself, not
 * a separate child.
 */
package com.simplemobiletools.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.R;

public final class DialogRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup dialogRadioGroup;

  @NonNull
  public final ScrollView scrollView;

  private DialogRadioGroupBinding(@NonNull ScrollView rootView, @NonNull RadioGroup dialogRadioGroup,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dialogRadioGroup = dialogRadioGroup;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only to build the root's layout params. Attaching happens through
   * addView, so attachToParent true with a null parent is not allowed.
   */
  @NonNull
  public static DialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    // If the RadioGroup is not found, the break skips construction and id still names
    // dialog_radio_group for the error.
    missingId: {
      id = R.id.dialog_radio_group;
      RadioGroup dialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioGroup == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      return new DialogRadioGroupBinding((ScrollView) rootView, dialogRadioGroup, scrollView);
    }
    // The id becomes a readable "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
