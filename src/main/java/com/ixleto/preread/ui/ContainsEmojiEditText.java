/*
 * An EditText that checks each edit and rolls back to the earlier text when a two-character
 * insertion contains a char outside the accepted ranges, and that deletes chars in 0x4E00–0x9FFF
 * after every change. beforeTextChanged snapshots the text, onTextChanged decides whether to
 * restore it, and afterTextChanged does the deletion. The ignoreChange flag lets the restoring
 * setText pass through the watcher without being checked or re-snapshotted. Every constructor
 * installs the watcher.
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
public class ContainsEmojiEditText extends EditText {

    public Context context;
    /**
     * Set just before the restoring setText and cleared by the first onTextChanged that follows,
     * so that pass is skipped.
     */
    public boolean ignoreChange;
    /**
     * Text as it was before the current edit; setText puts it back when an insertion is rejected.
     */
    public String previousText;
    public int savedSelection;


    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addEmojiFilter();
    }

    public final void addEmojiFilter(){
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreChange) {
                    ignoreChange = false;
                    return;
                }
                // Only a net growth of exactly two chars is examined. The slice runs from
                // start+before to start+count, which is the last two chars of the new run; for
                // example, start 3, before 0 and count 2 give chars 3 and 4.
                if((count - before) == 2){
                char[] source = s.subSequence(before + start, start + count).toString().toCharArray();
                int  length = source.length;
                boolean canInput = false;
                for (int i = 0; i < length; i++) {
                    // A Java char never exceeds 0xFFFF, so the last range cannot match, and
                    // surrogate halves 0xD800–0xDFFF fall outside every range and set canInput.
                    char codePoint = source[i];
                    // Characters outside these ranges are treated as emoji
                    if ((codePoint == 0x0000) || (codePoint == 0x0009) || (codePoint == 0x000A)
                            || (codePoint == 0x000D)
                            || ((codePoint >= 0x0020) && (codePoint <= 0xD7FF))
                            || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                            || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF))) {
                    } else {
                        canInput = true;
                    }
                }
                if (canInput) {
                    ignoreChange = true;
                    Toast.makeText(context, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                   // This setText re-enters the watcher, where ignoreChange makes it skip. The
                   // cursor then goes to the end because savedSelection is not applied here.
                   ContainsEmojiEditText.this.setText(previousText);
                   Editable editable = ContainsEmojiEditText.this.getText();
                    if(editable instanceof Spannable){
                        Spannable spannable = (Spannable)editable;
                        Selection.setSelection(spannable, editable.length());

                    }

                    return;
                }
           }
        }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Skipped during the restoring setText so the snapshot is not replaced by the
                // rejected text.
                if (!ignoreChange) {
                    savedSelection = getSelectionEnd();
                    previousText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each delete edits the buffer in place and fires the watcher again.
                if(s.length()>0){
                    for(int i = 0;i<s.length();i++){
                        char source  = s.charAt(i);
                        if((source >=0x4E00)&& (source <=0X9FFF)){
                            s.delete(i,i+1);
                        }
                    }
                }

            }
        });

    }
}
