// Stand-in for Play in-app updates' install states.
package com.google.android.play.core.install.model;

public class InstallStatus {
    public static final int UNKNOWN = 0;
    public static final int DOWNLOADED = 11;
}
