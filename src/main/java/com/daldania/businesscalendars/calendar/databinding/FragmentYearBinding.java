/*
 * Gives typed access to a TableLayout-rooted layout holding twelve CardViews, twelve
 * SmallMonthViews, twelve RelativeLayout rows and twelve plain dividers. inflate builds the tree
 * and calls bind. bind first takes the root as the table, then looks up all twelve cards, then the
 * month views, rows and dividers in one fixed sequence, and throws on the first id not found. The
 * private constructor takes the same fifty views in that sequence and stores each in a final
 * field, so a built binding never holds a null view. Fields, constructor parameters, assignments,
 * lookups and the final constructor call are matched purely by position and must stay aligned.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;
import com.daldania.businesscalendars.calendar.views.SmallMonthView;

public final class FragmentYearBinding implements ViewBinding {
  /**
   * Same object as rootTable; exposed only through getRoot.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * Not found by id but taken from the root by cast in bind, so it is always the outermost view.
   */
  @NonNull
  public final TableLayout rootTable;

  /**
   * cardView1 through cardView12 are looked up one after another with ids R.id.p through R.id.A,
   * before any month view, row or divider.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final CardView cardView9;

  @NonNull
  public final CardView cardView10;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final CardView cardView12;

  /**
   * The numbers on month views, rows and dividers do not line up one to one in the lookup order:
   * smallMonthView2 is found just before rowLayout1, and smallMonthView4 just before rowLayout3.
   */
  @NonNull
  public final SmallMonthView smallMonthView1;

  @NonNull
  public final SmallMonthView smallMonthView2;

  /**
   * Row fields are RelativeLayout lookups; a view that has the matching id but another type fails
   * with ClassCastException at the assignment in bind rather than through the missing-view path.
   */
  @NonNull
  public final RelativeLayout rowLayout1;

  /**
   * Dividers are typed as plain View, so a view of any type carrying the id satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final SmallMonthView smallMonthView3;

  @NonNull
  public final RelativeLayout rowLayout2;

  @NonNull
  public final View divider2;

  @NonNull
  public final SmallMonthView smallMonthView4;

  @NonNull
  public final RelativeLayout rowLayout3;

  @NonNull
  public final View divider3;

  @NonNull
  public final RelativeLayout rowLayout4;

  @NonNull
  public final View divider4;

  @NonNull
  public final SmallMonthView smallMonthView5;

  @NonNull
  public final RelativeLayout rowLayout5;

  @NonNull
  public final View divider5;

  @NonNull
  public final SmallMonthView smallMonthView6;

  @NonNull
  public final RelativeLayout rowLayout6;

  @NonNull
  public final View divider6;

  @NonNull
  public final SmallMonthView smallMonthView7;

  @NonNull
  public final RelativeLayout rowLayout7;

  @NonNull
  public final View divider7;

  @NonNull
  public final SmallMonthView smallMonthView8;

  @NonNull
  public final RelativeLayout rowLayout8;

  @NonNull
  public final View divider8;

  @NonNull
  public final SmallMonthView smallMonthView9;

  @NonNull
  public final RelativeLayout rowLayout9;

  @NonNull
  public final View divider9;

  @NonNull
  public final SmallMonthView smallMonthView10;

  @NonNull
  public final RelativeLayout rowLayout10;

  @NonNull
  public final View divider10;

  @NonNull
  public final SmallMonthView smallMonthView11;

  @NonNull
  public final RelativeLayout rowLayout11;

  @NonNull
  public final View divider11;

  @NonNull
  public final SmallMonthView smallMonthView12;

  @NonNull
  public final RelativeLayout rowLayout12;

  /**
   * divider12 is also the last lookup, so its absence is reported only after all forty-seven
   * earlier lookups have succeeded.
   */
  @NonNull
  public final View divider12;

  /**
   * Parameter order follows the lookup order in bind, not a grouping by kind; when adding a view,
   * keep the field, the parameter, the assignment, the lookup and the argument in the same
   * position.
   */
  private FragmentYearBinding(@NonNull TableLayout rootView, @NonNull TableLayout rootTable,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull CardView cardView5, @NonNull CardView cardView6,
      @NonNull CardView cardView7, @NonNull CardView cardView8, @NonNull CardView cardView9,
      @NonNull CardView cardView10, @NonNull CardView cardView11, @NonNull CardView cardView12,
      @NonNull SmallMonthView smallMonthView1, @NonNull SmallMonthView smallMonthView2,
      @NonNull RelativeLayout rowLayout1, @NonNull View divider1,
      @NonNull SmallMonthView smallMonthView3, @NonNull RelativeLayout rowLayout2,
      @NonNull View divider2, @NonNull SmallMonthView smallMonthView4,
      @NonNull RelativeLayout rowLayout3, @NonNull View divider3,
      @NonNull RelativeLayout rowLayout4, @NonNull View divider4,
      @NonNull SmallMonthView smallMonthView5, @NonNull RelativeLayout rowLayout5,
      @NonNull View divider5, @NonNull SmallMonthView smallMonthView6,
      @NonNull RelativeLayout rowLayout6, @NonNull View divider6,
      @NonNull SmallMonthView smallMonthView7, @NonNull RelativeLayout rowLayout7,
      @NonNull View divider7, @NonNull SmallMonthView smallMonthView8,
      @NonNull RelativeLayout rowLayout8, @NonNull View divider8,
      @NonNull SmallMonthView smallMonthView9, @NonNull RelativeLayout rowLayout9,
      @NonNull View divider9, @NonNull SmallMonthView smallMonthView10,
      @NonNull RelativeLayout rowLayout10, @NonNull View divider10,
      @NonNull SmallMonthView smallMonthView11, @NonNull RelativeLayout rowLayout11,
      @NonNull View divider11, @NonNull SmallMonthView smallMonthView12,
      @NonNull RelativeLayout rowLayout12, @NonNull View divider12) {
    this.rootView = rootView;
    this.rootTable = rootTable;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.cardView8 = cardView8;
    this.cardView9 = cardView9;
    this.cardView10 = cardView10;
    this.cardView11 = cardView11;
    this.cardView12 = cardView12;
    this.smallMonthView1 = smallMonthView1;
    this.smallMonthView2 = smallMonthView2;
    this.rowLayout1 = rowLayout1;
    this.divider1 = divider1;
    this.smallMonthView3 = smallMonthView3;
    this.rowLayout2 = rowLayout2;
    this.divider2 = divider2;
    this.smallMonthView4 = smallMonthView4;
    this.rowLayout3 = rowLayout3;
    this.divider3 = divider3;
    this.rowLayout4 = rowLayout4;
    this.divider4 = divider4;
    this.smallMonthView5 = smallMonthView5;
    this.rowLayout5 = rowLayout5;
    this.divider5 = divider5;
    this.smallMonthView6 = smallMonthView6;
    this.rowLayout6 = rowLayout6;
    this.divider6 = divider6;
    this.smallMonthView7 = smallMonthView7;
    this.rowLayout7 = rowLayout7;
    this.divider7 = divider7;
    this.smallMonthView8 = smallMonthView8;
    this.rowLayout8 = rowLayout8;
    this.divider8 = divider8;
    this.smallMonthView9 = smallMonthView9;
    this.rowLayout9 = rowLayout9;
    this.divider9 = divider9;
    this.smallMonthView10 = smallMonthView10;
    this.rowLayout10 = rowLayout10;
    this.divider10 = divider10;
    this.smallMonthView11 = smallMonthView11;
    this.rowLayout11 = rowLayout11;
    this.divider11 = divider11;
    this.smallMonthView12 = smallMonthView12;
    this.rowLayout12 = rowLayout12;
    this.divider12 = divider12;
  }

  /**
   * Returns the table root, the same instance as rootTable.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached so that the returned view is this layout's root; when
   * attachToParent is true it is added to parent afterwards, which needs a non-null parent.
   */
  @NonNull
  public static FragmentYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // Forty-eight lookups share one id variable; each assignment comes before its lookup, so a
    // break leaves the failing id in place for the message after the block.
    missingId: {
      // The cast runs first, so a root that is not a TableLayout fails with ClassCastException
      // before any child is looked up.
      TableLayout rootTable = (TableLayout) rootView;

      id = R.id.p;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.q;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.r;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.s;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.t;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.u;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.v;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.w;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.x;
      CardView cardView9 = ViewBindings.findChildViewById(rootView, id);
      if (cardView9 == null) {
        break missingId;
      }

      id = R.id.y;
      CardView cardView10 = ViewBindings.findChildViewById(rootView, id);
      if (cardView10 == null) {
        break missingId;
      }

      id = R.id.z;
      CardView cardView11 = ViewBindings.findChildViewById(rootView, id);
      if (cardView11 == null) {
        break missingId;
      }

      // Last card id; if any of the twelve cards is missing, none of the month views, rows or
      // dividers are looked up.
      id = R.id.A;
      CardView cardView12 = ViewBindings.findChildViewById(rootView, id);
      if (cardView12 == null) {
        break missingId;
      }

      // From here on, month views, rows and dividers are interleaved in the order the constructor
      // expects.
      id = R.id.A9;
      SmallMonthView smallMonthView1 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView1 == null) {
        break missingId;
      }

      id = R.id.B9;
      SmallMonthView smallMonthView2 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView2 == null) {
        break missingId;
      }

      id = R.id.C9;
      RelativeLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout1 == null) {
        break missingId;
      }

      id = R.id.D9;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.E9;
      SmallMonthView smallMonthView3 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView3 == null) {
        break missingId;
      }

      id = R.id.F9;
      RelativeLayout rowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout2 == null) {
        break missingId;
      }

      id = R.id.G9;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.H9;
      SmallMonthView smallMonthView4 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView4 == null) {
        break missingId;
      }

      id = R.id.I9;
      RelativeLayout rowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout3 == null) {
        break missingId;
      }

      id = R.id.J9;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Two lookups run back to back after divider3 with no month view between them, matching the
      // constructor's parameter order.
      id = R.id.K9;
      RelativeLayout rowLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout4 == null) {
        break missingId;
      }

      id = R.id.L9;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.M9;
      SmallMonthView smallMonthView5 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView5 == null) {
        break missingId;
      }

      id = R.id.N9;
      RelativeLayout rowLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout5 == null) {
        break missingId;
      }

      id = R.id.O9;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.P9;
      SmallMonthView smallMonthView6 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView6 == null) {
        break missingId;
      }

      id = R.id.Q9;
      RelativeLayout rowLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout6 == null) {
        break missingId;
      }

      id = R.id.R9;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.S9;
      SmallMonthView smallMonthView7 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView7 == null) {
        break missingId;
      }

      id = R.id.T9;
      RelativeLayout rowLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout7 == null) {
        break missingId;
      }

      id = R.id.U9;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.V9;
      SmallMonthView smallMonthView8 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView8 == null) {
        break missingId;
      }

      id = R.id.W9;
      RelativeLayout rowLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout8 == null) {
        break missingId;
      }

      id = R.id.X9;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.Y9;
      SmallMonthView smallMonthView9 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView9 == null) {
        break missingId;
      }

      id = R.id.Z9;
      RelativeLayout rowLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout9 == null) {
        break missingId;
      }

      // Only the position of a lookup, not the spelling of its id, decides which local and
      // therefore which field a view lands in.
      id = R.id.aa;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.ba;
      SmallMonthView smallMonthView10 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView10 == null) {
        break missingId;
      }

      id = R.id.ca;
      RelativeLayout rowLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout10 == null) {
        break missingId;
      }

      id = R.id.da;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.ea;
      SmallMonthView smallMonthView11 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView11 == null) {
        break missingId;
      }

      id = R.id.fa;
      RelativeLayout rowLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout11 == null) {
        break missingId;
      }

      id = R.id.ga;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.ha;
      SmallMonthView smallMonthView12 = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView12 == null) {
        break missingId;
      }

      id = R.id.ia;
      RelativeLayout rowLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout12 == null) {
        break missingId;
      }

      // Final check; reaching the return below means all forty-eight lookups found a view.
      id = R.id.ja;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      // Arguments are positional, so swapping two of the same type, such as two CardViews or two
      // SmallMonthViews, still compiles but binds the wrong view to a field.
      return new FragmentYearBinding((TableLayout) rootView, rootTable, cardView1, cardView2,
          cardView3, cardView4, cardView5, cardView6, cardView7, cardView8, cardView9, cardView10,
          cardView11, cardView12, smallMonthView1, smallMonthView2, rowLayout1, divider1,
          smallMonthView3, rowLayout2, divider2, smallMonthView4, rowLayout3, divider3, rowLayout4,
          divider4, smallMonthView5, rowLayout5, divider5, smallMonthView6, rowLayout6, divider6,
          smallMonthView7, rowLayout7, divider7, smallMonthView8, rowLayout8, divider8,
          smallMonthView9, rowLayout9, divider9, smallMonthView10, rowLayout10, divider10,
          smallMonthView11, rowLayout11, divider11, smallMonthView12, rowLayout12, divider12);
    }
    // Reached only through a break; resolves the id that failed to its resource name so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
