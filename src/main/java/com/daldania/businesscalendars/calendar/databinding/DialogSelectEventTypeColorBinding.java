/*
 * Gives typed access to the children of one inflated layout whose root is a ScrollView: a radio
 * group, an image, a relative layout and a text view. Both inflate overloads create the view tree
 * and pass its root to bind. bind finds each child by id and builds a binding only when all of
 * them exist. The scrollView field and the private root are the same object.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyTextView;
import com.daldania.businesscalendars.calendar.R;

public final class DialogSelectEventTypeColorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MyTextView textView;

  private DialogSelectEventTypeColorBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup radioGroup, @NonNull ScrollView scrollView, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout, @NonNull MyTextView textView) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEventTypeColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the tree is created detached and the caller must place getRoot() into its
    // dialog or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEventTypeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: parent only supplies layout parameters, and adding
    // happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.i0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEventTypeColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the first child not
    // found, checked in the order l1, m1, n1, o1.
    missingId: {
      id = R.id.l1;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.m1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.n1;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.o1;
      MyTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogSelectEventTypeColorBinding((ScrollView) rootView, radioGroup, scrollView,
          imageView, relativeLayout, textView);
    }
    // Only reached through a break; the id is turned into its full resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
