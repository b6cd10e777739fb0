/*
 * Hosts the app's five bottom tabs and a keyword search box. onCreate binds the views, styles the
 * status bar and calls initView. initView builds the fragment array, links the RadioGroup to
 * setIndexSelected and sends each non-empty text edit to searchTitle. Switching tabs hides the
 * previous fragment and shows the chosen one, adding it on first use, and mIndex records which
 * array slot is visible. searchTitle matches the typed text against menu keywords and opens
 * ContentActivity with a URL from the parsed category list or with a fixed fallback address.
 */
package com.velvinix.healthproject1_2022_3_31.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.velvinix.healthproject1_2022_3_31.R;
import com.velvinix.healthproject1_2022_3_31.bean.HealthSortBean;
import com.velvinix.healthproject1_2022_3_31.fragment.CheZhuZhiJiaFragment;
import com.velvinix.healthproject1_2022_3_31.fragment.ConversationFragment;
import com.velvinix.healthproject1_2022_3_31.fragment.FocusFragment;
import com.velvinix.healthproject1_2022_3_31.fragment.HomeFragment;
import com.velvinix.healthproject1_2022_3_31.fragment.MineFragment;
import com.velvinix.healthproject1_2022_3_31.utils.ParseHotNewData;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.rgTools)
    RadioGroup rgTools;
    @BindView(R.id.rbHome)
    RadioButton rbHome;
    @BindView(R.id.edit_main)
    EditText edit_main;
    @BindView(R.id.rbFocus)
    RadioButton rbFocus;
    @BindView(R.id.rbMine)
    RadioButton rbMine;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Tab fragments indexed 0 home, 1 CheZhuZhiJiaFragment, 2 focus, 3 ConversationFragment, 4
     * mine; filled once by initFragment and read by setIndexSelected.
     */
    private Fragment[] mFragments;
    /**
     * Array slot of the fragment now shown. It starts at Java's default 0, which matches the home
     * fragment that initFragment adds directly.
     */
    private int mIndex;

    static final int NORMAL = 0;

    Unbinder unbinder;

    /**
     * Runs on the Looper of the thread that builds the activity. A NORMAL message shows a long
     * toast. Returning false means the callback does not consume the message, so
     * Handler.handleMessage also runs.
     */
    Handler handler = new Handler(message -> {

        if (message.what == NORMAL){
            Toast.makeText(MainActivity.this,getString(R.string.keywords_not_retrieved),Toast.LENGTH_LONG).show();
        }

        return false;
    });

    /**
     * onPostCreate runs after onCreate and onStart, so blanking here overrides any title or
     * subtitle the toolbar got from the layout.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (toolbar != null){

            toolbar.setTitle("");
            toolbar.setSubtitle("");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // ButterKnife.bind must follow setContentView so the @BindView ids can be found. The
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        // White status bar with dark icons, and fitsSystemWindows so content sits below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true,0.2f)
                .init();

        initView();
    }

    private void initView() {

        // Fragments must exist before the RadioGroup listener can index mFragments.
        initFragment();

        // Maps each radio id to an array slot. For example, rbHot selects 3, the
        // ConversationFragment. Unknown ids change nothing.
        rgTools.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){

                case R.id.rbFocus:
                    //关注
                    setIndexSelected(2);
                    break;
                case R.id.rbHome:
                    //首页
                    setIndexSelected(0);
                    break;
                case R.id.rbHot:
                    //热点
                    setIndexSelected(3);
                    break;
                case R.id.rbInfo:
                    //车主之家
                    setIndexSelected(1);
                    break;
                case R.id.rbMine:
                    //我的
                    setIndexSelected(4);
                    break;
                default:
                    break;

            }

        });

        edit_main.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Clearing the field below fires afterTextChanged again with empty text. This
                // check stops that second call from searching.
                if (editable != null && !TextUtils.isEmpty(editable.toString())){
                   String key = editable.toString();
                    // Any non-empty edit, even a single typed character, starts a search right
                    // away.
                    searchTitle(key);
                    edit_main.setText("");
                }

            }
        });
    }

    /**
     * The first keyword found in key decides the target, so branch order matters. Text holding
     * both the hospital and doctor keywords opens the hospital entry.
     */
    private void searchTitle(String key) {

        if (!TextUtils.isEmpty(key)){

            // Reached only with non-empty key. An empty or null parsed list goes to the fallback
            // page below.
            List<HealthSortBean> parseData = ParseHotNewData.getHealthSortBean(this);
            if (parseData != null && parseData.size() > 0){
               if (key.contains(getString(R.string.menu_hospital))){

                   // Indexes 0 to 6 follow the menu keyword order, so the later branches need at
                   // least that many parsed entries. For example, the doctor keyword reads entry
                   // 1.
                   String url = parseData.get(0).getUrl();
                   // Every category hit sends "sort" as the type, and the fallback sends "sort3",
                   // so ContentActivity can tell the two apart.
                   Intent intent = new Intent(MainActivity.this,ContentActivity.class);
                   intent.putExtra("url",url);
                   intent.putExtra("type","sort");
                   startActivity(intent);

               }else if (key.contains(getString(R.string.menu_doctor))){

                   String url = parseData.get(1).getUrl();
                   Intent intent = new Intent(MainActivity.this,ContentActivity.class);
                   intent.putExtra("url",url);
                   intent.putExtra("type","sort");
                   startActivity(intent);

               }else if (key.contains(getString(R.string.menu_department))){

                   String url = parseData.get(2).getUrl();
                   Intent intent = new Intent(MainActivity.this,ContentActivity.class);
                   intent.putExtra("url",url);
                   intent.putExtra("type","sort");
                   startActivity(intent);

               }else if (key.contains(getString(R.string.menu_video))){

                   String url = parseData.get(3).getUrl();
                   Intent intent = new Intent(MainActivity.this,ContentActivity.class);
                   intent.putExtra("url",url);
                   intent.putExtra("type","sort");
                   startActivity(intent);

               }else if (key.contains(getString(R.string.menu_voice))){

                   String url = parseData.get(4).getUrl();
                   Intent intent = new Intent(MainActivity.this,ContentActivity.class);
                   intent.putExtra("url",url);
                   intent.putExtra("type","sort");
                   startActivity(intent);

               }else if (key.contains(getString(R.string.menu_questions))){

                   String url = parseData.get(5).getUrl();
                   Intent intent = new Intent(MainActivity.this,ContentActivity.class);
                   intent.putExtra("url",url);
                   intent.putExtra("type","sort");
                   startActivity(intent);

               }else if (key.contains(getString(R.string.menu_king))){

                   String url = parseData.get(6).getUrl();
                   Intent intent = new Intent(MainActivity.this,ContentActivity.class);
                   intent.putExtra("url",url);
                   intent.putExtra("type","sort");
                   startActivity(intent);

               }else {
                   Intent intent = new Intent(MainActivity.this, ContentActivity.class);
                   intent.putExtra("url", "https://m.chaofan.com/match/lol");
                   intent.putExtra("type", "sort3");
                   startActivity(intent);
               }

            }else {
                Intent intent = new Intent(MainActivity.this, ContentActivity.class);
                intent.putExtra("url", "https://m.chaofan.com/match/lol");
                intent.putExtra("type", "sort3");
                startActivity(intent);
            }

        }else {
            Intent intent = new Intent(MainActivity.this, ContentActivity.class);
            intent.putExtra("url", "https://m.chaofan.com/match/lol");
            intent.putExtra("type", "sort3");
            startActivity(intent);
        }

    }

    /**
     * Only home is added to the container here. The others are added lazily the first time their
     * tab is chosen.
     */
    private void initFragment() {

        HomeFragment homeFragment = new HomeFragment();
        CheZhuZhiJiaFragment carFragment = new CheZhuZhiJiaFragment();
        FocusFragment focusFragment = new FocusFragment();
        ConversationFragment hotFragment = new ConversationFragment();
        MineFragment mineFragment = new MineFragment();

        mFragments = new Fragment[]{homeFragment,carFragment,focusFragment,hotFragment,mineFragment};

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content,homeFragment)
                .commit();

        // mIndex is already 0, so this call returns at once. The home fragment is visible because
        // of the add above.
        setIndexSelected(0);

    }

    /**
     * Fragments are hidden rather than removed or replaced, so each one keeps its view and state
     * between tab switches.
     */
    private void setIndexSelected(int index){
        // Reselecting the current tab would hide and show the same fragment, so it returns early.
        if (mIndex == index){
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        //隐藏
        fragmentTransaction.hide(mFragments[mIndex]);
        //判断Fragment是否已经添加
        if (!mFragments[index].isAdded()) {
            // First visit to a tab: for example, choosing focus from home hides slot 0, adds slot
            // 2 to the content frame and shows it. Later visits only show it.
            fragmentTransaction
                    .add(R.id.content, mFragments[index])
                    .show(mFragments[index]);
        } else {
            fragmentTransaction.show(mFragments[index]);
        }

        // A single commit applies the hide and the show together, and the visible fragment
        // switches when the transaction executes.
        fragmentTransaction.commit();

        // Updated after the commit so the next switch hides the fragment shown now.
        mIndex = index;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the ButterKnife view bindings made in onCreate.
        if (unbinder != null){
            unbinder.unbind();
        }

    }
}
