// Stand-in for the class of the same name in com.zyao89:zloading, which no registry here serves.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner in the loading colour above the hint text, on the background colour. Every type
 * shows the same spinner at the platform's speed.
 */
public class ZLoadingDialog extends Dialog {

    private final LinearLayout layout;
    private final ProgressBar progress;
    private final TextView hint;

    public ZLoadingDialog(Context context) {
        super(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        hint = new TextView(context);
        layout.addView(progress);
        layout.addView(hint);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        progress.setIndeterminateTintList(ColorStateList.valueOf(color));
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hint.setText(text);
        return this;
    }

    public ZLoadingDialog setHintTextSize(float dp) {
        hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        hint.setTextColor(color);
        return this;
    }

    public ZLoadingDialog setDurationTime(double percent) {
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        layout.setBackgroundColor(color);
        return this;
    }
}
