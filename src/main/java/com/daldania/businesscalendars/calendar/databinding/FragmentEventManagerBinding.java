/*
 * Inflates fragment_event_manager and exposes its LinearLayout root with eleven child views. Among
 * them are RecyclerView and MiddleItemRecyclerview lists, a NestedScrollView and a FrameLayout.
 * Both inflate overloads end in bind, which looks up each ID in a fixed order and throws, naming
 * the first absent one, so a constructed instance never holds a null field. Nothing here sets
 * adapters or listeners; the binding only carries references.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daldania.businesscalendars.calendar.views.MiddleItemRecyclerview;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_event_manager.
 */
public final class FragmentEventManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAddEvent is a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnAddEvent;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final LinearLayout linearParentEmptyEvent;

  /**
   * Three fields use MiddleItemRecyclerview and three use plain RecyclerView. The declared type
   * decides what callers can call without casting, and bind's typed locals cast to these same
   * types.
   */
  @NonNull
  public final MiddleItemRecyclerview middleRecyclerView;

  @NonNull
  public final MiddleItemRecyclerview recyclerDay;

  @NonNull
  public final RecyclerView recyclerEvent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final MiddleItemRecyclerview rvMonths;

  @NonNull
  public final NestedScrollView scrollData;

  /**
   * Several parameters share a type (TextView, MiddleItemRecyclerview, RecyclerView), so bind must
   * pass its arguments in this exact order, or views go to the wrong fields with no error.
   */
  private FragmentEventManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddEvent,
      @NonNull TextView emptyText,
      @NonNull FrameLayout flNativeAds,
      @NonNull LinearLayout linearParentEmptyEvent,
      @NonNull MiddleItemRecyclerview middleRecyclerView,
      @NonNull MiddleItemRecyclerview recyclerDay,
      @NonNull RecyclerView recyclerEvent,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvEvents,
      @NonNull MiddleItemRecyclerview rvMonths,
      @NonNull NestedScrollView scrollData) {
    this.rootView = rootView;
    this.btnAddEvent = btnAddEvent;
    this.emptyText = emptyText;
    this.flNativeAds = flNativeAds;
    this.linearParentEmptyEvent = linearParentEmptyEvent;
    this.middleRecyclerView = middleRecyclerView;
    this.recyclerDay = recyclerDay;
    this.recyclerEvent = recyclerEvent;
    this.recyclerView = recyclerView;
    this.rvEvents = rvEvents;
    this.rvMonths = rvMonths;
    this.scrollData = scrollData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind gets the layout root. Attaching afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_event_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventManagerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block where id is updated before every lookup. On a break it names the first missing
    // view, in order from btn_add_event to scroll_data.
    missingId: {
      id = R.id.btn_add_event;
      TextView btnAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEvent == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fl_native_ads;
      FrameLayout flNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.linear_parent_empty_event;
      LinearLayout linearParentEmptyEvent = ViewBindings.findChildViewById(rootView, id);
      if (linearParentEmptyEvent == null) {
        break missingId;
      }

      id = R.id.middle_recycler_view;
      // If the view under this ID is of another class, the typed assignment throws
      // ClassCastException rather than the missing-view error.
      MiddleItemRecyclerview middleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (middleRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_day;
      MiddleItemRecyclerview recyclerDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      id = R.id.recycler_event;
      RecyclerView recyclerEvent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Example: if every ID through recycler_event is found but recycler_view is absent, id stays
      // R.id.recycler_view. rv_events, rv_months and scroll_data are then never looked up.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.rv_months;
      MiddleItemRecyclerview rvMonths = ViewBindings.findChildViewById(rootView, id);
      if (rvMonths == null) {
        break missingId;
      }

      id = R.id.scroll_data;
      NestedScrollView scrollData = ViewBindings.findChildViewById(rootView, id);
      if (scrollData == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded. The root's cast to LinearLayout is the last
      // check and can still throw.
      return new FragmentEventManagerBinding((LinearLayout) rootView, btnAddEvent, emptyText, flNativeAds, linearParentEmptyEvent, middleRecyclerView, recyclerDay, recyclerEvent, recyclerView, rvEvents, rvMonths, scrollData);
    }
    // Converts the missing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
