/*
 * Counts down a resend delay on a TextView. While it runs, the view stays unclickable with a grey
 * label showing the seconds left; when it ends, the text, color and clickability are restored.
 * start() must be called to begin.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.ixleto.preread.R;

public class SmsCodeTimer extends CountDownTimer {
    public TextView textView;
    public Context context;

    public SmsCodeTimer(TextView textView, Context context, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color057BFF));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Shows whole seconds left, truncated, so 59500 ms shows 59.
        String s = millisUntilFinished / 1000 + "秒后可重新发送";
        textView.setText(s);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color979799));
    }

}
