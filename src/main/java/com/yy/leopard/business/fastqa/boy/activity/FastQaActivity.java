/*
 * Runs a flow that starts with a transition link page, moves to a question page and may end on a
 * date page, showing one page at a time in the R.id.container view. Callers start it through one
 * of the openActivity overloads, which pack the target user's id, name, icon, source and title
 * image into the intent. initViews reads these back, and each later step copies them into its
 * fragment's arguments. initDataObserver gates entry: VIP users go straight to addTransLink, while
 * others wait for the intercept reply, which either lets them in or sends them to the VIP page and
 * closes this screen. currentStep records which page is showing, so the back key can hand the exit
 * to that fragment.
 */
package com.yy.leopard.business.fastqa.boy.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.renmevo.baselib.systembar.StatusBarUtil;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.fastqa.boy.bean.FastBlindDateDoneEvent;
import com.yy.leopard.business.fastqa.boy.fragment.FastBlindDateFragment;
import com.yy.leopard.business.fastqa.boy.fragment.FastQaFragment33;
import com.yy.leopard.business.fastqa.boy.fragment.PluralTransLinkFragment;
import com.yy.leopard.business.fastqa.boy.fragment.TransLinkNewFragment;
import com.yy.leopard.business.main.MainModel;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.user.response.InterceptResponse;
import com.yy.leopard.cache.VideoFileCache;
import com.yy.leopard.databinding.ActivityFastQaBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 极速寻缘男生版
 */
public class FastQaActivity extends BaseActivity<ActivityFastQaBinding> {
    /**
     * Source codes passed in the SOURCE extra. In this class only 3, 4 and 6 change which page
     * comes first; every other value gets TransLinkNewFragment.
     */
    public static final int SOURCE_OTHER_SPACE = 1;
    public static final int SOURCE_CHAT = 2;
    public static final int SOURCE_START_GAME = 3;
    public static final int SOURCE_INVITE_DIALOG = 4;
    public static final int SOURCE_LIKE_YOU_DIALOG = 5;
    public static final int SOURCE_NEW_USER_GUIDE = 6;
    public static final int SOURCE_CHAT_INVITE = 7;

    /**
     * These keys are used both for the intent extras and for the fragment argument bundles, so the
     * fragments read the same names this screen writes.
     */
    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_ICON = "USER_ICON";
    public static final String SOURCE = "SOURCE";
    public static final String SEND = "SEND";
    public static final String BG_MUSIC_1 = "BG_MUSIC_1";
    public static final String TITLE_IMG = "TITLE_IMG";
    public static final String USER_AGE = "USER_AGE";
    public static final String DATE_WAIT_CONTENT = "DATE_WAIT_CONTENT";

    private int source;
    private String uid;
    private String name;
    private String icon;
    private FastBlindDateFragment mFastBlindDateFragment;
    /**
     * Simple class name of the fragment last put in the container, or null before any page was
     * added. onKeyDown compares it with the FastBlindDateFragment and FastQaFragment33 names.
     */
    private String currentStep;
    private int mAge;//年龄
    private String mTitleImg;
    /**
     * Obtained while the activity object is constructed. addFastQa33 and addFastBlindDate use it,
     * while addTransLink calls getSupportFragmentManager again.
     */
    final FragmentManager manager = getSupportFragmentManager();
    private MainModel mainModel;//会员拦截model
    private FastQaFragment33 mFastQaFragment33;
    private String dialogBg;
    private String dialogBtn;
    private String guideTitle;

    private long closeNotifyTime;
    private int playAnimSize;
    private io.reactivex.disposables.Disposable mDisposable;

    /**
     * This variant passes the user's age but none of the dialog extras, so getDialogBg,
     * getDialogBtn and getGuideTitle then return "", and getPlayAnimSize returns 0.
     */
    public static void openActivity(FragmentActivity activity, String ID, String name, String icon, int requestCode, int source, String titleImg, int age) {
        Intent intent = new Intent(activity, FastQaActivity.class);
        intent.putExtra(USER_ID, ID);
        intent.putExtra(USER_NAME, name);
        intent.putExtra(USER_ICON, icon);
        intent.putExtra(SOURCE, source);
        intent.putExtra(TITLE_IMG, titleImg);
        intent.putExtra(USER_AGE, age);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This variant passes the dialog background, button, playAnimSize and guide title but no age,
     * so mAge reads back as 0 in initViews.
     */
    public static void openActivity(FragmentActivity activity, String ID, String name, String icon, int requestCode, int source, String titleImg, String dialogBg, String dialogBtn, int playAnimSize, String guideTitle) {
        Intent intent = new Intent(activity, FastQaActivity.class);
        intent.putExtra(USER_ID, ID);
        intent.putExtra(USER_NAME, name);
        intent.putExtra(USER_ICON, icon);
        intent.putExtra(SOURCE, source);
        intent.putExtra(TITLE_IMG, titleImg);
        // These four extras use literal keys rather than the constants above, and initViews reads
        // them back with the same literals.
        intent.putExtra("dialogBg", dialogBg);
        intent.putExtra("dialogBtn", dialogBtn);
        intent.putExtra("playAnimSize", playAnimSize);
        intent.putExtra("guideTitle", guideTitle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_fast_qa;
    }

    /**
     * These accessors give "" or 0 when the chosen openActivity overload did not supply the value.
     */
    public String getDialogBg() {
        return dialogBg == null ? "" : dialogBg;
    }

    public String getDialogBtn() {
        return dialogBtn == null ? "" : dialogBtn;
    }

    public String getGuideTitle() {
        return guideTitle == null ? "" : guideTitle;
    }

    public int getPlayAnimSize() {
        return playAnimSize;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        uid = getIntent().getStringExtra(USER_ID);
        name = getIntent().getStringExtra(USER_NAME);
        icon = getIntent().getStringExtra(USER_ICON);
        // A missing source falls back to 0, which matches no source constant and so leads
        // addTransLink to its default page.
        source = getIntent().getIntExtra(SOURCE, 0);
        mTitleImg = getIntent().getStringExtra(TITLE_IMG);
        mAge = getIntent().getIntExtra(USER_AGE, 0);
        dialogBtn = getIntent().getStringExtra("dialogBtn");
        dialogBg = getIntent().getStringExtra("dialogBg");
        playAnimSize = getIntent().getIntExtra("playAnimSize", 0);
        guideTitle = getIntent().getStringExtra("guideTitle");

        VideoFileCache.getVideoCache(); //初始化

        // debug builds show the target user's id
        if (ToolsUtil.isDebug()) {
            mBinding.tvUid.setVisibility(View.VISIBLE);
            mBinding.tvUid.setText(uid);
        } else {
            mBinding.tvUid.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        mainModel = ModelProvider.get(this, MainModel.class);
        // A VIP skips the intercept request. A non-VIP triggers intercept(0) and moves on only
        // once the observer below gets a reply.
        if (UserUtil.isVip()) {
            addTransLink();
        } else {
            mainModel.intercept(0);
        }
        // If isShow is 0, or the user is a VIP by now, the link flow opens. If isShow is 1 for a
        // non-VIP, the VIP page opens with 13 and this activity finishes. Any other value, or a
        // null reply, adds nothing to the container.
        mainModel.getInterceptResponseData().observe(this, new Observer<InterceptResponse>() {
            @Override
            public void onChanged(@Nullable InterceptResponse info33) {
                if (info33 != null) {
                    if (info33 != null) {
                        if (info33.getIsShow() == 0 || UserUtil.isVip()) {
                            addTransLink();
                        } else if (info33.getIsShow() == 1 && !UserUtil.isVip()) {
                            PayInterceptH5Activity.openVIP(FastQaActivity.this, 13);
                            finish();
                        }
                    }


                }
            }
        });
    }

    /**
     * 极速脱单加载
     */
    public void addTransLink() {

        Fragment fragment = null;
        // For example, source 3 or 6 shows PluralTransLinkFragment, and source 4 adds no link page
        // but calls addAskQuestion with a fixed waiting text. Source 2 or 0 shows
        // TransLinkNewFragment, and currentStep is set only in the two fragment branches.
        if (source == SOURCE_START_GAME || source == SOURCE_NEW_USER_GUIDE) {
            currentStep = PluralTransLinkFragment.class.getSimpleName();
            fragment = new PluralTransLinkFragment();
        } else if (source == SOURCE_INVITE_DIALOG) {
            // no link page here, go straight to the questions below
        } else {
            currentStep = TransLinkNewFragment.class.getSimpleName();
            fragment = new TransLinkNewFragment();
        }

        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString(USER_ID, uid);
            bundle.putString(USER_ICON, icon);
            bundle.putInt(SOURCE, source);
            bundle.putString(USER_NAME, name);
            bundle.putString(TITLE_IMG, mTitleImg);
            bundle.putInt(USER_AGE, mAge);
            fragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.container, fragment);
            // Each step replaces the previous page and is pushed on the back stack under its own
            // name.
            fragmentTransaction.addToBackStack("TransLinkFragment");
            try {
                // commitAllowingStateLoss lets the page switch run even after the activity state
                // was saved, at the cost of the change being dropped if the activity is later
                // restored. An IllegalStateException is only printed, leaving the old page in
                // place.
                fragmentTransaction.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            addAskQuestion("极速脱单就要开始啦!");
        }
    }

    /**
     * Public entry to the question page, passing the given waiting text straight to addFastQa33.
     */
    public void addAskQuestion(String content) {
        addFastQa33(content);
    }


    private void addFastQa33(String content) {
        currentStep = FastQaFragment33.class.getSimpleName();
        FragmentTransaction transaction = manager.beginTransaction();
        mFastQaFragment33 = new FastQaFragment33();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, uid);
        bundle.putString(USER_ICON, icon);
        bundle.putString(USER_NAME, name);
        // Here the age goes in as a string, while addTransLink puts it as an int under the same
        // key. For example, mAge 25 becomes "25", so this fragment must read it with getString.
        bundle.putString(USER_AGE, "" + mAge);
        bundle.putInt(SOURCE, source);
        bundle.putString(DATE_WAIT_CONTENT, content);
        mFastQaFragment33.setArguments(bundle);
        transaction.replace(R.id.container, mFastQaFragment33);
        transaction.addToBackStack("mFastQaFragment33");
        try {
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 约会
     */
    public void addFastBlindDate(String content) {
        // The fragment is also kept in mFastBlindDateFragment so onKeyDown can call exitDate on
        // it. No age is passed to this page.
        currentStep = FastBlindDateFragment.class.getSimpleName();
        FragmentTransaction transaction = manager.beginTransaction();
        mFastBlindDateFragment = new FastBlindDateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, uid);
        bundle.putString(USER_ICON, icon);
        bundle.putString(USER_NAME, name);
        bundle.putInt(SOURCE, source);
        bundle.putString(DATE_WAIT_CONTENT, content);
        mFastBlindDateFragment.setArguments(bundle);
        transaction.replace(R.id.container, mFastBlindDateFragment);
        transaction.addToBackStack("mFastBlindDateFragment");
        try {
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // These two steps run right after the commit attempt even if it threw. The caller that
        // used startActivityForResult gets RESULT_OK, and EventBus subscribers to
        // FastBlindDateDoneEvent receive this uid.
        setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new FastBlindDateDoneEvent(uid));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. On the date or question page it asks that fragment to
        // exit with 0; on a link page, or before any page, it does nothing, so back cannot leave
        // from there.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (FastBlindDateFragment.class.getSimpleName().equals(currentStep)) {
                mFastBlindDateFragment.exitDate(0);
            } else if (FastQaFragment33.class.getSimpleName().equals(currentStep)) {
                mFastQaFragment33.exitDate(0);
            }
            return true;

        }

        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }


}
