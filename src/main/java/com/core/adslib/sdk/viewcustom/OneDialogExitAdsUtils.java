/*
 * Builds an exit-confirmation AlertDialog around a custom layout that can host a native ad, then
 * either shows it or finishes the activity straight away. The constructor does all the setup: it
 * inflates the view, sets the title, loads the ad if flags allow, wires the Exit and Cancel
 * buttons and creates the dialog. showDialog is the only later entry point, and it reads the
 * exit-dialog flag at call time rather than at construction.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.adslib.R;

public class OneDialogExitAdsUtils {

    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;
    private AppCompatActivity mContext;
    private OneNativeContainer nativeContainer;
    private TextView textViewTitle;
    private Lifecycle mLifecycle;

    /**
     * A null or empty title leaves whatever text the layout already gives the title view.
     */
    public OneDialogExitAdsUtils(AppCompatActivity context, Lifecycle lifecycle, String title) {

        mContext = context;
        mLifecycle = lifecycle;

        mBuilder = new AlertDialog.Builder(mContext, R.style.b);
        LayoutInflater inflater = mContext.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.g, null);
        nativeContainer = dialogView.findViewById(R.id.dialog_container_native);
        textViewTitle = dialogView.findViewById(R.id.dialog_title);
        if (title != null && !title.isEmpty())
            textViewTitle.setText(title);

        mBuilder.setView(dialogView);

        // The native ad loads only when the exit-ads flag is on and no in-app purchase is
        // recorded; otherwise the container stays as inflated.
        if(AdsTestUtils.getIs_show_exit_ads(mContext) && !AdsTestUtils.isInAppPurchase(mContext)) {
            new AdManager(mContext, mLifecycle,"DialogExit").initNativeExitHome(nativeContainer, R.layout.f);
        }

        mBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismissing first and finishing after 300 ms lets the dialog close before the
                // activity goes; the no-argument Handler posts to the looper of the clicking
                // thread, the UI thread here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContext.finish();
                    }
                }, 300);
            }
        });

        mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        mAlertDialog = mBuilder.create();
        // Not cancelable, so back presses and outside touches do nothing and the user must choose
        // a button.
        mAlertDialog.setCancelable(false);
    }

    /**
     * When the flag is off the activity finishes with no prompt; any exception, such as show
     * failing on a window that is gone, is printed and swallowed.
     */
    public void showDialog() {
        try {
            if(AdsTestUtils.getIs_show_exit_dlg(mContext)) {
                if (mAlertDialog != null)
                    mAlertDialog.show();
            } else {
                mContext.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
