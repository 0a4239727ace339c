/*
 * Shows and dismisses the loading dialog in response to messages. Message 1 builds and shows the
 * dialog only when none exists. Message 2 dismisses it and drops the reference, so the next 1
 * builds a fresh one. ProgressObserver posts these messages, and the handler runs them on the
 * looper of the thread that created it.
 */
package app.api.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixleto.preread.R;

import app.ui.dialog.LoadingDialog;

public class  LoadingHandler extends Handler {
 public Context context;
 public Cancelable owner;
 public boolean cancelable;
 public LoadingDialog dialog;
 public LoadingHandler(Context context,final Cancelable owner, boolean cancelable) {
  this.context = context;
  this.owner = owner;
  this.cancelable = cancelable;
 }
 @Override
 public void handleMessage(Message msg) {
  switch (msg.what) {
   case 1:
    if (dialog==null) {
     LayoutInflater layoutinflater = LayoutInflater.from(context);
     View contentView = layoutinflater.inflate(R.layout.dialog_loading, null);
     LoadingDialog  mDialog = new LoadingDialog(context, R.style.MyDialogStyle);
     TextView tipTextView=contentView.findViewById(R.id.tipTextView);
          tipTextView.setText("加载中...");
          mDialog.setContentView(contentView);
          mDialog.setCancelable(true);
          mDialog.setCanceledOnTouchOutside(false);
     this.dialog=mDialog;
     // The dialog can always be cancelled with back; this flag only decides whether that cancel
     // also stops the request.
     if (cancelable) {
      dialog.setOnCancelListener(new LoadingCancelListener(this));
     }
     if (!dialog.isShowing())
      dialog.show();
    }
    break;
   case 2:
    if (dialog != null) {
     dialog.dismiss();
     dialog = null;
    }
    break;
  }
 }
}
