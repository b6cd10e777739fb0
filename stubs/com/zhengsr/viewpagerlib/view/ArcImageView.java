// Stand-in for the view of the same name in the viewpagerlib (com.zhengsr), which no registry here serves.
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ArcImageView extends ImageView {

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
