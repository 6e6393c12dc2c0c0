/*
 * Shows a waiting-to-connect screen for a one-to-one session. It reads the invited user's icon,
 * id, age, name and title image from the fragment arguments, fills a single-line barrage view with
 * messages fetched through GirlFastQaModel, and plays a local web animation while a 20-second
 * circular countdown runs. After a delay taken from the hosting FastQaActivity, or a random 2 to 6
 * seconds, it stops the countdown and switches to the connected animation. Three seconds later it
 * hands the barrage response's wait content to the activity. The close button, onDestroy and the
 * delayed callbacks share the isCancel flag, so nothing moves forward once the user leaves.
 */
package com.yy.leopard.business.fastqa.boy.fragment;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.fastqa.boy.holder.BarrageOneUserHolder;
import com.yy.leopard.business.fastqa.boy.model.FastBlindDateModel;
import com.yy.leopard.business.fastqa.girl.bean.Barrages;
import com.yy.leopard.business.fastqa.girl.model.GirlFastQaModel;
import com.yy.leopard.business.fastqa.girl.response.Get1v1DramaBarrageResponse;
import com.yy.leopard.databinding.FragmentNewTransLinkBinding;
import com.yy.leopard.widget.CircleProgressBar;
import com.yy.leopard.widget.barrage.adapter.BarrageAdapter;
import com.yy.leopard.widget.barrage.ui.BarrageView;

import java.util.Random;

public class TransLinkNewFragment extends BaseFragment<FragmentNewTransLinkBinding> {
    private GirlFastQaModel girlFastQaModel;
    private BarrageAdapter<Barrages> mAdapter;
    private String mIcon;
    private int age;
    private String userId;
    private int source;
    /**
     * Set by the close button and by onDestroy; the delayed callbacks read it so a screen that has
     * been left never shows the connected state.
     */
    private boolean isCancel = false;
    /**
     * Filled only from a barrage response that has at least one message; otherwise it stays null
     * and is still passed to the activity.
     */
    private String mDateWaitContent;
    private FastBlindDateModel mFastBlindDateModel;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_new_trans_link;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmsAgentApiManager.onEvent("xq100QALoadingPageView");
    }

    @Override
    protected void initDataObserver() {
        mFastBlindDateModel = ModelProvider.get(this, FastBlindDateModel.class);
        girlFastQaModel = ModelProvider.get(this, GirlFastQaModel.class);
        // Only a non-null response with a non-empty list is used, and mAdapter must already exist,
        // which initViews arranges through initBarrage.
        girlFastQaModel.getGet1v1DramaBarrageData().observe(this, new Observer<Get1v1DramaBarrageResponse>() {
            @Override
            public void onChanged(@Nullable Get1v1DramaBarrageResponse response) {
                if (response != null && response.getBarrages() != null && response.getBarrages().size() > 0) {
                    //富媒体的时候需要的字段
                    mDateWaitContent = response.getBlindDateWaitContent();
                    //弹幕后台回来添加弹幕
                    mAdapter.addList(response.getBarrages());
                }
            }
        });
        // userId comes from the arguments read in initViews; when it is empty no barrage request
        // is sent, and Long.parseLong throws on a non-numeric id.
        if (!TextUtils.isEmpty(userId)) {
            girlFastQaModel.get1v1DramaBarrage(Long.parseLong(userId));
        }
        //进入定时匹配帖页面
        UmsAgentApiManager.onDramaWaitPageEvent(userId, 0, source);
    }

    @Override
    public void initViews() {
        // A missing icon or id defaults to an empty string, and a missing SOURCE or USER_AGE reads
        // as 0.
        mIcon = getArguments().getString("USER_ICON", "");
        userId = getArguments().getString("USER_ID", "");
        source = getArguments().getInt("SOURCE");
        age = getArguments().getInt("USER_AGE");
        String titleImag = getArguments().getString("TITLE_IMG");
        ImageLoaderManager.getInstance().loadImage(getActivity(), titleImag, mBinding.ivTitle);
        String nickName = getArguments().getString("USER_NAME");
        mBinding.tvInvitedNickname.setText(nickName);
        statusBarTopMargin(mBinding.ivClose);
        statusBarTopMargin(mBinding.ivTitle);
        statusBarTopMargin(mBinding.circleProgress);
        initBarrage();
    }

    /**
     * Adds the status bar height to the view's current top margin, so each call stacks another
     * height; the view's layout params must be MarginLayoutParams or the cast fails.
     */
    private void statusBarTopMargin(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin += UIUtils.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }
    @Override
    public void initEvents() {
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isCancel is set before the session ends so that any transition already posted by
                // startHeadAnim returns early.
                isCancel = true;
                mFastBlindDateModel.drama1V1End(userId, 0);
                mActivity.finish();
                UmsAgentApiManager.onCloseClickEvent(7, 0);
            }
        });
        // The waiting animation and the countdown start only after the close button is wired.
        startWebView("file:///android_asset/lottie/qa_trans_wait.html");
        startHeadAnim();
    }


    /**
     * 开始头像转动的动画
     */
    private void startHeadAnim() {
        ImageLoaderManager.getInstance().loadImage(mActivity, mIcon, mBinding.ivWoman, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        // Connect delay in seconds: a getPlayAnimSize() of 4 gives 3; when that size is 0,
        // nextInt(5) yields 0 to 4, so the delay is 2 to 6.
        int num = 0;
        FastQaActivity activity = (FastQaActivity) getActivity();
        if (activity.getPlayAnimSize() != 0) {
            num = activity.getPlayAnimSize() - 1;
        } else {
            Random random = new Random();
            int nextInt = random.nextInt(5);
            //2-6秒
            num = nextInt + 2;
        }
        //进度条时长 20秒
        mBinding.circleProgress.setTime(20);
        // If the 20-second countdown runs out before the connect delay fires, the activity is
        // closed instead.
        mBinding.circleProgress.setOnEndListener(new CircleProgressBar.OnEndListener() {
            @Override
            public void onEnd() {
                //中断退出
                getActivity().finish();
            }
        });
        mBinding.circleProgress.start();
        mBinding.tvSexAge.setText(age + "");
        //定时跳转
        UIUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // The countdown is stopped first so its end listener cannot close the activity
                // after the connection has been shown.
                mBinding.circleProgress.stop();
                transSuccess();

            }
        }, num * 1000);

    }

    /**
     * 接通提示
     */
    private void transSuccess() {
        // Guards the delayed call from startHeadAnim when the user has already closed the screen
        // or it has been destroyed.
        if (isCancel) {
            return;
        }
        startWebView("file:///android_asset/lottie/qa_trans_receive.html");
        //三秒后显示富媒体消息
        UIUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // isCancel is checked again because the user can leave during these three seconds;
                // the cast is guarded because mActivity may be a different activity type.
                if (!isCancel && mActivity instanceof FastQaActivity) {
                    //显示富媒体消息
                    FastQaActivity activity = (FastQaActivity) mActivity;
                    activity.addAskQuestion(mDateWaitContent);
                }
            }
        }, 3000L);
        //接通打点
        UmsAgentApiManager.onDramaConnectedEvent(userId, 1);
    }

    /**
     * 初始化动画
     *
     * @param url
     */
    private void startWebView(String url) {
        // The same WebView is reused: the waiting page loads first, and transSuccess later
        // replaces it with the received page.
        WebSettings settings = mBinding.webViewLottieAnimation.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("GBK");
        // A transparent background, so the layout shows behind the animation page.
        mBinding.webViewLottieAnimation.setBackgroundColor(Color.TRANSPARENT);
        mBinding.webViewLottieAnimation.loadUrl(url);
    }

    private void initBarrage() {
        BarrageView.Options mOptions = new BarrageView.Options()
                .cacheSize(7)// 缓存的弹幕数量
                .gapDuration(50L)// 弹出两条弹幕之间展示的时间
                .heightRange(400, 29)//弹幕一条的高度范围(高起点，高幅)
                .lineCount(1)//同屏一行最多显示弹幕条数
                .backgroundColor(Color.WHITE)//弹幕的背景颜色，
                .fillAll(false);//是否填充满
        mBinding.barrage.setOptions(mOptions);
        // The adapter starts with no list; messages arrive later through addList from the barrage
        // observer, and every item uses the same layout and BarrageOneUserHolder.
        mAdapter = new BarrageAdapter<Barrages>(null, getActivity()) {
            @Override
            public int getItemLayout(Barrages item) {
                return R.layout.item_barrage_one_user;
            }

            @Override
            public BarrageAdapter.BarrageViewHolder<Barrages> onCreateViewHolder(View v, int viewType) {
                return new BarrageOneUserHolder(v, TransLinkNewFragment.this.getActivity());
            }
        };
        //只需要设置一次
        mBinding.barrage.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the screen as cancelled so that callbacks still queued through postDelayed2 do
        // nothing.
        isCancel = true;
        clearWebView();
        mBinding.circleProgress.stop();
        if (mBinding.barrage != null) {
            mBinding.barrage.destroy();
        }
    }

    private void clearWebView() {
        //释放资源
        mBinding.webViewLottieAnimation.destroy();
    }
}
