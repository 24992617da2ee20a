/*
 * Binds the dialog_add_email layout: an EditText for input and three TextViews under a
 * LinearLayout root. Callers obtain an instance either from inflate, which inflates the layout
 * detached and then calls bind, or from bind on an existing root. bind resolves the four children
 * in a fixed order and stops at the first one missing, naming it in a NullPointerException. Once
 * built, the fields never change and point into the same view tree that getRoot returns.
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

/**
 * Binding for dialog_add_email.
 */
public final class DialogAddEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private DialogAddEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailInput,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflated layout as the return value. parent, if given, only shapes
    // its layout params until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEmailBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each search so that, after a break, the throw reports exactly the
    // view that failed. For example, with email_input and first_text present but second_text
    // absent, the message names second_text and third_text is never checked.
    missingId: {
      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast then requires the root to
      // be a LinearLayout.
      return new DialogAddEmailBinding((LinearLayout) rootView, emailInput, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
