// Stand-in for the ads library's (com.core.adslib) splash base activity. With no app-open ad to
// wait for, initSplashView runs the progress bar to its end and then opens the main activity named
// to the AppOpenManager (read at that moment, so onCreate may still set it) and finishes.
package com.core.adslib.sdk.openbeta;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class SplashBaseActivity extends AppCompatActivity {
    private static final int STEP = 10;
    private static final long STEP_MS = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void initSplashView(ProgressBar progressBar) {
        progressBar.setProgress(0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) return;
                int progress = progressBar.getProgress() + STEP;
                progressBar.setProgress(progress);
                if (progress < progressBar.getMax()) {
                    handler.postDelayed(this, STEP_MS);
                } else {
                    openMain();
                }
            }
        }, STEP_MS);
    }

    private void openMain() {
        Class<?> main = BaseOpenApplication.getAppOpenManager().getMainActivityName();
        // The main screen gets the extras this screen was started with (a widget tap's day or event).
        if (main != null) startActivity(new Intent(this, main).putExtras(getIntent()));
        finish();
    }
}
