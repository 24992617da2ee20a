/*
 * Wraps an inflated view tree in typed, final references to its required child views. inflate
 * builds the tree from R.layout.I, optionally adds it to a parent, and then hands the root to
 * bind. bind looks up each required child by id in a fixed order. It either returns a fully
 * populated binding through the private constructor, or stops at the first id it cannot find and
 * throws an exception naming that id. The included row is wrapped in its own FirstRowViewBinding,
 * so its inner views are reached through that nested object. Every field is set once at
 * construction, and getRoot returns the root LinearLayout.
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

/**
 * An instance only exists once every lookup in bind has succeeded, so callers can read any field
 * directly without null checks or repeated findViewById calls.
 */
public final class CustomViewAfterCallBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to LinearLayout without checking, so a layout
   * whose root is another view type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  // Same view as rootView, exposed under the root's own id.
  @NonNull
  public final LinearLayout afterCallLayout;

  /**
   * First of 42 row containers, row1 to row42. bind finds each one under its own id, in numeric
   * order, and any missing one aborts the whole bind.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final LinearLayout row8;

  @NonNull
  public final LinearLayout row9;

  @NonNull
  public final LinearLayout row10;

  @NonNull
  public final LinearLayout row11;

  @NonNull
  public final LinearLayout row12;

  @NonNull
  public final LinearLayout row13;

  @NonNull
  public final LinearLayout row14;

  @NonNull
  public final LinearLayout row15;

  @NonNull
  public final LinearLayout row16;

  @NonNull
  public final LinearLayout row17;

  @NonNull
  public final LinearLayout row18;

  @NonNull
  public final LinearLayout row19;

  @NonNull
  public final LinearLayout row20;

  @NonNull
  public final LinearLayout row21;

  @NonNull
  public final LinearLayout row22;

  @NonNull
  public final LinearLayout row23;

  @NonNull
  public final LinearLayout row24;

  @NonNull
  public final LinearLayout row25;

  @NonNull
  public final LinearLayout row26;

  @NonNull
  public final LinearLayout row27;

  @NonNull
  public final LinearLayout row28;

  @NonNull
  public final LinearLayout row29;

  @NonNull
  public final LinearLayout row30;

  @NonNull
  public final LinearLayout row31;

  @NonNull
  public final LinearLayout row32;

  @NonNull
  public final LinearLayout row33;

  @NonNull
  public final LinearLayout row34;

  @NonNull
  public final LinearLayout row35;

  @NonNull
  public final LinearLayout row36;

  @NonNull
  public final LinearLayout row37;

  @NonNull
  public final LinearLayout row38;

  @NonNull
  public final LinearLayout row39;

  @NonNull
  public final LinearLayout row40;

  @NonNull
  public final LinearLayout row41;

  @NonNull
  public final LinearLayout row42;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included view and passes it to
   * FirstRowViewBinding.bind, so its children are read through this object.
   */
  @NonNull
  public final FirstRowViewBinding includedRow;

  /**
   * image1 and image2 are looked up directly after the included row, and before the lower rows.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * First of seven containers, lowerRow1 to lowerRow7, looked up in that order after image2.
   */
  @NonNull
  public final LinearLayout lowerRow1;

  @NonNull
  public final LinearLayout lowerRow2;

  @NonNull
  public final LinearLayout lowerRow3;

  @NonNull
  public final LinearLayout lowerRow4;

  @NonNull
  public final LinearLayout lowerRow5;

  @NonNull
  public final LinearLayout lowerRow6;

  @NonNull
  public final LinearLayout lowerRow7;

  /**
   * image3 and image4 are looked up after lowerRow7.
   */
  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  /**
   * Looked up last in bind, so if only this view is missing, every earlier lookup has already run
   * before the exception is thrown.
   */
  @NonNull
  public final TextView textView;

  private CustomViewAfterCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout afterCallLayout, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull LinearLayout row5, @NonNull LinearLayout row6, @NonNull LinearLayout row7,
      @NonNull LinearLayout row8, @NonNull LinearLayout row9, @NonNull LinearLayout row10,
      @NonNull LinearLayout row11, @NonNull LinearLayout row12, @NonNull LinearLayout row13,
      @NonNull LinearLayout row14, @NonNull LinearLayout row15, @NonNull LinearLayout row16,
      @NonNull LinearLayout row17, @NonNull LinearLayout row18, @NonNull LinearLayout row19,
      @NonNull LinearLayout row20, @NonNull LinearLayout row21, @NonNull LinearLayout row22,
      @NonNull LinearLayout row23, @NonNull LinearLayout row24, @NonNull LinearLayout row25,
      @NonNull LinearLayout row26, @NonNull LinearLayout row27, @NonNull LinearLayout row28,
      @NonNull LinearLayout row29, @NonNull LinearLayout row30, @NonNull LinearLayout row31,
      @NonNull LinearLayout row32, @NonNull LinearLayout row33, @NonNull LinearLayout row34,
      @NonNull LinearLayout row35, @NonNull LinearLayout row36, @NonNull LinearLayout row37,
      @NonNull LinearLayout row38, @NonNull LinearLayout row39, @NonNull LinearLayout row40,
      @NonNull LinearLayout row41, @NonNull LinearLayout row42,
      @NonNull FirstRowViewBinding includedRow, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull LinearLayout lowerRow1,
      @NonNull LinearLayout lowerRow2, @NonNull LinearLayout lowerRow3,
      @NonNull LinearLayout lowerRow4, @NonNull LinearLayout lowerRow5,
      @NonNull LinearLayout lowerRow6, @NonNull LinearLayout lowerRow7,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull TextView textView) {
    // Arguments arrive by position, so swapping two neighbouring LinearLayout parameters still
    // compiles but silently binds rows to the wrong fields; the parameter order must match the
    // call in bind.
    this.rootView = rootView;
    this.afterCallLayout = afterCallLayout;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.row14 = row14;
    this.row15 = row15;
    this.row16 = row16;
    this.row17 = row17;
    this.row18 = row18;
    this.row19 = row19;
    this.row20 = row20;
    this.row21 = row21;
    this.row22 = row22;
    this.row23 = row23;
    this.row24 = row24;
    this.row25 = row25;
    this.row26 = row26;
    this.row27 = row27;
    this.row28 = row28;
    this.row29 = row29;
    this.row30 = row30;
    this.row31 = row31;
    this.row32 = row32;
    this.row33 = row33;
    this.row34 = row34;
    this.row35 = row35;
    this.row36 = row36;
    this.row37 = row37;
    this.row38 = row38;
    this.row39 = row39;
    this.row40 = row40;
    this.row41 = row41;
    this.row42 = row42;
    this.includedRow = includedRow;
    this.image1 = image1;
    this.image2 = image2;
    this.lowerRow1 = lowerRow1;
    this.lowerRow2 = lowerRow2;
    this.lowerRow3 = lowerRow3;
    this.lowerRow4 = lowerRow4;
    this.lowerRow5 = lowerRow5;
    this.lowerRow6 = lowerRow6;
    this.lowerRow7 = lowerRow7;
    this.image3 = image3;
    this.image4 = image4;
    this.textView = textView;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout and returns the same object that is held in
   * afterCallLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static CustomViewAfterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, so bind
    // always receives the tree it expects; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.I, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a required view is missing, the exception is
      // thrown with the view already added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and it must contain every required id below it. The root
   * itself is used as afterCallLayout without any lookup.
   */
  @NonNull
  public static CustomViewAfterCallBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error path knows which
    // view was missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; the return at the
    // end is the only way to skip it.
    missingId: {
      // The root needs no search or null check, because it is the passed-in view itself; only the
      // cast can fail here.
      LinearLayout afterCallLayout = (LinearLayout) rootView;

      // Lookups run in the order row1 to row42, included row, image1, image2, lowerRow1 to
      // lowerRow7, image3, image4, textView; the first null stops the process.
      id = R.id.R;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.S;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.T;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.U;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.V;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.W;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.X;
      LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.Y;
      LinearLayout row8 = ViewBindings.findChildViewById(rootView, id);
      if (row8 == null) {
        break missingId;
      }

      id = R.id.Z;
      LinearLayout row9 = ViewBindings.findChildViewById(rootView, id);
      if (row9 == null) {
        break missingId;
      }

      id = R.id.a0;
      LinearLayout row10 = ViewBindings.findChildViewById(rootView, id);
      if (row10 == null) {
        break missingId;
      }

      id = R.id.b0;
      LinearLayout row11 = ViewBindings.findChildViewById(rootView, id);
      if (row11 == null) {
        break missingId;
      }

      id = R.id.c0;
      LinearLayout row12 = ViewBindings.findChildViewById(rootView, id);
      if (row12 == null) {
        break missingId;
      }

      id = R.id.d0;
      LinearLayout row13 = ViewBindings.findChildViewById(rootView, id);
      if (row13 == null) {
        break missingId;
      }

      id = R.id.e0;
      LinearLayout row14 = ViewBindings.findChildViewById(rootView, id);
      if (row14 == null) {
        break missingId;
      }

      id = R.id.f0;
      LinearLayout row15 = ViewBindings.findChildViewById(rootView, id);
      if (row15 == null) {
        break missingId;
      }

      id = R.id.g0;
      LinearLayout row16 = ViewBindings.findChildViewById(rootView, id);
      if (row16 == null) {
        break missingId;
      }

      id = R.id.h0;
      LinearLayout row17 = ViewBindings.findChildViewById(rootView, id);
      if (row17 == null) {
        break missingId;
      }

      id = R.id.i0;
      LinearLayout row18 = ViewBindings.findChildViewById(rootView, id);
      if (row18 == null) {
        break missingId;
      }

      id = R.id.j0;
      LinearLayout row19 = ViewBindings.findChildViewById(rootView, id);
      if (row19 == null) {
        break missingId;
      }

      id = R.id.k0;
      LinearLayout row20 = ViewBindings.findChildViewById(rootView, id);
      if (row20 == null) {
        break missingId;
      }

      id = R.id.l0;
      LinearLayout row21 = ViewBindings.findChildViewById(rootView, id);
      if (row21 == null) {
        break missingId;
      }

      id = R.id.m0;
      LinearLayout row22 = ViewBindings.findChildViewById(rootView, id);
      if (row22 == null) {
        break missingId;
      }

      id = R.id.n0;
      LinearLayout row23 = ViewBindings.findChildViewById(rootView, id);
      if (row23 == null) {
        break missingId;
      }

      id = R.id.o0;
      LinearLayout row24 = ViewBindings.findChildViewById(rootView, id);
      if (row24 == null) {
        break missingId;
      }

      id = R.id.p0;
      LinearLayout row25 = ViewBindings.findChildViewById(rootView, id);
      if (row25 == null) {
        break missingId;
      }

      id = R.id.q0;
      LinearLayout row26 = ViewBindings.findChildViewById(rootView, id);
      if (row26 == null) {
        break missingId;
      }

      id = R.id.r0;
      LinearLayout row27 = ViewBindings.findChildViewById(rootView, id);
      if (row27 == null) {
        break missingId;
      }

      id = R.id.s0;
      LinearLayout row28 = ViewBindings.findChildViewById(rootView, id);
      if (row28 == null) {
        break missingId;
      }

      id = R.id.t0;
      LinearLayout row29 = ViewBindings.findChildViewById(rootView, id);
      if (row29 == null) {
        break missingId;
      }

      id = R.id.u0;
      LinearLayout row30 = ViewBindings.findChildViewById(rootView, id);
      if (row30 == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout row31 = ViewBindings.findChildViewById(rootView, id);
      if (row31 == null) {
        break missingId;
      }

      id = R.id.w0;
      LinearLayout row32 = ViewBindings.findChildViewById(rootView, id);
      if (row32 == null) {
        break missingId;
      }

      id = R.id.x0;
      LinearLayout row33 = ViewBindings.findChildViewById(rootView, id);
      if (row33 == null) {
        break missingId;
      }

      id = R.id.y0;
      LinearLayout row34 = ViewBindings.findChildViewById(rootView, id);
      if (row34 == null) {
        break missingId;
      }

      id = R.id.z0;
      LinearLayout row35 = ViewBindings.findChildViewById(rootView, id);
      if (row35 == null) {
        break missingId;
      }

      id = R.id.A0;
      LinearLayout row36 = ViewBindings.findChildViewById(rootView, id);
      if (row36 == null) {
        break missingId;
      }

      id = R.id.B0;
      LinearLayout row37 = ViewBindings.findChildViewById(rootView, id);
      if (row37 == null) {
        break missingId;
      }

      id = R.id.C0;
      LinearLayout row38 = ViewBindings.findChildViewById(rootView, id);
      if (row38 == null) {
        break missingId;
      }

      id = R.id.D0;
      LinearLayout row39 = ViewBindings.findChildViewById(rootView, id);
      if (row39 == null) {
        break missingId;
      }

      id = R.id.E0;
      LinearLayout row40 = ViewBindings.findChildViewById(rootView, id);
      if (row40 == null) {
        break missingId;
      }

      id = R.id.F0;
      LinearLayout row41 = ViewBindings.findChildViewById(rootView, id);
      if (row41 == null) {
        break missingId;
      }

      id = R.id.G0;
      LinearLayout row42 = ViewBindings.findChildViewById(rootView, id);
      if (row42 == null) {
        break missingId;
      }

      // Fetched as a plain View because only the nested binding, not this field's own type, needs
      // the concrete widget.
      id = R.id.Z1;
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later view is missing, it
      // is simply dropped along with the rest.
      FirstRowViewBinding binding_includedRow = FirstRowViewBinding.bind(includedRow);

      id = R.id.n5;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.q5;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.qa;
      LinearLayout lowerRow1 = ViewBindings.findChildViewById(rootView, id);
      if (lowerRow1 == null) {
        break missingId;
      }

      id = R.id.ra;
      LinearLayout lowerRow2 = ViewBindings.findChildViewById(rootView, id);
      if (lowerRow2 == null) {
        break missingId;
      }

      id = R.id.sa;
      LinearLayout lowerRow3 = ViewBindings.findChildViewById(rootView, id);
      if (lowerRow3 == null) {
        break missingId;
      }

      id = R.id.ta;
      LinearLayout lowerRow4 = ViewBindings.findChildViewById(rootView, id);
      if (lowerRow4 == null) {
        break missingId;
      }

      id = R.id.ua;
      LinearLayout lowerRow5 = ViewBindings.findChildViewById(rootView, id);
      if (lowerRow5 == null) {
        break missingId;
      }

      id = R.id.va;
      LinearLayout lowerRow6 = ViewBindings.findChildViewById(rootView, id);
      if (lowerRow6 == null) {
        break missingId;
      }

      id = R.id.nc;
      LinearLayout lowerRow7 = ViewBindings.findChildViewById(rootView, id);
      if (lowerRow7 == null) {
        break missingId;
      }

      id = R.id.zc;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.Bc;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.Dc;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root is passed twice, as the private rootView
      // and as afterCallLayout.
      return new CustomViewAfterCallBinding((LinearLayout) rootView, afterCallLayout, row1, row2,
          row3, row4, row5, row6, row7, row8, row9, row10, row11, row12, row13, row14, row15,
          row16, row17, row18, row19, row20, row21, row22, row23, row24, row25, row26, row27,
          row28, row29, row30, row31, row32, row33, row34, row35, row36, row37, row38, row39,
          row40, row41, row42, binding_includedRow, image1, image2, lowerRow1, lowerRow2,
          lowerRow3, lowerRow4, lowerRow5, lowerRow6, lowerRow7, image3, image4, textView);
    }
    // Turns the numeric id into its full resource name for the message. For example, if row1 and
    // row2 are found but row3 is not, id still holds R.id.T, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding reports a missing view as a NullPointerException, not a resource or state
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
