/*
 * Works like DismissAfterClickListener: the optional wrapped listener runs first, then the
 * holder's dismiss, which runs even without a listener.
 */
package app.ui.dialog;

import android.view.View;

public class DismissOnClickListener implements View.OnClickListener {

	public final CustomDialogBuilder dialogHolder;
	public final View.OnClickListener listener;

	public DismissOnClickListener(CustomDialogBuilder dialogHolder, View.OnClickListener listener) {
		this.dialogHolder = dialogHolder;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			listener.onClick(view);
		}
		dialogHolder.dismiss();
	}

}
