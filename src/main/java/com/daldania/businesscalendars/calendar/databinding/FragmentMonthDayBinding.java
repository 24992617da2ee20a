/*
 * Binds an inflated layout rooted at a ConstraintLayout to typed fields for a recycler view, a
 * relative holder, two text views, an included divider and a month view wrapper. inflate creates
 * the tree and passes it to bind, which resolves the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The divider is kept as a nested
 * DividerBinding rather than a raw view, so its own children are reached through that binding. The
 * root doubles as eventsNotFoundHolder.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.databinding.DividerBinding;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;
import com.daldania.businesscalendars.calendar.R;
import com.daldania.businesscalendars.calendar.views.MonthViewWrapper;

public final class FragmentMonthDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout eventsNotFoundHolder;

  @NonNull
  public final MyRecyclerView eventsHistoryList;

  @NonNull
  public final RelativeLayout eventsListHolder;

  @NonNull
  public final MyTextView eventTypeDate;

  @NonNull
  public final MyTextView eventTypeDateDesc;

  /**
   * A nested binding for an included layout, not a view; its getRoot gives the view itself.
   */
  @NonNull
  public final DividerBinding shareDividerLabel;

  @NonNull
  public final MonthViewWrapper topDaysHolder;

  private FragmentMonthDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eventsNotFoundHolder, @NonNull MyRecyclerView eventsHistoryList,
      @NonNull RelativeLayout eventsListHolder, @NonNull MyTextView eventTypeDate,
      @NonNull MyTextView eventTypeDateDesc, @NonNull DividerBinding shareDividerLabel,
      @NonNull MonthViewWrapper topDaysHolder) {
    this.rootView = rootView;
    this.eventsNotFoundHolder = eventsNotFoundHolder;
    this.eventsHistoryList = eventsHistoryList;
    this.eventsListHolder = eventsListHolder;
    this.eventTypeDate = eventTypeDate;
    this.eventTypeDateDesc = eventTypeDateDesc;
    this.shareDividerLabel = shareDividerLabel;
    this.topDaysHolder = topDaysHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.N0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout eventsNotFoundHolder = (ConstraintLayout) rootView;

      id = R.id.ka;
      MyRecyclerView eventsHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (eventsHistoryList == null) {
        break missingId;
      }

      id = R.id.la;
      RelativeLayout eventsListHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventsListHolder == null) {
        break missingId;
      }

      id = R.id.ma;
      MyTextView eventTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeDate == null) {
        break missingId;
      }

      id = R.id.na;
      MyTextView eventTypeDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeDateDesc == null) {
        break missingId;
      }

      id = R.id.oa;
      // Looked up as a plain View and then handed to DividerBinding.bind, which wraps it; any
      // exception from that bind is not caught here and propagates unchanged.
      View shareDividerLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareDividerLabel == null) {
        break missingId;
      }
      DividerBinding binding_shareDividerLabel = DividerBinding.bind(shareDividerLabel);

      id = R.id.pa;
      MonthViewWrapper topDaysHolder = ViewBindings.findChildViewById(rootView, id);
      if (topDaysHolder == null) {
        break missingId;
      }

      return new FragmentMonthDayBinding((ConstraintLayout) rootView, eventsNotFoundHolder,
          eventsHistoryList, eventsListHolder, eventTypeDate, eventTypeDateDesc,
          binding_shareDividerLabel, topDaysHolder);
    }
    // Reached only by break, with id holding the last id assigned, so with la missing the message
    // names la even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
