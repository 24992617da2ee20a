/*
 * Gives typed, final references to the views of one inflated layout so callers can reach them
 * without repeated id lookups. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and then hand the result to bind. bind can also be called directly on a view tree that
 * already exists. bind looks up sixty required descendants by id in a fixed order, binds one of
 * them through a nested binding, and passes everything to the private constructor. The first
 * absent id stops the search with a NullPointerException that names that id, so an instance exists
 * only when every view was found.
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
 * Declared final and implementing ViewBinding, so code that only knows the interface can still
 * reach the root through getRoot, while code that knows this class can use the typed public
 * fields.
 */
public final class ActivityCdoPermissionBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, stored already cast to LinearLayout. It is private and reached
   * only through getRoot, and unlike the other fields it is not searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of forty-three row layouts, numbered in the order bind looks them up. Each has its own
   * id, and all forty-three must be present for binding to succeed.
   */
  @NonNull
  public final LinearLayout permissionItem1;

  @NonNull
  public final LinearLayout permissionItem2;

  @NonNull
  public final LinearLayout permissionItem3;

  @NonNull
  public final LinearLayout permissionItem4;

  @NonNull
  public final LinearLayout permissionItem5;

  @NonNull
  public final LinearLayout permissionItem6;

  @NonNull
  public final LinearLayout permissionItem7;

  @NonNull
  public final LinearLayout permissionItem8;

  @NonNull
  public final LinearLayout permissionItem9;

  @NonNull
  public final LinearLayout permissionItem10;

  @NonNull
  public final LinearLayout permissionItem11;

  @NonNull
  public final LinearLayout permissionItem12;

  @NonNull
  public final LinearLayout permissionItem13;

  @NonNull
  public final LinearLayout permissionItem14;

  @NonNull
  public final LinearLayout permissionItem15;

  @NonNull
  public final LinearLayout permissionItem16;

  @NonNull
  public final LinearLayout permissionItem17;

  @NonNull
  public final LinearLayout permissionItem18;

  @NonNull
  public final LinearLayout permissionItem19;

  @NonNull
  public final LinearLayout permissionItem20;

  @NonNull
  public final LinearLayout permissionItem21;

  @NonNull
  public final LinearLayout permissionItem22;

  @NonNull
  public final LinearLayout permissionItem23;

  @NonNull
  public final LinearLayout permissionItem24;

  @NonNull
  public final LinearLayout permissionItem25;

  @NonNull
  public final LinearLayout permissionItem26;

  @NonNull
  public final LinearLayout permissionItem27;

  @NonNull
  public final LinearLayout permissionItem28;

  @NonNull
  public final LinearLayout permissionItem29;

  @NonNull
  public final LinearLayout permissionItem30;

  @NonNull
  public final LinearLayout permissionItem31;

  @NonNull
  public final LinearLayout permissionItem32;

  @NonNull
  public final LinearLayout permissionItem33;

  @NonNull
  public final LinearLayout permissionItem34;

  @NonNull
  public final LinearLayout permissionItem35;

  @NonNull
  public final LinearLayout permissionItem36;

  @NonNull
  public final LinearLayout permissionItem37;

  @NonNull
  public final LinearLayout permissionItem38;

  @NonNull
  public final LinearLayout permissionItem39;

  @NonNull
  public final LinearLayout permissionItem40;

  @NonNull
  public final LinearLayout permissionItem41;

  @NonNull
  public final LinearLayout permissionItem42;

  @NonNull
  public final LinearLayout permissionItem43;

  /**
   * Holds a nested binding rather than a view. bind finds the child as a plain View and hands it
   * to the nested class's own bind, so the views inside it are reached through this object.
   */
  @NonNull
  public final FirstRowViewPermissionBinding firstRowPermission;

  /**
   * Fields follow the order of the constructor parameters and of the lookups in bind rather than
   * being grouped by type, which is why iconImage3 and iconImage4 come after the option layouts.
   * Keeping the three orders aligned makes it easy to check that each argument lands in the right
   * field.
   */
  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  /**
   * First of seven required option layouts. They are LinearLayouts like the permission rows, but
   * bind looks them up after the nested binding and the first two icons.
   */
  @NonNull
  public final LinearLayout optionLayout1;

  @NonNull
  public final LinearLayout optionLayout2;

  @NonNull
  public final LinearLayout optionLayout3;

  @NonNull
  public final LinearLayout optionLayout4;

  @NonNull
  public final LinearLayout optionLayout5;

  @NonNull
  public final LinearLayout optionLayout6;

  @NonNull
  public final LinearLayout optionLayout7;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  /**
   * First of five required text views, the last group bind looks up. A missing one is only
   * detected after all fifty-five earlier lookups have succeeded.
   */
  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  /**
   * Private, so the only way to get an instance is through bind, which checks every lookup for
   * null before calling it. It takes sixty-one arguments by position and many share the type
   * LinearLayout, so swapping two of them at the call site still compiles but binds the wrong view
   * to a field.
   */
  private ActivityCdoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout permissionItem1, @NonNull LinearLayout permissionItem2,
      @NonNull LinearLayout permissionItem3, @NonNull LinearLayout permissionItem4,
      @NonNull LinearLayout permissionItem5, @NonNull LinearLayout permissionItem6,
      @NonNull LinearLayout permissionItem7, @NonNull LinearLayout permissionItem8,
      @NonNull LinearLayout permissionItem9, @NonNull LinearLayout permissionItem10,
      @NonNull LinearLayout permissionItem11, @NonNull LinearLayout permissionItem12,
      @NonNull LinearLayout permissionItem13, @NonNull LinearLayout permissionItem14,
      @NonNull LinearLayout permissionItem15, @NonNull LinearLayout permissionItem16,
      @NonNull LinearLayout permissionItem17, @NonNull LinearLayout permissionItem18,
      @NonNull LinearLayout permissionItem19, @NonNull LinearLayout permissionItem20,
      @NonNull LinearLayout permissionItem21, @NonNull LinearLayout permissionItem22,
      @NonNull LinearLayout permissionItem23, @NonNull LinearLayout permissionItem24,
      @NonNull LinearLayout permissionItem25, @NonNull LinearLayout permissionItem26,
      @NonNull LinearLayout permissionItem27, @NonNull LinearLayout permissionItem28,
      @NonNull LinearLayout permissionItem29, @NonNull LinearLayout permissionItem30,
      @NonNull LinearLayout permissionItem31, @NonNull LinearLayout permissionItem32,
      @NonNull LinearLayout permissionItem33, @NonNull LinearLayout permissionItem34,
      @NonNull LinearLayout permissionItem35, @NonNull LinearLayout permissionItem36,
      @NonNull LinearLayout permissionItem37, @NonNull LinearLayout permissionItem38,
      @NonNull LinearLayout permissionItem39, @NonNull LinearLayout permissionItem40,
      @NonNull LinearLayout permissionItem41, @NonNull LinearLayout permissionItem42,
      @NonNull LinearLayout permissionItem43,
      @NonNull FirstRowViewPermissionBinding firstRowPermission,
      @NonNull ImageView iconImage1, @NonNull ImageView iconImage2,
      @NonNull LinearLayout optionLayout1, @NonNull LinearLayout optionLayout2,
      @NonNull LinearLayout optionLayout3, @NonNull LinearLayout optionLayout4,
      @NonNull LinearLayout optionLayout5, @NonNull LinearLayout optionLayout6,
      @NonNull LinearLayout optionLayout7, @NonNull ImageView iconImage3,
      @NonNull ImageView iconImage4, @NonNull TextView labelText1,
      @NonNull TextView labelText2, @NonNull TextView labelText3, @NonNull TextView labelText4,
      @NonNull TextView labelText5) {
    // Each argument is assigned as given with no check here; the non-null guarantee comes entirely
    // from bind.
    this.rootView = rootView;
    this.permissionItem1 = permissionItem1;
    this.permissionItem2 = permissionItem2;
    this.permissionItem3 = permissionItem3;
    this.permissionItem4 = permissionItem4;
    this.permissionItem5 = permissionItem5;
    this.permissionItem6 = permissionItem6;
    this.permissionItem7 = permissionItem7;
    this.permissionItem8 = permissionItem8;
    this.permissionItem9 = permissionItem9;
    this.permissionItem10 = permissionItem10;
    this.permissionItem11 = permissionItem11;
    this.permissionItem12 = permissionItem12;
    this.permissionItem13 = permissionItem13;
    this.permissionItem14 = permissionItem14;
    this.permissionItem15 = permissionItem15;
    this.permissionItem16 = permissionItem16;
    this.permissionItem17 = permissionItem17;
    this.permissionItem18 = permissionItem18;
    this.permissionItem19 = permissionItem19;
    this.permissionItem20 = permissionItem20;
    this.permissionItem21 = permissionItem21;
    this.permissionItem22 = permissionItem22;
    this.permissionItem23 = permissionItem23;
    this.permissionItem24 = permissionItem24;
    this.permissionItem25 = permissionItem25;
    this.permissionItem26 = permissionItem26;
    this.permissionItem27 = permissionItem27;
    this.permissionItem28 = permissionItem28;
    this.permissionItem29 = permissionItem29;
    this.permissionItem30 = permissionItem30;
    this.permissionItem31 = permissionItem31;
    this.permissionItem32 = permissionItem32;
    this.permissionItem33 = permissionItem33;
    this.permissionItem34 = permissionItem34;
    this.permissionItem35 = permissionItem35;
    this.permissionItem36 = permissionItem36;
    this.permissionItem37 = permissionItem37;
    this.permissionItem38 = permissionItem38;
    this.permissionItem39 = permissionItem39;
    this.permissionItem40 = permissionItem40;
    this.permissionItem41 = permissionItem41;
    this.permissionItem42 = permissionItem42;
    this.permissionItem43 = permissionItem43;
    this.firstRowPermission = firstRowPermission;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.optionLayout1 = optionLayout1;
    this.optionLayout2 = optionLayout2;
    this.optionLayout3 = optionLayout3;
    this.optionLayout4 = optionLayout4;
    this.optionLayout5 = optionLayout5;
    this.optionLayout6 = optionLayout6;
    this.optionLayout7 = optionLayout7;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout. It returns the exact
   * object passed to bind, which after inflate is the inflated layout itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the layout is inflated without parent
   * layout parameters and the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivityCdoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Runs three steps in order: inflate, attach if asked, then bind. Because bind runs after
   * addView, a root attached here is already in parent when a missing view is reported.
   */
  @NonNull
  public static ActivityCdoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return parent
    // instead of the new layout, and bind would then search and cast the wrong view. When parent
    // is non-null it still supplies layout parameters for the inflated root.
    View root = inflater.inflate(R.layout.d, parent, false);
    // parent is Nullable but must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException. The one-argument overload always passes false, so it never reaches
    // this line.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the freshly inflated root, not parent, whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a fully populated binding, or throws
   * on the first view that is absent. rootView must be a LinearLayout, since it is cast to one
   * when the binding is built.
   */
  @NonNull
  public static ActivityCdoPermissionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The code after the block reads it to name the missing view.
    int id;
    // The labeled block gives a single exit for every failure. Success returns from inside the
    // block, and any break jumps past that return to the throw below, so the statements after the
    // block run only when a view is missing.
    missingId: {
      id = R.id.o;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is assigned to the declared type, so a view of another class under this
      // id fails with ClassCastException rather than producing a null.
      LinearLayout permissionItem1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem1 == null) {
        break missingId;
      }

      // Each block repeats the same pattern: assign id, look up, break on null. Assigning id
      // before the lookup keeps the failure message accurate. For example, if the first forty-one
      // lookups succeed and the forty-second id is absent, id holds that forty-second id when the
      // break runs, and no later lookup happens.
      id = R.id.R;
      LinearLayout permissionItem2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem2 == null) {
        break missingId;
      }

      id = R.id.S;
      LinearLayout permissionItem3 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem3 == null) {
        break missingId;
      }

      id = R.id.T;
      LinearLayout permissionItem4 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem4 == null) {
        break missingId;
      }

      id = R.id.U;
      LinearLayout permissionItem5 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem5 == null) {
        break missingId;
      }

      id = R.id.V;
      LinearLayout permissionItem6 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem6 == null) {
        break missingId;
      }

      id = R.id.W;
      LinearLayout permissionItem7 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem7 == null) {
        break missingId;
      }

      id = R.id.X;
      LinearLayout permissionItem8 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem8 == null) {
        break missingId;
      }

      id = R.id.Y;
      LinearLayout permissionItem9 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem9 == null) {
        break missingId;
      }

      id = R.id.Z;
      LinearLayout permissionItem10 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem10 == null) {
        break missingId;
      }

      id = R.id.a0;
      LinearLayout permissionItem11 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem11 == null) {
        break missingId;
      }

      id = R.id.b0;
      LinearLayout permissionItem12 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem12 == null) {
        break missingId;
      }

      id = R.id.c0;
      LinearLayout permissionItem13 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem13 == null) {
        break missingId;
      }

      id = R.id.d0;
      LinearLayout permissionItem14 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem14 == null) {
        break missingId;
      }

      id = R.id.e0;
      LinearLayout permissionItem15 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem15 == null) {
        break missingId;
      }

      id = R.id.f0;
      LinearLayout permissionItem16 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem16 == null) {
        break missingId;
      }

      id = R.id.g0;
      LinearLayout permissionItem17 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem17 == null) {
        break missingId;
      }

      id = R.id.h0;
      LinearLayout permissionItem18 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem18 == null) {
        break missingId;
      }

      id = R.id.i0;
      LinearLayout permissionItem19 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem19 == null) {
        break missingId;
      }

      id = R.id.j0;
      LinearLayout permissionItem20 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem20 == null) {
        break missingId;
      }

      id = R.id.k0;
      LinearLayout permissionItem21 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem21 == null) {
        break missingId;
      }

      id = R.id.l0;
      LinearLayout permissionItem22 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem22 == null) {
        break missingId;
      }

      id = R.id.m0;
      LinearLayout permissionItem23 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem23 == null) {
        break missingId;
      }

      id = R.id.n0;
      LinearLayout permissionItem24 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem24 == null) {
        break missingId;
      }

      id = R.id.o0;
      LinearLayout permissionItem25 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem25 == null) {
        break missingId;
      }

      id = R.id.p0;
      LinearLayout permissionItem26 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem26 == null) {
        break missingId;
      }

      id = R.id.q0;
      LinearLayout permissionItem27 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem27 == null) {
        break missingId;
      }

      id = R.id.r0;
      LinearLayout permissionItem28 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem28 == null) {
        break missingId;
      }

      id = R.id.s0;
      LinearLayout permissionItem29 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem29 == null) {
        break missingId;
      }

      id = R.id.t0;
      LinearLayout permissionItem30 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem30 == null) {
        break missingId;
      }

      id = R.id.u0;
      LinearLayout permissionItem31 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem31 == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout permissionItem32 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem32 == null) {
        break missingId;
      }

      id = R.id.w0;
      LinearLayout permissionItem33 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem33 == null) {
        break missingId;
      }

      id = R.id.x0;
      LinearLayout permissionItem34 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem34 == null) {
        break missingId;
      }

      id = R.id.y0;
      LinearLayout permissionItem35 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem35 == null) {
        break missingId;
      }

      id = R.id.z0;
      LinearLayout permissionItem36 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem36 == null) {
        break missingId;
      }

      id = R.id.A0;
      LinearLayout permissionItem37 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem37 == null) {
        break missingId;
      }

      id = R.id.B0;
      LinearLayout permissionItem38 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem38 == null) {
        break missingId;
      }

      id = R.id.C0;
      LinearLayout permissionItem39 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem39 == null) {
        break missingId;
      }

      id = R.id.D0;
      LinearLayout permissionItem40 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem40 == null) {
        break missingId;
      }

      id = R.id.E0;
      LinearLayout permissionItem41 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem41 == null) {
        break missingId;
      }

      id = R.id.F0;
      LinearLayout permissionItem42 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem42 == null) {
        break missingId;
      }

      id = R.id.G0;
      LinearLayout permissionItem43 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem43 == null) {
        break missingId;
      }

      // Typed as plain View because FirstRowViewPermissionBinding.bind takes a View. It is
      // null-checked here like the other lookups before being passed on.
      id = R.id.Z1;
      View firstRowPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (firstRowPermissionView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Any
      // exception thrown inside it propagates straight out of this bind and skips the missing-id
      // message below.
      FirstRowViewPermissionBinding firstRowPermission =
          FirstRowViewPermissionBinding.bind(firstRowPermissionView);

      // From here on the types vary between ImageView, LinearLayout and TextView, but every lookup
      // still writes the shared id variable first and uses the same break.
      id = R.id.n5;
      ImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.q5;
      ImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      // Seven option layouts are looked up in a row. As with the permission rows, their ids are
      // used only to find the views and are not stored in the binding.
      id = R.id.qa;
      LinearLayout optionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout1 == null) {
        break missingId;
      }

      id = R.id.ra;
      LinearLayout optionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout2 == null) {
        break missingId;
      }

      id = R.id.sa;
      LinearLayout optionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout3 == null) {
        break missingId;
      }

      id = R.id.ta;
      LinearLayout optionLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout4 == null) {
        break missingId;
      }

      id = R.id.ua;
      LinearLayout optionLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout5 == null) {
        break missingId;
      }

      id = R.id.va;
      LinearLayout optionLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout6 == null) {
        break missingId;
      }

      id = R.id.nc;
      LinearLayout optionLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout7 == null) {
        break missingId;
      }

      id = R.id.zc;
      ImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.Bc;
      ImageView iconImage4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.Dc;
      TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.Tc;
      TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.Uc;
      TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.dd;
      TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all sixty lookups succeeded and the nested binding
      // was built, so the return below receives only non-null values.
      id = R.id.ed;
      TextView labelText5 = ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups. A root of another type
      // therefore fails with ClassCastException, not the missing-view error.
      return new ActivityCdoPermissionBinding((LinearLayout) rootView, permissionItem1,
          permissionItem2, permissionItem3, permissionItem4, permissionItem5, permissionItem6,
          permissionItem7, permissionItem8, permissionItem9, permissionItem10, permissionItem11,
          permissionItem12, permissionItem13, permissionItem14, permissionItem15,
          permissionItem16, permissionItem17, permissionItem18, permissionItem19,
          permissionItem20, permissionItem21, permissionItem22, permissionItem23,
          permissionItem24, permissionItem25, permissionItem26, permissionItem27,
          permissionItem28, permissionItem29, permissionItem30, permissionItem31,
          permissionItem32, permissionItem33, permissionItem34, permissionItem35,
          permissionItem36, permissionItem37, permissionItem38, permissionItem39,
          permissionItem40, permissionItem41, permissionItem42, permissionItem43,
          firstRowPermission, iconImage1, iconImage2, optionLayout1, optionLayout2,
          optionLayout3, optionLayout4, optionLayout5, optionLayout6, optionLayout7, iconImage3,
          iconImage4, labelText1, labelText2, labelText3, labelText4, labelText5);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the view in the layout rather than giving
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. For example, a missing id
    // named pkg:id/x produces "Missing required view with ID: pkg:id/x".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
