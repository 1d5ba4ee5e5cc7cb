// Stand-in for the permissions library's handler: told whether the asked permissions were granted.
package com.nabinbhandari.android.permissions;

import android.content.Context;

public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, String[] permissions) {
    }
}
