/*
 * Gives typed access to the views of R.layout.fragment_mood_day, whose root is a LinearLayout. Its
 * children include a LineChart and a PieChart from the MPAndroidChart library, six RecyclerViews,
 * and several text and image views. Control runs from either inflate method into bind, which must
 * find every child before the private constructor is called, so a live instance has no null field.
 * Nothing here fills the charts or lists with data; the binding only locates views, and the first
 * missing id makes bind throw.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_mood_day.
 */
public final class FragmentMoodDayBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. The cast in bind makes a root that is not a LinearLayout
   * fail with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx ConstraintLayout, so the view under this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clMoodDuringDay;

  @NonNull
  public final FrameLayout flLineChart;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final FrameLayout flPieChart;

  @NonNull
  public final ImageView imMoodAwful;

  @NonNull
  public final ImageView imMoodBad;

  @NonNull
  public final ImageView imMoodDuringDay;

  @NonNull
  public final ImageView imMoodGood;

  @NonNull
  public final ImageView imMoodGreat;

  @NonNull
  public final ImageView imMoodOkay;

  /**
   * The lookup for this field requires the view under line_chart_day to be a LineChart or a
   * subclass. A plain View or a different chart type with that id makes bind throw a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LineChart lineChartDay;

  @NonNull
  public final LinearLayout llMoodByTime;

  /**
   * Same rule as the line chart: the view found for pie_chart must be a PieChart.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * This field and the other five RecyclerView fields are distinct views, each found by its own
   * id. Nothing in this class sets an adapter or any other configuration on them.
   */
  @NonNull
  public final RecyclerView rvAfternoon;

  @NonNull
  public final RecyclerView rvEvening;

  @NonNull
  public final RecyclerView rvMoodDay;

  @NonNull
  public final RecyclerView rvMorning;

  @NonNull
  public final RecyclerView rvNight;

  @NonNull
  public final RecyclerView rvNoon;

  @NonNull
  public final TextView txtAfternoon;

  @NonNull
  public final TextView txtAllDay;

  @NonNull
  public final TextView txtChartDay;

  @NonNull
  public final TextView txtContentMoodDay;

  @NonNull
  public final TextView txtEvening;

  @NonNull
  public final TextView txtMoodDuringDay;

  @NonNull
  public final TextView txtMorning;

  @NonNull
  public final TextView txtNight;

  @NonNull
  public final TextView txtNoon;

  @NonNull
  public final TextView txtResultMoodDay;

  @NonNull
  public final TextView txtTitlePieChart;

  /**
   * Private; only bind calls it, with the children already checked for null and the root already
   * cast. The argument list there must stay in this exact order, because the many same-typed
   * parameters would accept a swap silently.
   */
  private FragmentMoodDayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMoodDuringDay,
      @NonNull FrameLayout flLineChart,
      @NonNull FrameLayout flNativeAds,
      @NonNull FrameLayout flPieChart,
      @NonNull ImageView imMoodAwful,
      @NonNull ImageView imMoodBad,
      @NonNull ImageView imMoodDuringDay,
      @NonNull ImageView imMoodGood,
      @NonNull ImageView imMoodGreat,
      @NonNull ImageView imMoodOkay,
      @NonNull LineChart lineChartDay,
      @NonNull LinearLayout llMoodByTime,
      @NonNull PieChart pieChart,
      @NonNull RecyclerView rvAfternoon,
      @NonNull RecyclerView rvEvening,
      @NonNull RecyclerView rvMoodDay,
      @NonNull RecyclerView rvMorning,
      @NonNull RecyclerView rvNight,
      @NonNull RecyclerView rvNoon,
      @NonNull TextView txtAfternoon,
      @NonNull TextView txtAllDay,
      @NonNull TextView txtChartDay,
      @NonNull TextView txtContentMoodDay,
      @NonNull TextView txtEvening,
      @NonNull TextView txtMoodDuringDay,
      @NonNull TextView txtMorning,
      @NonNull TextView txtNight,
      @NonNull TextView txtNoon,
      @NonNull TextView txtResultMoodDay,
      @NonNull TextView txtTitlePieChart) {
    this.rootView = rootView;
    this.clMoodDuringDay = clMoodDuringDay;
    this.flLineChart = flLineChart;
    this.flNativeAds = flNativeAds;
    this.flPieChart = flPieChart;
    this.imMoodAwful = imMoodAwful;
    this.imMoodBad = imMoodBad;
    this.imMoodDuringDay = imMoodDuringDay;
    this.imMoodGood = imMoodGood;
    this.imMoodGreat = imMoodGreat;
    this.imMoodOkay = imMoodOkay;
    this.lineChartDay = lineChartDay;
    this.llMoodByTime = llMoodByTime;
    this.pieChart = pieChart;
    this.rvAfternoon = rvAfternoon;
    this.rvEvening = rvEvening;
    this.rvMoodDay = rvMoodDay;
    this.rvMorning = rvMorning;
    this.rvNight = rvNight;
    this.rvNoon = rvNoon;
    this.txtAfternoon = txtAfternoon;
    this.txtAllDay = txtAllDay;
    this.txtChartDay = txtChartDay;
    this.txtContentMoodDay = txtContentMoodDay;
    this.txtEvening = txtEvening;
    this.txtMoodDuringDay = txtMoodDuringDay;
    this.txtMorning = txtMorning;
    this.txtNight = txtNight;
    this.txtNoon = txtNoon;
    this.txtResultMoodDay = txtResultMoodDay;
    this.txtTitlePieChart = txtTitlePieChart;
  }

  /**
   * Always returns the root passed to the constructor; all public fields are views inside its
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and does not attach, leaving the caller to
   * place the root itself.
   */
  @NonNull
  public static FragmentMoodDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so the new root comes back rather than the parent,
   * and the parent only supplies layout params. With attachToParent true the root is added to the
   * parent afterwards and then bound, so a non-null parent is needed in that case.
   */
  @NonNull
  public static FragmentMoodDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mood_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoodDayBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a failed lookup it still holds that id, which the code after
    // the block names. Java's definite-assignment rules allow that read because each break follows
    // an assignment.
    int id;
    // The label shares its name with the String local declared after the block, which Java permits
    // because labels live in their own namespace. Breaking to this label skips the return.
    missingId: {
      id = R.id.cl_mood_during_day;
      // The lookup is generic, so the cast to ConstraintLayout happens at this assignment. A null
      // result passes the cast and is caught on the next line.
      ConstraintLayout clMoodDuringDay = ViewBindings.findChildViewById(rootView, id);
      if (clMoodDuringDay == null) {
        break missingId;
      }

      id = R.id.fl_line_chart;
      FrameLayout flLineChart = ViewBindings.findChildViewById(rootView, id);
      if (flLineChart == null) {
        break missingId;
      }

      id = R.id.fl_native_ads;
      FrameLayout flNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.fl_pie_chart;
      FrameLayout flPieChart = ViewBindings.findChildViewById(rootView, id);
      if (flPieChart == null) {
        break missingId;
      }

      id = R.id.im_mood_awful;
      ImageView imMoodAwful = ViewBindings.findChildViewById(rootView, id);
      if (imMoodAwful == null) {
        break missingId;
      }

      id = R.id.im_mood_bad;
      ImageView imMoodBad = ViewBindings.findChildViewById(rootView, id);
      if (imMoodBad == null) {
        break missingId;
      }

      id = R.id.im_mood_during_day;
      ImageView imMoodDuringDay = ViewBindings.findChildViewById(rootView, id);
      if (imMoodDuringDay == null) {
        break missingId;
      }

      id = R.id.im_mood_good;
      ImageView imMoodGood = ViewBindings.findChildViewById(rootView, id);
      if (imMoodGood == null) {
        break missingId;
      }

      id = R.id.im_mood_great;
      ImageView imMoodGreat = ViewBindings.findChildViewById(rootView, id);
      if (imMoodGreat == null) {
        break missingId;
      }

      id = R.id.im_mood_okay;
      ImageView imMoodOkay = ViewBindings.findChildViewById(rootView, id);
      if (imMoodOkay == null) {
        break missingId;
      }

      id = R.id.line_chart_day;
      LineChart lineChartDay = ViewBindings.findChildViewById(rootView, id);
      if (lineChartDay == null) {
        break missingId;
      }

      id = R.id.ll_mood_by_time;
      LinearLayout llMoodByTime = ViewBindings.findChildViewById(rootView, id);
      if (llMoodByTime == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_afternoon;
      RecyclerView rvAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (rvAfternoon == null) {
        break missingId;
      }

      id = R.id.rv_evening;
      RecyclerView rvEvening = ViewBindings.findChildViewById(rootView, id);
      if (rvEvening == null) {
        break missingId;
      }

      id = R.id.rv_mood_day;
      RecyclerView rvMoodDay = ViewBindings.findChildViewById(rootView, id);
      if (rvMoodDay == null) {
        break missingId;
      }

      id = R.id.rv_morning;
      RecyclerView rvMorning = ViewBindings.findChildViewById(rootView, id);
      if (rvMorning == null) {
        break missingId;
      }

      id = R.id.rv_night;
      RecyclerView rvNight = ViewBindings.findChildViewById(rootView, id);
      if (rvNight == null) {
        break missingId;
      }

      id = R.id.rv_noon;
      // Lookups run in field order, and that order decides which id is reported when several are
      // missing. For example, with both rv_noon and txt_morning absent, rv_noon is named because
      // it is tried first.
      RecyclerView rvNoon = ViewBindings.findChildViewById(rootView, id);
      if (rvNoon == null) {
        break missingId;
      }

      id = R.id.txt_afternoon;
      TextView txtAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (txtAfternoon == null) {
        break missingId;
      }

      id = R.id.txt_all_day;
      TextView txtAllDay = ViewBindings.findChildViewById(rootView, id);
      if (txtAllDay == null) {
        break missingId;
      }

      id = R.id.txt_chart_day;
      TextView txtChartDay = ViewBindings.findChildViewById(rootView, id);
      if (txtChartDay == null) {
        break missingId;
      }

      id = R.id.txt_content_mood_day;
      TextView txtContentMoodDay = ViewBindings.findChildViewById(rootView, id);
      if (txtContentMoodDay == null) {
        break missingId;
      }

      id = R.id.txt_evening;
      TextView txtEvening = ViewBindings.findChildViewById(rootView, id);
      if (txtEvening == null) {
        break missingId;
      }

      id = R.id.txt_mood_during_day;
      TextView txtMoodDuringDay = ViewBindings.findChildViewById(rootView, id);
      if (txtMoodDuringDay == null) {
        break missingId;
      }

      id = R.id.txt_morning;
      TextView txtMorning = ViewBindings.findChildViewById(rootView, id);
      if (txtMorning == null) {
        break missingId;
      }

      id = R.id.txt_night;
      TextView txtNight = ViewBindings.findChildViewById(rootView, id);
      if (txtNight == null) {
        break missingId;
      }

      id = R.id.txt_noon;
      TextView txtNoon = ViewBindings.findChildViewById(rootView, id);
      if (txtNoon == null) {
        break missingId;
      }

      id = R.id.txt_result_mood_day;
      TextView txtResultMoodDay = ViewBindings.findChildViewById(rootView, id);
      if (txtResultMoodDay == null) {
        break missingId;
      }

      id = R.id.txt_title_pie_chart;
      TextView txtTitlePieChart = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePieChart == null) {
        break missingId;
      }

      // Only a full pass through all lookups reaches this line; the LinearLayout cast of the root
      // is checked here, after the children.
      return new FragmentMoodDayBinding((LinearLayout) rootView, clMoodDuringDay, flLineChart, flNativeAds, flPieChart, imMoodAwful, imMoodBad, imMoodDuringDay, imMoodGood, imMoodGreat, imMoodOkay, lineChartDay, llMoodByTime, pieChart, rvAfternoon, rvEvening, rvMoodDay, rvMorning, rvNight, rvNoon, txtAfternoon, txtAllDay, txtChartDay, txtContentMoodDay, txtEvening, txtMoodDuringDay, txtMorning, txtNight, txtNoon, txtResultMoodDay, txtTitlePieChart);
    }
    // getResourceName expands the stored int into a package:type/entry name so the message is
    // readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
