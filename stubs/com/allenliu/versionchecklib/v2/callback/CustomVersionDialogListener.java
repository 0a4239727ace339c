/*
 * Stand-in for AllenVersionChecker's CustomVersionDialogListener (com.allenliu.versionchecklib):
 * makes the dialog that offers the new version.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
