// Stand-in for the type of the same name in the viewpagerlib (com.zhengsr), which no registry here serves.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

/** Fills the view of one BannerViewPager page with its item. */
public interface PageHelperListener<T> {
    void bindView(View view, T data, int position);
}
