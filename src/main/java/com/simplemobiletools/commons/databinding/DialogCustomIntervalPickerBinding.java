/*
 * Binds the custom interval picker dialog layout to typed fields. inflate loads
 * R.layout.dialog_custom_interval_picker and passes the new view to bind. bind looks up each
 * required child by id and wraps them all in one binding whose fields never change. The root must
 * be a ScrollView and every listed child must be found, or bind throws instead of returning a
 * partial binding. Callers then read the public final fields directly.
 */
package com.simplemobiletools.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.R;
import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.simplemobiletools.commons.views.MyEditText;

public final class DialogCustomIntervalPickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout intervalHolder;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child with this name.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MyEditText intervalValue;

  @NonNull
  public final MyCompatRadioButton firstIntervalOption;

  @NonNull
  public final MyCompatRadioButton secondIntervalOption;

  @NonNull
  public final MyCompatRadioButton thirdIntervalOption;

  @NonNull
  public final MyCompatRadioButton fourthIntervalOption;

  @NonNull
  public final RadioGroup intervalRadioGroup;

  /**
   * The constructor is private, so instances come only from bind, after every child lookup has
   * succeeded.
   */
  private DialogCustomIntervalPickerBinding(@NonNull ScrollView rootView, @NonNull LinearLayout intervalHolder,
      @NonNull ScrollView scrollView, @NonNull MyEditText intervalValue, @NonNull MyCompatRadioButton firstIntervalOption,
      @NonNull MyCompatRadioButton secondIntervalOption, @NonNull MyCompatRadioButton thirdIntervalOption,
      @NonNull MyCompatRadioButton fourthIntervalOption, @NonNull RadioGroup intervalRadioGroup) {
    this.rootView = rootView;
    this.intervalHolder = intervalHolder;
    this.scrollView = scrollView;
    this.intervalValue = intervalValue;
    this.firstIntervalOption = firstIntervalOption;
    this.secondIntervalOption = secondIntervalOption;
    this.thirdIntervalOption = thirdIntervalOption;
    this.fourthIntervalOption = fourthIntervalOption;
    this.intervalRadioGroup = intervalRadioGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent from which to build layout params for the root,
   * so the layout's own root layout attributes are not applied.
   */
  @NonNull
  public static DialogCustomIntervalPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout params. Attaching is
   * done afterwards with addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogCustomIntervalPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_interval_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order: holder, value field, the four options, then the radio
   * group. The first one missing is reported, and the ones after it are not checked. For example,
   * if first_interval_option is absent, the exception names it even if the radio group is also
   * absent.
   */
  @NonNull
  public static DialogCustomIntervalPickerBinding bind(@NonNull View rootView) {
    // On the first missing child, `id` holds the id that was not found.
    int id;
    // Each break leaves this block with id still set to the lookup that failed, skipping the
    // return and falling through to the throw.
    missingId: {
      id = R.id.interval_holder;
      LinearLayout intervalHolder = ViewBindings.findChildViewById(rootView, id);
      if (intervalHolder == null) {
        break missingId;
      }

      // This throws ClassCastException if the inflated root is not a ScrollView, before any later
      // child is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.interval_value;
      MyEditText intervalValue = ViewBindings.findChildViewById(rootView, id);
      if (intervalValue == null) {
        break missingId;
      }

      id = R.id.first_interval_option;
      MyCompatRadioButton firstIntervalOption = ViewBindings.findChildViewById(rootView, id);
      if (firstIntervalOption == null) {
        break missingId;
      }

      id = R.id.second_interval_option;
      MyCompatRadioButton secondIntervalOption = ViewBindings.findChildViewById(rootView, id);
      if (secondIntervalOption == null) {
        break missingId;
      }

      id = R.id.third_interval_option;
      MyCompatRadioButton thirdIntervalOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdIntervalOption == null) {
        break missingId;
      }

      id = R.id.fourth_interval_option;
      MyCompatRadioButton fourthIntervalOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthIntervalOption == null) {
        break missingId;
      }

      id = R.id.interval_radio_group;
      RadioGroup intervalRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (intervalRadioGroup == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, so every @NonNull field
      // receives a real view.
      return new DialogCustomIntervalPickerBinding((ScrollView) rootView, intervalHolder, scrollView, intervalValue,
          firstIntervalOption, secondIntervalOption, thirdIntervalOption, fourthIntervalOption, intervalRadioGroup);
    }
    // getResources().getResourceName turns the numeric id into its "package:type/entry" form. A
    // missing radio group therefore yields a message ending in ":id/interval_radio_group".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
