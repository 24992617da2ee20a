// Stand-in for Play in-app updates' flow kinds.
package com.google.android.play.core.install.model;

public class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;
}
