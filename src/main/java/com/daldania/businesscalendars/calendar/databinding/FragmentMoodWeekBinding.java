/*
 * Holds direct references to the views of one inflated layout rooted in a NestedScrollView: a
 * ConstraintLayout, three FrameLayouts, six ImageViews, a guideline, line and pie charts, a
 * LinearLayout, eight RecyclerViews, thirteen TextViews and a OneNativeSmallContainer. inflate
 * builds the view tree and passes it on to bind, while callers that already have a tree call bind
 * directly. bind resolves thirty-six ids one after another and calls the private constructor only
 * if every lookup returns a view, otherwise it throws with the name of the first id it could not
 * find. Apart from these final references the binding keeps no state.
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
 * Final, with one final public field per required view; since the constructor is private, an
 * instance exists only after bind has found all thirty-six views.
 */
public final class FragmentMoodWeekBinding implements ViewBinding {
  /**
   * Private, so it is reachable only through getRoot, which returns it as a NestedScrollView
   * rather than a plain View.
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
   * Checked by bind like the visible views, so removing this guideline from the layout makes
   * binding fail.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Only held by this binding; setting data on either chart is left to the code that uses the
   * fields.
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

  /**
   * The sixth to eighth RecyclerViews, like textEleventh to textThirteenth, have no field in the
   * month binding, so code written against both bindings cannot assume them.
   */
  @NonNull
  public final RecyclerView recyclerSixth;

  @NonNull
  public final RecyclerView recyclerSeventh;

  @NonNull
  public final RecyclerView recyclerEighth;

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

  @NonNull
  public final TextView textEleventh;

  @NonNull
  public final TextView textTwelfth;

  @NonNull
  public final TextView textThirteenth;

  /**
   * Typed as the OneNativeSmallContainer class, so its own methods are callable on this field
   * without a cast.
   */
  @NonNull
  public final OneNativeSmallContainer adContainer;

  /**
   * Private; its only caller is bind, which passes views it has already null-checked, and the body
   * only assigns each reference to its field.
   */
  private FragmentMoodWeekBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameFirst,
      @NonNull FrameLayout frameSecond, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ImageView imageFourth, @NonNull ImageView imageFifth, @NonNull ImageView imageSixth,
      @NonNull Guideline guideline, @NonNull LineChart lineChart,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameThird,
      @NonNull PieChart pieChart, @NonNull RecyclerView recyclerFirst,
      @NonNull RecyclerView recyclerSecond, @NonNull RecyclerView recyclerThird,
      @NonNull RecyclerView recyclerFourth, @NonNull RecyclerView recyclerFifth,
      @NonNull RecyclerView recyclerSixth, @NonNull RecyclerView recyclerSeventh,
      @NonNull RecyclerView recyclerEighth, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textFourth, @NonNull TextView textFifth,
      @NonNull TextView textSixth, @NonNull TextView textSeventh, @NonNull TextView textEighth,
      @NonNull TextView textNinth, @NonNull TextView textTenth, @NonNull TextView textEleventh,
      @NonNull TextView textTwelfth, @NonNull TextView textThirteenth,
      @NonNull OneNativeSmallContainer adContainer) {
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
    this.recyclerSixth = recyclerSixth;
    this.recyclerSeventh = recyclerSeventh;
    this.recyclerEighth = recyclerEighth;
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
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.textThirteenth = textThirteenth;
    this.adContainer = adContainer;
  }

  /**
   * Returns the scroll view stored by the constructor; because the field is final, each call
   * returns the same object.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Passes attachToRoot as false so inflate returns the layout's root, not parent, while a
   * non-null parent still shapes the LayoutParams; if attachToParent is true, parent must not be
   * null since addView is called on it.
   */
  @NonNull
  public static FragmentMoodWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.U0, parent, false);
    // Attaching happens before bind, so when bind throws for a missing id the new view is already
    // a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate call goes through bind, so a layout without one of the required ids fails here
    // rather than producing a partial binding.
    return bind(root);
  }

  /**
   * Accepts any tree built from the matching layout, but rootView itself must be a
   * NestedScrollView or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentMoodWeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any null lookup breaks to the end of this labeled block, jumping over the return, so the
    // code after it sees id as the one that failed; if, say, every lookup up to R.id.gb succeeds
    // and the lookup for R.id.kb returns null, the message names R.id.kb.
    missingId: {
      // Setting id before the lookup keeps it matched to the lookup under test at the moment of
      // the break.
      id = R.id.M;
      // findChildViewById yields null for an absent id, which each check relies on; its generic
      // result is cast to the local's declared type, so a view with this id but a different class
      // throws ClassCastException on this line.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Many of these constants, including R.id.j2, R.id.t2, R.id.La, R.id.Tk and R.id.ml, are
      // also looked up by the month binding, while others such as R.id.M, R.id.B3, R.id.E6 and
      // R.id.j8 differ; each class keeps its own list, so a change to one does not carry over.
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

      id = R.id.B3;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.A6;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.E6;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.j8;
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

      // The lookups continue in constructor parameter order, so only the first missing view is
      // reported even if several are absent.
      id = R.id.eb;
      RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = R.id.fb;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = R.id.gb;
      RecyclerView recyclerThird = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThird == null) {
        break missingId;
      }

      id = R.id.kb;
      RecyclerView recyclerFourth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFourth == null) {
        break missingId;
      }

      id = R.id.lb;
      RecyclerView recyclerFifth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFifth == null) {
        break missingId;
      }

      id = R.id.mb;
      RecyclerView recyclerSixth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSixth == null) {
        break missingId;
      }

      id = R.id.nb;
      RecyclerView recyclerSeventh = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeventh == null) {
        break missingId;
      }

      id = R.id.sb;
      RecyclerView recyclerEighth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEighth == null) {
        break missingId;
      }

      // The thirteen TextView lookups use ids such as R.id.tf and R.id.Eg that the month binding
      // does not read, so only some TextView ids are common to both classes.
      id = R.id.Ue;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.tf;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.Eg;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.fh;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.nh;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.ni;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.qi;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.kj;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.Hj;
      TextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = R.id.rk;
      TextView textEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textEleventh == null) {
        break missingId;
      }

      id = R.id.Jk;
      TextView textTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textTwelfth == null) {
        break missingId;
      }

      id = R.id.Tk;
      TextView textThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (textThirteenth == null) {
        break missingId;
      }

      id = R.id.ml;
      OneNativeSmallContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups return views; the arguments must stay in
      // constructor order, since many share a type and a swap would still compile.
      return new FragmentMoodWeekBinding((NestedScrollView) rootView, constraintLayout, frameFirst,
          frameSecond, imageFirst, imageSecond, imageThird, imageFourth, imageFifth, imageSixth,
          guideline, lineChart, linearLayout, frameThird, pieChart, recyclerFirst, recyclerSecond,
          recyclerThird, recyclerFourth, recyclerFifth, recyclerSixth, recyclerSeventh,
          recyclerEighth, textFirst, textSecond, textThird, textFourth, textFifth, textSixth,
          textSeventh, textEighth, textNinth, textTenth, textEleventh, textTwelfth, textThirteenth,
          adContainer);
    }
    // getResourceName converts the numeric id into its full resource name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised before any binding exists, so no caller ever holds an instance with an unset view
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
