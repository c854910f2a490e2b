/*
 * A search bar with a search icon, an edit field and a cancel label. A search starts from either
 * the icon or the keyboard's search action, and both hand the text to OnCall.search; the cancel
 * label calls OnCall.cancel. The two search paths differ. The icon path rejects empty text with a
 * toast and passes the text untrimmed. The keyboard path trims it and forwards even an empty
 * string.
 */
package com.lc.fenxiaoshangcheng.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.fenrilio.helper.util.UtilToast;

public class SearchBar extends LinearLayout {

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.search_bar, this, true);

        ivSearch = (ImageView) findViewById(R.id.iv_search);
        etContent = (EditText) findViewById(R.id.et_content);
        cancelTv = (TextView) findViewById(R.id.tv_cancel);

        ivSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString();
                // Only zero-length text is rejected here. Input made only of spaces passes this
                // check and reaches search untrimmed.
                if (TextUtils.isEmpty(content)) {
                    UtilToast.show("请输入关键字");
                } else {
                    if (call != null) {
                        call.search(content);
                    }
                }
            }
        });

        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call != null) {
                    call.cancel();
                }
            }
        });

        // IME_ACTION_SEARCH makes the soft keyboard offer a search action. The listener below
        // matches that action by its id.
        etContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The action id covers the soft keyboard's search action, and the key code covers
                // a hardware search key. keyEvent can be null when no key triggered the action,
                // hence the null check. Returning true consumes the action even when no listener
                // is set; other actions return false so default handling continues.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    if (call != null) {
                        call.search(etContent.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private ImageView ivSearch;
    private EditText etContent;
    private TextView cancelTv;

    private OnCall call;

    public void setOnCall(OnCall call) {
        this.call = call;
    }


    public interface OnCall {

        void search(String content);

        void cancel();
    }
}
