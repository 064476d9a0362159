// Stand-in for material-dialogs (not served as a jar here): a dialog with a title, a content text, a
// horizontal progress bar counting to its maximum and a positive button. incrementProgress may be called
// from any thread, setContent only from the UI thread.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    private final TextView mContent;
    private final ProgressBar mProgress;
    private final TextView mProgressCount;
    private final Button mPositive;

    private MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(20);
        root.addView(title);
        mContent = new TextView(context);
        mContent.setId(android.R.id.message);
        mContent.setText(builder.content);
        mContent.setGravity(builder.contentGravity.gravity);
        mContent.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(mContent);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgress.setIndeterminate(builder.indeterminate);
        mProgress.setMax(builder.max);
        root.addView(mProgress);
        mProgressCount = new TextView(context);
        mProgressCount.setGravity(Gravity.END);
        if (builder.showMinMax) {
            root.addView(mProgressCount);
        }
        mPositive = new Button(context);
        mPositive.setText(builder.positiveText);
        // Clicking never dismisses the dialog here, unlike the library, which closes it after the
        // callback by default.
        mPositive.setOnClickListener(v -> builder.onPositive.onClick(this, DialogAction.POSITIVE));
        root.addView(mPositive);
        setContentView(root);
        setOnCancelListener(builder.cancelListener);
        setOnShowListener(builder.showListener);
    }

    /**
     * The argument is ignored: the positive button is the only one, whatever action is asked for.
     */
    public final Button getActionButton(DialogAction which) {
        return mPositive;
    }

    public final void incrementProgress(int by) {
        mProgress.post(() -> {
            mProgress.incrementProgressBy(by);
            mProgressCount.setText(mProgress.getProgress() + "/" + mProgress.getMax());
        });
    }

    public final void setContent(int contentRes) {
        setContent(getContext().getString(contentRes));
    }

    public final void setContent(CharSequence content) {
        mContent.setText(content);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        GravityEnum contentGravity = GravityEnum.CENTER;
        boolean indeterminate;
        int max;
        boolean showMinMax;
        CharSequence positiveText;
        SingleButtonCallback onPositive;
        DialogInterface.OnCancelListener cancelListener;
        DialogInterface.OnShowListener showListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            contentGravity = gravity;
            return this;
        }

        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            this.indeterminate = indeterminate;
            this.max = max;
            this.showMinMax = showMinMax;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder showListener(DialogInterface.OnShowListener listener) {
            showListener = listener;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
