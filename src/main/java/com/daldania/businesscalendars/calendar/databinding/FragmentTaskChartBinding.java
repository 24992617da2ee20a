/*
 * Wraps the view tree of the task chart layout and holds typed references to its no-data card,
 * chart containers, line and pie charts, recycler view, scroll view and label text views. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing tree to bind,
 * and both paths end in bind. bind resolves every child by id and constructs the holder only when
 * all of them are present. Once built, the references do not change, and getRoot returns the top
 * LinearLayout for the caller to display or attach.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_task_chart.
 */
public final class FragmentTaskChartBinding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is final and set once by the private constructor; because bind
   * throws before construction when any lookup fails, none of them is null on a returned binding.
   */
  @NonNull
  public final CardView cardNoDataChart;

  @NonNull
  public final LinearLayout layoutLineChart;

  @NonNull
  public final LinearLayout layoutPieChart;

  @NonNull
  public final LinearLayout layoutTaskData;

  @NonNull
  public final LinearLayout linearData;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rcvTypeTaskData;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtChartTypeNoData;

  @NonNull
  public final TextView txtChartTypeTitle;

  @NonNull
  public final TextView txtCountTaskCompleted;

  @NonNull
  public final TextView txtCountTaskInComplete;

  @NonNull
  public final TextView txtCountTaskNotStart;

  @NonNull
  public final TextView txtLineChartTitle;

  @NonNull
  public final TextView txtNewTask;

  @NonNull
  public final TextView txtNoDataChart;

  @NonNull
  public final TextView txtPieChartTitle;

  @NonNull
  public final TextView txtValueTaskCompleted;

  @NonNull
  public final TextView txtValueTaskInComplete;

  @NonNull
  public final TextView txtValueTaskNotStart;

  /**
   * Private so that instances are made only by bind, after each child lookup has succeeded; it
   * stores the references and performs no checks of its own.
   */
  private FragmentTaskChartBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardNoDataChart,
      @NonNull LinearLayout layoutLineChart,
      @NonNull LinearLayout layoutPieChart,
      @NonNull LinearLayout layoutTaskData,
      @NonNull LinearLayout linearData,
      @NonNull LineChart lineChart,
      @NonNull PieChart pieChart,
      @NonNull RecyclerView rcvTypeTaskData,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView txtChartTypeNoData,
      @NonNull TextView txtChartTypeTitle,
      @NonNull TextView txtCountTaskCompleted,
      @NonNull TextView txtCountTaskInComplete,
      @NonNull TextView txtCountTaskNotStart,
      @NonNull TextView txtLineChartTitle,
      @NonNull TextView txtNewTask,
      @NonNull TextView txtNoDataChart,
      @NonNull TextView txtPieChartTitle,
      @NonNull TextView txtValueTaskCompleted,
      @NonNull TextView txtValueTaskInComplete,
      @NonNull TextView txtValueTaskNotStart) {
    this.rootView = rootView;
    this.cardNoDataChart = cardNoDataChart;
    this.layoutLineChart = layoutLineChart;
    this.layoutPieChart = layoutPieChart;
    this.layoutTaskData = layoutTaskData;
    this.linearData = linearData;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.rcvTypeTaskData = rcvTypeTaskData;
    this.scrollView = scrollView;
    this.txtChartTypeNoData = txtChartTypeNoData;
    this.txtChartTypeTitle = txtChartTypeTitle;
    this.txtCountTaskCompleted = txtCountTaskCompleted;
    this.txtCountTaskInComplete = txtCountTaskInComplete;
    this.txtCountTaskNotStart = txtCountTaskNotStart;
    this.txtLineChartTitle = txtLineChartTitle;
    this.txtNewTask = txtNewTask;
    this.txtNoDataChart = txtNoDataChart;
    this.txtPieChartTitle = txtPieChartTitle;
    this.txtValueTaskCompleted = txtValueTaskCompleted;
    this.txtValueTaskInComplete = txtValueTaskInComplete;
    this.txtValueTaskNotStart = txtValueTaskNotStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout parameters declared on the root element and
   * attaches nothing, so the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentTaskChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters for the root;
    // the returned view is therefore the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_task_chart, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order inside a labeled block, keeping the
   * current id in a variable so that a failed lookup breaks out with that id still set; the code
   * after the block runs only on failure.
   */
  @NonNull
  public static FragmentTaskChartBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view in this order is reported: if both layout_pie_chart and
    // line_chart are absent, the checks for card_no_data_chart and layout_line_chart pass, id
    // becomes layout_pie_chart, and the break happens there before line_chart is looked up.
    missingId: {
      id = R.id.card_no_data_chart;
      // findChildViewById returns null when no child has this id; if a view has the id but a
      // different class, the generic result fails with ClassCastException at this assignment
      // instead.
      CardView cardNoDataChart = ViewBindings.findChildViewById(rootView, id);
      if (cardNoDataChart == null) {
        break missingId;
      }

      id = R.id.layout_line_chart;
      LinearLayout layoutLineChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineChart == null) {
        break missingId;
      }

      id = R.id.layout_pie_chart;
      LinearLayout layoutPieChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutPieChart == null) {
        break missingId;
      }

      id = R.id.layout_task_data;
      LinearLayout layoutTaskData = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskData == null) {
        break missingId;
      }

      id = R.id.linear_data;
      LinearLayout linearData = ViewBindings.findChildViewById(rootView, id);
      if (linearData == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rcv_type_task_data;
      RecyclerView rcvTypeTaskData = ViewBindings.findChildViewById(rootView, id);
      if (rcvTypeTaskData == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_chart_type_no_data;
      TextView txtChartTypeNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTypeNoData == null) {
        break missingId;
      }

      id = R.id.txt_chart_type_title;
      TextView txtChartTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTypeTitle == null) {
        break missingId;
      }

      id = R.id.txt_count_task_completed;
      TextView txtCountTaskCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txtCountTaskCompleted == null) {
        break missingId;
      }

      id = R.id.txt_count_task_in_complete;
      TextView txtCountTaskInComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtCountTaskInComplete == null) {
        break missingId;
      }

      id = R.id.txt_count_task_not_start;
      TextView txtCountTaskNotStart = ViewBindings.findChildViewById(rootView, id);
      if (txtCountTaskNotStart == null) {
        break missingId;
      }

      id = R.id.txt_line_chart_title;
      TextView txtLineChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLineChartTitle == null) {
        break missingId;
      }

      id = R.id.txt_new_task;
      TextView txtNewTask = ViewBindings.findChildViewById(rootView, id);
      if (txtNewTask == null) {
        break missingId;
      }

      id = R.id.txt_no_data_chart;
      TextView txtNoDataChart = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataChart == null) {
        break missingId;
      }

      id = R.id.txt_pie_chart_title;
      TextView txtPieChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPieChartTitle == null) {
        break missingId;
      }

      id = R.id.txt_value_task_completed;
      TextView txtValueTaskCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txtValueTaskCompleted == null) {
        break missingId;
      }

      id = R.id.txt_value_task_in_complete;
      TextView txtValueTaskInComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtValueTaskInComplete == null) {
        break missingId;
      }

      id = R.id.txt_value_task_not_start;
      TextView txtValueTaskNotStart = ViewBindings.findChildViewById(rootView, id);
      if (txtValueTaskNotStart == null) {
        break missingId;
      }

      // The root cast requires the passed view to be a LinearLayout; any other type throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentTaskChartBinding((LinearLayout) rootView, cardNoDataChart, layoutLineChart, layoutPieChart, layoutTaskData, linearData, lineChart, pieChart, rcvTypeTaskData, scrollView, txtChartTypeNoData, txtChartTypeTitle, txtCountTaskCompleted, txtCountTaskInComplete, txtCountTaskNotStart, txtLineChartTitle, txtNewTask, txtNoDataChart, txtPieChartTitle, txtValueTaskCompleted, txtValueTaskInComplete, txtValueTaskNotStart);
    }
    // getResourceName turns the integer id into its package:type/entry form, such as
    // <package>:id/layout_pie_chart, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfacing the missing id as an exception here makes a layout without any required view fail
    // when binding, not later when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
