// Stand-in for the Qonversion SDK's configuration (not served): project key and launch mode.
package com.qonversion.android.sdk;

import android.content.Context;

import com.qonversion.android.sdk.dto.QLaunchMode;

public class QonversionConfig {
    final String projectKey;
    final QLaunchMode launchMode;

    private QonversionConfig(String projectKey, QLaunchMode launchMode) {
        this.projectKey = projectKey;
        this.launchMode = launchMode;
    }

    public static class Builder {
        private final String projectKey;
        private final QLaunchMode launchMode;

        /**
         * The context is dropped here, unlike in the Qonversion SDK's builder.
         */
        public Builder(Context context, String projectKey, QLaunchMode launchMode) {
            this.projectKey = projectKey;
            this.launchMode = launchMode;
        }

        public QonversionConfig build() {
            return new QonversionConfig(projectKey, launchMode);
        }
    }
}
