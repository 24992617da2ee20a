/*
 * Gives typed access to the children of a layout whose root is a LinearLayout: two images, two
 * inner linear layouts, five text views, and container, which is the root. The shape matches
 * DialogSetStartWeekBinding, but the ids, the layout resource and the constructor's argument order
 * differ, and the two are separate types. bind resolves the children one by one and throws on the
 * first missing one; inflate only builds the tree and delegates to it.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class DialogSetTemperatureUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final LinearLayout secondOption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  private DialogSetTemperatureUnitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull LinearLayout firstOption, @NonNull LinearLayout secondOption,
      @NonNull LinearLayout container, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.container = container;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTemperatureUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching: the caller receives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTemperatureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; adding to parent is
    // a separate step that needs parent to be non-null.
    View root = inflater.inflate(R.layout.o0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTemperatureUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left by break as soon as a lookup returns null, with id holding that lookup's
    // id; checks run t4, w4, Z6, G7, then the cast, then ef, hf, Ag, Vh, lk.
    missingId: {
      id = R.id.t4;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.w4;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.Z6;
      LinearLayout firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.G7;
      LinearLayout secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // The root cast comes after the four image and layout lookups, so a missing one of those is
      // reported before the root type is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ef;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.hf;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.Ag;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.Vh;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.lk;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, in which container comes after the two option
      // layouts, unlike DialogSetStartWeekBinding.
      return new DialogSetTemperatureUnitBinding((LinearLayout) rootView, firstIcon, secondIcon,
          firstOption, secondOption, container, labelOne, labelTwo, labelThree, labelFour,
          labelFive);
    }
    // Only the first missing id is named, even if several children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
