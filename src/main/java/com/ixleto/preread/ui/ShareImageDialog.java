/*
 * Dialog subclass whose only constructor takes no arguments and passes null to Dialog.
 */
package com.ixleto.preread.ui;

import android.app.Dialog;

public class ShareImageDialog extends Dialog {

    protected ShareImageDialog() {
        super(null);
    }

}
