/*
 * Centered two-button dialog put together by its Builder. setTitle, setLeft and setRight store the
 * texts and listeners, and create inflates the layout, fills in the three texts, wires the two
 * buttons and stretches the window to full width. A button whose listener is null does nothing
 * when tapped, and does not even close the dialog. With a listener set, the dialog closes before
 * the listener runs.
 */
package com.lc.fenxiaoshangcheng.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.fenrilio.helper.dialog.AppDialog;

public class TalkDialog extends AppDialog {
    /**
     * Uses the shared Dialog style; its content comes only from Builder.create.
     */
    public TalkDialog(Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Holds the settings until create is called; each setter returns the builder so calls can be
     * chained.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String left;
        private OnLeftListener leftListener;
        private String right;
        private OnRightListener rightListener;

        public Builder(Context context) {
            this.context = context;

        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLeft(String left, OnLeftListener leftListener) {
            this.left = left;
            this.leftListener = leftListener;
            return this;
        }

        public Builder setRight(String right, OnRightListener rightListener) {
            this.right = right;
            this.rightListener = rightListener;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values. Texts that were never
         * set are passed as null and show as empty.
         */
        public TalkDialog create() {
            final TalkDialog dialog = new TalkDialog(context);
            dialog.setContentView(R.layout.dialog_talk);
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_left)).setText(left);
            ((TextView) dialog.findViewById(R.id.tv_right)).setText(right);
            dialog.findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (leftListener != null) {
                        dialog.dismiss();
                        leftListener.onLeft();
                    }
                }
            });
            dialog.findViewById(R.id.rl_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rightListener != null) {
                        dialog.dismiss();
                        rightListener.onRight();
                    }
                }
            });
            // The window attributes are applied after the content is set; full width and
            // wrap-content height let the layout decide how tall the dialog is.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }

        public interface OnLeftListener {
            void onLeft();
        }

        public interface OnRightListener {
            void onRight();
        }
    }
}
