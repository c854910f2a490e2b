/*
 * Collects a feedback text and submits it. A text watcher strips spaces as they are typed and
 * keeps a live count against 100. Submitting sends the trimmed text when it is not empty, calls
 * f() on code 200, and otherwise shows the server message.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.conn.FeedBackAsy;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_limit)
    TextView tvLimit;

    @Override
    protected int layoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        setTitle("意见反馈");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Removes every space. For example, typing a space after "a" in "ab" gives "a b"
                // with i=1; splitting yields "a" and "b", the field is reset to "ab" and the
                // cursor goes back to 1. Because setText fires this watcher again with text that
                // has no spaces, the second pass changes nothing.
                if (charSequence.toString().contains(" ")) {
                    String[] s = charSequence.toString()
                            .split(" ");
                    String str = "";
                    for (int j = 0; j < s.length; j++) {
                        str += s[j];
                    }
                    etContent.setText(str);
                    etContent.setSelection(i);
                    UtilToast.show("不得输入空格");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows the count against 100; nothing here blocks longer input.
                tvLimit.setText(editable.length() + "/100");
            }
        });
    }

    @OnClick(R.id.tv_register)
    public void click() {
        // Trimmed, so input of only whitespace counts as empty and shows the hint.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UtilToast.show(etContent.getHint());
        } else {
            feedBackAsy.content = content;
            feedBackAsy.execute();
        }
    }

    private FeedBackAsy feedBackAsy = new FeedBackAsy(new AsyCallBack<FeedBackAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, FeedBackAsy.Info info) throws Exception {
            if (info.code == 200) {
                f();
            }else {
                UtilToast.show(info.message);
            }
        }
    });
}
