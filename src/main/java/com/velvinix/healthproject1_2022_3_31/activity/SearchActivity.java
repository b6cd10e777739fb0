/*
 * Shows search results for the title passed in the launching intent, below a banner carousel.
 * onCreate binds the views, sets the toolbar title and back action, gets the DaoSession and calls
 * initView. initView builds the banner, shows a loading dialog and runs a LIKE query on
 * HealthMoreBean titles. Each outcome is posted to the handler as NORMAL or VIDEO, and VIDEO
 * renders videoBeans through setVideoRecycle, where tapping a row opens ContentActivity with that
 * row's URL.
 */
package com.velvinix.healthproject1_2022_3_31.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.velvinix.health.greendao.gen.DaoSession;
import com.velvinix.health.greendao.gen.HealthMoreBeanDao;
import com.velvinix.healthproject1_2022_3_31.MyApplication;
import com.velvinix.healthproject1_2022_3_31.R;
import com.velvinix.healthproject1_2022_3_31.adapter.VideoMoreRecycleAdapter;
import com.velvinix.healthproject1_2022_3_31.bean.HealthMoreBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.CircleIndicator;
import com.zhengsr.viewpagerlib.view.ArcImageView;
import com.zhengsr.viewpagerlib.view.BannerViewPager;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.bottom_indicator)
    CircleIndicator indicator;
    @BindView(R.id.loop_viewpager_arc)
    BannerViewPager bannerViewPager;
    @BindView(R.id.search_recycle)
    RecyclerView search_recycle;

    LinearLayoutManager linearLayoutManager;
    /**
     * Holds the query results that the VIDEO message renders. initView replaces the list object
     * before posting VIDEO.
     */
    private List<HealthMoreBean> videoBeans = new ArrayList<>();
    /**
     * Built on the first VIDEO render and reused afterwards.
     */
    private VideoMoreRecycleAdapter videoRecycleAdapter;
    /**
     * Search text from the intent's "title" extra. It serves as both the toolbar title and the
     * query term.
     */
    private String title;
    private ZLoadingDialog dialog;
    Unbinder unbinder;
    /**
     * From MyApplication. initView treats a null session as no results.
     */
    DaoSession daoSession;

    static final int NORMAL = 0;
    static final int VIDEO = 2;
    static final int LUNEOS = 3;

    /**
     * The query in initView runs inside onCreate, so these posted messages are handled only after
     * onCreate returns. NORMAL dismisses the loading dialog and shows a no-results toast. VIDEO
     * dismisses it and fills the list from videoBeans.
     */
    Handler handler  = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == NORMAL){

                if (dialog != null){
                    dialog.dismiss();
                }

                Toast.makeText(SearchActivity.this,"未检索到相关内容",Toast.LENGTH_LONG).show();
            }else if (msg.what == VIDEO){

                if (dialog != null){
                    dialog.dismiss();
                }

                setVideoRecycle(videoBeans);

            }

            // Returning false leaves the message unconsumed, so Handler.handleMessage also runs.
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        unbinder = ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true,0.2f)
                .init();

        // Created before initView because initView configures and shows it straight away.
        dialog  = new ZLoadingDialog(SearchActivity.this);

        Toolbar toolbar = findViewById(R.id.searchToolbar);

        Intent intent = getIntent();

        // A missing extra leaves title null, and initView then reports no results.
        if (intent != null){
            title = intent.getStringExtra("title");
            toolbar.setTitle(title);
        }

        // The back arrow only finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        daoSession = MyApplication.getDaoSession();

        initView();

    }

    private void initView() {

        // The banner is built first, so it appears whatever the search finds.
        initTop();

        linearLayoutManager = new LinearLayoutManager(SearchActivity.this,LinearLayoutManager.VERTICAL,false);

        // The dialog is shown before the query runs. NORMAL, VIDEO, onPause and onDestroy dismiss it.
        dialog.setLoadingBuilder(Z_TYPE.CHART_RECT)//设置类型
                .setLoadingColor(Color.RED)//颜色
                .setHintText("正在加载中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(getResources().getColor(R.color.white))  // 设置背景色
                .show();

        // The layout manager is attached before any adapter, so the list can lay out rows as soon
        // as the adapter is set.
        search_recycle.setLayoutManager(linearLayoutManager);

        // An empty or null title skips the database and posts NORMAL.
        if (!TextUtils.isEmpty(title)){

            try {


                if (daoSession != null){

                    HealthMoreBeanDao healthMoreBeanDao = daoSession.getHealthMoreBeanDao();
                    if (healthMoreBeanDao != null){
                        // Substring match: title "cold" gives the pattern "%cold%", which matches
                        // any stored title containing it, sorted by title ascending. Any % or _
                        // inside the title acts as a LIKE wildcard.
                        List<HealthMoreBean> list = healthMoreBeanDao.queryBuilder()
                                .where(HealthMoreBeanDao.Properties.Title.like("%" + title + "%"))
                                .orderAsc(HealthMoreBeanDao.Properties.Title)
                                .build()
                                .list();

                        // A non-null empty result counts as no match, the same as a missing DAO or
                        // session.
                        if (list != null && list.size() > 0){
                            videoBeans = new ArrayList<>();
                            videoBeans.addAll(list);
                            handler.sendEmptyMessage(VIDEO);

                        }else {
                            handler.sendEmptyMessage(NORMAL);
                        }

                    }else {
                        handler.sendEmptyMessage(NORMAL);
                    }


                }else {

                    handler.sendEmptyMessage(NORMAL);

                }

            } catch (Exception e) {

                handler.sendEmptyMessage(NORMAL);

            }


        }else {
            handler.sendEmptyMessage(NORMAL);
        }
    }

    /**
     * Runs from the handler on the main thread, and does nothing for null or empty data.
     */
    private void setVideoRecycle(List<HealthMoreBean> data){

        if (data != null && data.size() > 0){

            // The adapter is created once. Later calls only reattach it and refresh it.
            if (videoRecycleAdapter == null){

                videoRecycleAdapter = new VideoMoreRecycleAdapter(SearchActivity.this, data, new VideoMoreRecycleAdapter.ItemSearchListener() {
                    @Override
                    public void onItemClick(int position) {

                        // data is the list passed in when the adapter was first built, so position
                        // indexes that list.
                        HealthMoreBean videoBean = data.get(position);

                        if (videoBean != null){

                            String url = videoBean.getUrl();
                            Intent intent = new Intent(SearchActivity.this,ContentActivity.class);
                            // Only the url extra is set, with no type.
                            intent.putExtra("url",url);
                            startActivity(intent);

                        }

                    }
                },search_recycle);
            }

            search_recycle.setAdapter(videoRecycleAdapter);

            if (videoRecycleAdapter != null){
                videoRecycleAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Five banner images, shown in this order in the carousel.
     */
    private static final int[] BANNER_RES_IDS = new int[]{
            R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3,
            R.mipmap.banner4, R.mipmap.banner5

    };
    private void initTop() {

        setLunBoImg();

    }

    /**
     * Wraps each banner resource id in an ArcBean and hands the list to the pager, which calls
     * bindView to fill each page from arc_loop_layout.
     */
    private void setLunBoImg() {
        List<ArcBean> list = new ArrayList<>();

        // Each drawable resource id is wrapped in ArcBean for the pager.
        for (int resId : BANNER_RES_IDS) {
            ArcBean bean = new ArcBean();
            bean.resId = resId;
            list.add(bean);
        }

        // The indicator is attached before pages are set, so its dots can follow the page list.
        bannerViewPager.addIndicator(indicator);
        bannerViewPager
                .setPageListener(R.layout.arc_loop_layout, list, new PageHelperListener<ArcBean>() {
                    @Override
                    public void bindView(View view, ArcBean data, int position) {
                        ArcImageView imageView = view.findViewById(R.id.arc_icon);
                        // Centre-crops each image, shows the system error icon if loading fails,
                        // and loads at high priority with automatic disk caching.
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .error(android.R.drawable.stat_notify_error)
                                .priority(Priority.HIGH)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                        // Glide is scoped to the page view, so the load follows that view's
                        // lifecycle.
                        Glide.with(view)
                                .load(data.resId)
                                .apply(options)
                                .into(imageView);
                    }
                });


    }

    /**
     * Dismissing here closes the loading dialog when the user leaves before a result message
     * arrives.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (dialog != null){
            dialog.dismiss();
        }

    }

    /**
     * Dismisses the dialog before teardown and releases the ButterKnife bindings.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (dialog != null){
            dialog.dismiss();
        }

        if (unbinder != null){
            unbinder.unbind();
        }
    }

    /**
     * Carries one drawable resource id for the banner pager.
     */
    static class ArcBean {
        public int resId;
    }

}
