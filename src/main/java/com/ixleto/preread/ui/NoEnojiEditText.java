/*
 * Blocks emoji input in a text field: before each edit it snapshots the current text, and after an
 * edit that grows the text by exactly two chars it scans those chars for UTF-16 surrogates. On a
 * hit it shows a toast and puts the snapshot back. The ignoreChange flag lets that restore pass
 * through the same watcher without being saved or scanned.
 */
package com.ixleto.preread.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

@SuppressLint("AppCompatCustomView")
public class NoEnojiEditText extends EditText {


    //上一次光标位置
    public int savedSelection;
    //上一次输入文本
    public String previousText;
    //是否取消处理输入文字（退出表情文字）
    public boolean ignoreChange;

    /**
     * Used for the toast raised inside the watcher; each constructor sets it before
     * setupTextWatcher runs, so it is never null when the watcher fires.
     */
    public Context context;

    public NoEnojiEditText(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        setupTextWatcher();
    }

    public NoEnojiEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setupTextWatcher();
    }
    public NoEnojiEditText(final Context context) {
        super(context);
        this.context=context;
        setupTextWatcher();
    }

    /**
     * Being final, it cannot be overridden, which matters because all three constructors call it;
     * each constructor attaches exactly one watcher.
     */
    public final void setupTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // During a restore the snapshot is left alone, so previousText keeps the text from
                // before the rejected input rather than the text containing it.
                if (!ignoreChange) {
                    savedSelection = getSelectionEnd();//保存最后一个字的ending位置
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!ignoreChange) {
                    // Net growth of the edit: typing one character outside the Basic Multilingual
                    // Plane adds a surrogate pair (before 0, count 2), giving 2; edits of any
                    // other net length are never scanned.
                    int inputLength = count - before;
                    if (2 == inputLength) {
                        // Takes the last two inserted chars; for a plain insert at offset 5 (start
                        // 5, before 0, count 2) this is [5, 7). A two-char paste such as "ab" also
                        // lands here but passes the scan.
                        String codeStr = s.subSequence(before + start, start + count).toString();
                        boolean isEmojiCharacter = false;
                        for (int i = 0, length = codeStr.length(); i < length; i++) {
                            // Each char is a single UTF-16 unit, so the tests below fail for
                            // surrogate halves 0xD800 to 0xDFFF, for most control chars below 0x20
                            // and for 0xFFFE and 0xFFFF.
                            char codePoint = codeStr.charAt(i);
                            // 如果不能匹配,则该字符是Emoji表情
                            if (!((codePoint == 0x0) ||
                                    (codePoint == 0x9) ||
                                    (codePoint == 0xA) ||
                                    (codePoint == 0xD) ||
                                    ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                                    ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                                    ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)))) {
                                isEmojiCharacter = true;
                                break;
                            }
                        }
                        //匹配到不支持emoji
                        if (isEmojiCharacter) {
                            // Set before setText so the nested watcher calls made by the restore
                            // skip both the snapshot and the scan; the else branch below clears it
                            // again.
                            ignoreChange = true;
                            Toast.makeText(context, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            //截取之前保存内容
                            setText(previousText);
                            // The cursor is placed at the end of the restored text, not at
                            // savedSelection.
                            Editable editable = getText();
                            //设置光标位置
                            if (editable instanceof Spannable) {
                                Selection.setSelection(editable, editable.length());// 设置光标
                            }

                        }

                    }
                } else {
                    // Reached from the onTextChanged call that the restoring setText triggers;
                    // clearing the flag here lets the next real edit be checked.
                    ignoreChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
    }
}
