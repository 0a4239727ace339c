/*
 * Strips every character other than ASCII letters and digits from the EditText as the user types,
 * and shows a toast whenever something was removed.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ixleto.preread.app.common.ToastUtils;

import java.util.regex.Pattern;

public class AlphanumericWatcher implements TextWatcher {

    public EditText editText;

    public AlphanumericWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        String result = editText.getText().toString();

        String all = result.toString();
        String trim = Pattern.compile("[^a-zA-Z0-9]").matcher(all).replaceAll("").trim();
        // Writing the cleaned text back fires onTextChanged again, but that second pass finds
        // nothing to strip, so the loop stops. The cursor is then moved to the end. For example,
        // "ab#1" becomes "ab1".
        if (!result.equals(trim)) {
            ToastUtils.show("不能包含符号，已为您去掉符号！");
            editText.setText(trim);
            editText.setSelection(trim.length());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
