/*
 * Gives typed, direct access to the child views of the layout R.layout.fragment_mood, whose root
 * is a LinearLayout. Both inflate methods build the tree, may add it to a parent, and then pass
 * the root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds, so every public field of a live instance is
 * non-null. If a child is absent, bind throws instead and names the first id it could not find.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_mood.
 */
public final class FragmentMoodBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. bind casts its argument to LinearLayout, so a layout
   * whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the other public fields are final and set once by the constructor, so each one
   * points at the same view for the life of the binding.
   */
  @NonNull
  public final TextView btnAllMood;

  @NonNull
  public final TextView btnCloseTooltip;

  @NonNull
  public final TextView btnDayMood;

  @NonNull
  public final TextView btnMonthMood;

  @NonNull
  public final TextView btnNewMood;

  @NonNull
  public final TextView btnSaveMood;

  @NonNull
  public final TextView btnWeekMood;

  /**
   * The lookup in bind assigns to an EditText variable, so the view with this id must be an
   * EditText or a subclass; otherwise a ClassCastException is thrown.
   */
  @NonNull
  public final EditText edtNoteMood;

  @NonNull
  public final FrameLayout frameChartHolder;

  @NonNull
  public final FrameLayout frameTooltip;

  @NonNull
  public final ImageView imgNextMood;

  @NonNull
  public final ImageView imgPreMood;

  @NonNull
  public final ImageView imgQuestionMood;

  @NonNull
  public final LinearLayout layoutChartHeader;

  @NonNull
  public final LinearLayout layoutNoteMood;

  @NonNull
  public final LinearLayout layoutSelectMood;

  @NonNull
  public final LinearLayout linearNoDataMood;

  @NonNull
  public final LinearLayout linearTooltip;

  @NonNull
  public final RecyclerView rcvSelectMood;

  @NonNull
  public final TextView tvChartTime;

  @NonNull
  public final TextView tvMoodDate;

  @NonNull
  public final TextView tvMoodTime;

  @NonNull
  public final TextView tvSelectMoodTitle;

  /**
   * Declared as a plain View, so any widget with this id satisfies its lookup and no type check
   * can fail here.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind. The argument order there must match this parameter
   * order, because many neighbouring parameters share a type and a swap would still compile while
   * binding the wrong views.
   */
  private FragmentMoodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAllMood,
      @NonNull TextView btnCloseTooltip,
      @NonNull TextView btnDayMood,
      @NonNull TextView btnMonthMood,
      @NonNull TextView btnNewMood,
      @NonNull TextView btnSaveMood,
      @NonNull TextView btnWeekMood,
      @NonNull EditText edtNoteMood,
      @NonNull FrameLayout frameChartHolder,
      @NonNull FrameLayout frameTooltip,
      @NonNull ImageView imgNextMood,
      @NonNull ImageView imgPreMood,
      @NonNull ImageView imgQuestionMood,
      @NonNull LinearLayout layoutChartHeader,
      @NonNull LinearLayout layoutNoteMood,
      @NonNull LinearLayout layoutSelectMood,
      @NonNull LinearLayout linearNoDataMood,
      @NonNull LinearLayout linearTooltip,
      @NonNull RecyclerView rcvSelectMood,
      @NonNull TextView tvChartTime,
      @NonNull TextView tvMoodDate,
      @NonNull TextView tvMoodTime,
      @NonNull TextView tvSelectMoodTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnAllMood = btnAllMood;
    this.btnCloseTooltip = btnCloseTooltip;
    this.btnDayMood = btnDayMood;
    this.btnMonthMood = btnMonthMood;
    this.btnNewMood = btnNewMood;
    this.btnSaveMood = btnSaveMood;
    this.btnWeekMood = btnWeekMood;
    this.edtNoteMood = edtNoteMood;
    this.frameChartHolder = frameChartHolder;
    this.frameTooltip = frameTooltip;
    this.imgNextMood = imgNextMood;
    this.imgPreMood = imgPreMood;
    this.imgQuestionMood = imgQuestionMood;
    this.layoutChartHeader = layoutChartHeader;
    this.layoutNoteMood = layoutNoteMood;
    this.layoutSelectMood = layoutSelectMood;
    this.linearNoDataMood = linearNoDataMood;
    this.linearTooltip = linearTooltip;
    this.rcvSelectMood = rcvSelectMood;
    this.tvChartTime = tvChartTime;
    this.tvMoodDate = tvMoodDate;
    this.tvMoodTime = tvMoodTime;
    this.tvSelectMoodTitle = tvSelectMoodTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same root on every call; every public field refers to a view beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_ attributes have no parent
   * to resolve against. A caller that later adds the root somewhere must supply its layout params.
   */
  @NonNull
  public static FragmentMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent. A non-null parent still lets the root receive matching layout params.
    View root = inflater.inflate(R.layout.fragment_mood, parent, false);
    // Attaching is done by hand, adding the root as the parent's last child, so a non-null parent
    // is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so the result wraps the new root in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentMoodBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break leaves the block it still holds the id that
    // was not found.
    int id;
    // Labelled block used as a single failure exit: any missing view jumps past the return to the
    // error code below.
    missingId: {
      id = R.id.btn_all_mood;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has the id. The first null ends the whole lookup.
      TextView btnAllMood = ViewBindings.findChildViewById(rootView, id);
      if (btnAllMood == null) {
        break missingId;
      }

      id = R.id.btn_close_tooltip;
      TextView btnCloseTooltip = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTooltip == null) {
        break missingId;
      }

      id = R.id.btn_day_mood;
      TextView btnDayMood = ViewBindings.findChildViewById(rootView, id);
      if (btnDayMood == null) {
        break missingId;
      }

      id = R.id.btn_month_mood;
      TextView btnMonthMood = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthMood == null) {
        break missingId;
      }

      id = R.id.btn_new_mood;
      TextView btnNewMood = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMood == null) {
        break missingId;
      }

      id = R.id.btn_save_mood;
      TextView btnSaveMood = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMood == null) {
        break missingId;
      }

      id = R.id.btn_week_mood;
      TextView btnWeekMood = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekMood == null) {
        break missingId;
      }

      id = R.id.edt_note_mood;
      EditText edtNoteMood = ViewBindings.findChildViewById(rootView, id);
      if (edtNoteMood == null) {
        break missingId;
      }

      id = R.id.frame_chart_holder;
      FrameLayout frameChartHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameChartHolder == null) {
        break missingId;
      }

      id = R.id.frame_tooltip;
      FrameLayout frameTooltip = ViewBindings.findChildViewById(rootView, id);
      if (frameTooltip == null) {
        break missingId;
      }

      id = R.id.img_next_mood;
      ImageView imgNextMood = ViewBindings.findChildViewById(rootView, id);
      if (imgNextMood == null) {
        break missingId;
      }

      id = R.id.img_pre_mood;
      ImageView imgPreMood = ViewBindings.findChildViewById(rootView, id);
      if (imgPreMood == null) {
        break missingId;
      }

      id = R.id.img_question_mood;
      ImageView imgQuestionMood = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionMood == null) {
        break missingId;
      }

      id = R.id.layout_chart_header;
      LinearLayout layoutChartHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartHeader == null) {
        break missingId;
      }

      id = R.id.layout_note_mood;
      LinearLayout layoutNoteMood = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteMood == null) {
        break missingId;
      }

      id = R.id.layout_select_mood;
      LinearLayout layoutSelectMood = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectMood == null) {
        break missingId;
      }

      id = R.id.linear_no_data_mood;
      LinearLayout linearNoDataMood = ViewBindings.findChildViewById(rootView, id);
      if (linearNoDataMood == null) {
        break missingId;
      }

      id = R.id.linear_tooltip;
      LinearLayout linearTooltip = ViewBindings.findChildViewById(rootView, id);
      if (linearTooltip == null) {
        break missingId;
      }

      id = R.id.rcv_select_mood;
      RecyclerView rcvSelectMood = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelectMood == null) {
        break missingId;
      }

      id = R.id.tv_chart_time;
      TextView tvChartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTime == null) {
        break missingId;
      }

      id = R.id.tv_mood_date;
      TextView tvMoodDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodDate == null) {
        break missingId;
      }

      id = R.id.tv_mood_time;
      TextView tvMoodTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodTime == null) {
        break missingId;
      }

      id = R.id.tv_select_mood_title;
      TextView tvSelectMoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMoodTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view, so the constructor never receives a
      // null child.
      return new FragmentMoodBinding((LinearLayout) rootView, btnAllMood, btnCloseTooltip, btnDayMood, btnMonthMood, btnNewMood, btnSaveMood, btnWeekMood, edtNoteMood, frameChartHolder, frameTooltip, imgNextMood, imgPreMood, imgQuestionMood, layoutChartHeader, layoutNoteMood, layoutSelectMood, linearNoDataMood, linearTooltip, rcvSelectMood, tvChartTime, tvMoodDate, tvMoodTime, tvSelectMoodTitle, viewDivider);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message. Example: if tv_mood_date is missing, the lookups through tv_chart_time succeed and
    // the break fires with id holding the tv_mood_date id. Only that name is reported, even if
    // view_divider is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception carrying that name and no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
