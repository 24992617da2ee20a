/*
 * Binds a LinearLayout-rooted layout with three TextViews: btnAddEvent, btnAddTake and
 * tvBtnAddNote. inflate builds R.layout.g0 and passes the root to bind. bind casts the root,
 * stores it as layoutOption as well, then finds the three text views by id and throws a
 * NullPointerException naming the first one absent.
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

public final class DialogSelectAddNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddEvent;

  @NonNull
  public final TextView btnAddTake;

  /**
   * The root view itself; getRoot and this field return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final TextView tvBtnAddNote;

  private DialogSelectAddNewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddEvent,
      @NonNull TextView btnAddTake, @NonNull LinearLayout layoutOption,
      @NonNull TextView tvBtnAddNote) {
    this.rootView = rootView;
    this.btnAddEvent = btnAddEvent;
    this.btnAddTake = btnAddTake;
    this.layoutOption = layoutOption;
    this.tvBtnAddNote = tvBtnAddNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.g0, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attaching happens before bind, so a failed lookup leaves the
      // root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAddNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails at once with
      // ClassCastException, not with the missing-id message.
      LinearLayout layoutOption = (LinearLayout) rootView;

      id = R.id.Hh;
      TextView btnAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEvent == null) {
        break missingId;
      }

      id = R.id.Jh;
      TextView btnAddTake = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTake == null) {
        break missingId;
      }

      id = R.id.Zj;
      TextView tvBtnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAddNote == null) {
        break missingId;
      }

      return new DialogSelectAddNewBinding((LinearLayout) rootView, btnAddEvent, btnAddTake,
          layoutOption, tvBtnAddNote);
    }
    // id holds the lookup that broke out, so the message names the first missing button in the
    // order btnAddEvent, btnAddTake, tvBtnAddNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
