/*
 * Holds direct references to the views of one inflated layout whose root is a NestedScrollView, so
 * callers reach its ConstraintLayout, three FrameLayouts, six ImageViews, guideline, line and pie
 * charts, LinearLayout, five RecyclerViews, ten TextViews and the OneNativeSmallContainer without
 * repeated findViewById calls. Callers either use inflate, which builds the tree and then hands it
 * to bind, or call bind on a tree they already have. bind looks up every required id in a fixed
 * order and reaches the private constructor only when all of them resolve. The resulting object
 * holds no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.daldania.businesscalendars.calendar.R;

/**
 * Final, and built only through bind, so every instance has all thirty public view fields set once
 * in the constructor; callers read those fields directly.
 */
public final class FragmentMoodMonthBinding implements ViewBinding {
  /**
   * Private and typed as NestedScrollView so the root is reached only through getRoot, which can
   * then return that narrower type instead of plain View.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final ImageView imageSixth;

  /**
   * Required like every other view here: a layout that drops this guideline makes bind throw, even
   * though a Guideline is never drawn.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Only stored here; no chart data, axes or styling are set by this binding, so the caller
   * configures both charts.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final RecyclerView recyclerThird;

  @NonNull
  public final RecyclerView recyclerFourth;

  @NonNull
  public final RecyclerView recyclerFifth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final TextView textTenth;

  /**
   * Declared as the OneNativeSmallContainer class itself, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  public final OneNativeSmallContainer adContainer;

  /**
   * Private so the only caller is bind, which has already null-checked every argument; the body
   * just stores each reference, with no copying or view changes.
   */
  private FragmentMoodMonthBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameFirst,
      @NonNull FrameLayout frameSecond, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ImageView imageFourth, @NonNull ImageView imageFifth, @NonNull ImageView imageSixth,
      @NonNull Guideline guideline, @NonNull LineChart lineChart,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameThird,
      @NonNull PieChart pieChart, @NonNull RecyclerView recyclerFirst,
      @NonNull RecyclerView recyclerSecond, @NonNull RecyclerView recyclerThird,
      @NonNull RecyclerView recyclerFourth, @NonNull RecyclerView recyclerFifth,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth, @NonNull TextView textFifth, @NonNull TextView textSixth,
      @NonNull TextView textSeventh, @NonNull TextView textEighth, @NonNull TextView textNinth,
      @NonNull TextView textTenth, @NonNull OneNativeSmallContainer adContainer) {
    this.rootScrollView = rootView;
    this.constraintLayout = constraintLayout;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.guideline = guideline;
    this.lineChart = lineChart;
    this.linearLayout = linearLayout;
    this.frameThird = frameThird;
    this.pieChart = pieChart;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.recyclerThird = recyclerThird;
    this.recyclerFourth = recyclerFourth;
    this.recyclerFifth = recyclerFifth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.adContainer = adContainer;
  }

  /**
   * Returns the scroll view given to the constructor; the field is final, so every call yields the
   * same object.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than
   * parent, while a non-null parent still supplies LayoutParams; when attachToParent is true,
   * parent must be non-null because it is used for addView.
   */
  @NonNull
  public static FragmentMoodMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T0, parent, false);
    // The view is added to parent before bind runs, so if a required id is missing the exception
    // is thrown with the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any required id throws here instead of
    // returning a half-filled binding.
    return bind(root);
  }

  /**
   * Works on any tree built from the matching layout; rootView itself must be a NestedScrollView
   * or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentMoodMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control falls to
    // the exception code with id still holding the failed lookup's id; for example, if the first
    // two lookups succeed and the one for R.id.t2 returns null, the message names that resource.
    missingId: {
      // id is set before each lookup rather than after, which keeps it equal to the lookup that
      // just ran when the null check breaks out.
      id = R.id.L;
      // ViewBindings.findChildViewById returns null instead of throwing when the id is absent,
      // which the null checks rely on; its generic result takes the local's type, so a view with
      // this id but another class fails with ClassCastException at this line.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order, and only the first missing view is
      // reported even when several are absent.
      id = R.id.j2;
      FrameLayout frameFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = R.id.t2;
      FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = R.id.s3;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.t3;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.u3;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.v3;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.w3;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.A3;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.A6;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.D6;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.i8;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.r8;
      FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
      if (frameThird == null) {
        break missingId;
      }

      id = R.id.La;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.fb;
      RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = R.id.ob;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = R.id.pb;
      RecyclerView recyclerThird = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThird == null) {
        break missingId;
      }

      id = R.id.qb;
      RecyclerView recyclerFourth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFourth == null) {
        break missingId;
      }

      id = R.id.rb;
      RecyclerView recyclerFifth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFifth == null) {
        break missingId;
      }

      id = R.id.Ue;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.sf;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.mh;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.mi;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.Lk;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.Mk;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.Nk;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.Ok;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.Tk;
      TextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = R.id.ml;
      OneNativeSmallContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the arguments must stay in constructor
      // order, since many share a type and a swap would still compile.
      return new FragmentMoodMonthBinding((NestedScrollView) rootView, constraintLayout, frameFirst,
          frameSecond, imageFirst, imageSecond, imageThird, imageFourth, imageFifth, imageSixth,
          guideline, lineChart, linearLayout, frameThird, pieChart, recyclerFirst, recyclerSecond,
          recyclerThird, recyclerFourth, recyclerFifth, textFirst, textSecond, textThird,
          textFourth, textFifth, textSixth, textSeventh, textEighth, textNinth, textTenth,
          adContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never sees an instance with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
