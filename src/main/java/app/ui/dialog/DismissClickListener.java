/*
 * Click listener that only dismisses the holder's dialog; it does nothing if no dialog was created
 * yet.
 */
package app.ui.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

	public final CustomDialogBuilder dialogHolder;

	public DismissClickListener(CustomDialogBuilder dialogHolder) {
		this.dialogHolder = dialogHolder;
	}

	@Override
	public void onClick(View view) {
		dialogHolder.dismiss();
	}

}
