/*
 * Drives a 1v1 match screen: a scrolling barrage of gift and match messages fetched through
 * MatchOneVOneModel, a looping match button and a one-time finger hint. initViews must run before
 * initEvents, because the refill listener is attached to mAdapter. initDataObserver must assign
 * the model before the adapter reports it is running low. A click on the match button asks the
 * model for a user, then either opens FastQaActivity or routes to the VIP purchase page.
 */
package com.yy.leopard.business.match1v1;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieDrawable;
import com.renmevo.baselib.systembar.StatusBarUtil;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.bizutils.singleclick.XClickUtil;
import com.yy.leopard.business.cose.response.StartGameResponse;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.databinding.FragmentMatchOneVOneBinding;
import com.yy.leopard.widget.barrage.adapter.BarrageAdapter;
import com.yy.leopard.widget.barrage.adapter.SurplusDataListener;
import com.yy.leopard.widget.barrage.ui.BarrageView;

/**
 * 1v1首页
 */
public class MatchOneVOneFragment extends BaseFragment<FragmentMatchOneVOneBinding> implements View.OnClickListener {

    private BarrageAdapter<MatchBarrage> mAdapter;
    private MatchOneVOneModel mMatchOneVOneModel;
    /**
     * True from the moment a refill is requested until a non-null response arrives; a null
     * response leaves it true, which blocks any further refills.
     */
    private boolean isLoading;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_match_one_v_one;
    }

    @Override
    public void initViews() {
        // Width scaled by 50/400 and then by 0.23. For example, a 1080-pixel screen gives
        // 1080*50/400 = 135, and 135 * 0.23 = 31.05, truncated to 31; that becomes the interval
        // option.
        int barrageHeight = (int) (UIUtils.getScreenWidth() * 50 / 400 * 0.23F);
        BarrageView.Options options = new BarrageView.Options().setGravity(BarrageView.GRAVITY_TOP | BarrageView.GRAVITY_MIDDLE | BarrageView.GRAVITY_BOTTOM).setInterval(barrageHeight).setSpeed(400, 40).setModel(BarrageView.MODEL_COLLISION_DETECTION).setRepeat(1).setClick(false);
        mBinding.barrageView.setOptions(options);
         /* 计算列高 */
        int count = 6;//屏幕单行文本数
        int screenHeight = UIUtils.getScreenHeight() //屏幕高度
                - StatusBarUtil.getStatusBarHeight(getContext()) //状态栏高度
                - UIUtils.getDimensionPixelSize2(R.dimen.navigation_height) //导航栏高度
                - UIUtils.dpToPx(50) //底部Tab
                - UIUtils.dpToPx(76) //屏幕上方适配高度
                - StatusBarUtil.getNotchHeight(getActivity()); //刘海适配
        // Splits the height left after all the bars into six rows; integer division drops the
        // remainder, so 1801 pixels gives rows of 300.
        int lineHeight = screenHeight / count;
        mBinding.barrageView.setSingleLineHeight(lineHeight);
        // The adapter starts with no data; items arrive only through addList in the observer. Any
        // layout other than the match layout gets a gift holder, which matches getItemLayout
        // below.
        mAdapter = new BarrageAdapter<MatchBarrage>(null, getContext()) {

            @Override
            protected BarrageAdapter.BarrageViewHolder<MatchBarrage> onCreateViewHolder(View view, int layoutResId) {
                if (layoutResId != R.layout.item_match_one_v_one_barrage_match) {
                    return new MatchOneVOneBarrageGiftHolder(view);
                }
                return new MatchOneVOneBarrageMatchHolder(view);
            }

            @Override
            public int getItemLayout(MatchBarrage barrage) {
                // Only type 2 gets the match layout; every other value, including unknown ones,
                // falls back to the gift layout.
                if (barrage.getType() != 2) { //礼物弹幕
                    return R.layout.item_match_one_v_one_barrage_gift;
                }
                //匹配到女生的弹幕
                return R.layout.item_match_one_v_one_barrage_match;
            }
        };
        mBinding.barrageView.setAdapter(mAdapter);
        // The stored counter starts at 0, so the finger hint plays on the first visit; raising it
        // to 1 makes later visits skip the hint.
        int num = ShareUtil.getUserInt("MATCH_ONE_V_ONE_FINGER", 0);
        if (num <= 0) {
            mBinding.lottieFinger.setVisibility(View.VISIBLE);
            mBinding.lottieFinger.playAnimation();
            ShareUtil.saveUserInt("MATCH_ONE_V_ONE_FINGER", ShareUtil.getUserInt("MATCH_ONE_V_ONE_FINGER", 0) + 1);
        }
    }

    @Override
    public void initEvents() {
        mAdapter.setSurplusDataListener(new SurplusDataListener() {
            @Override
            public void surplusData(int num) {
                if (num < 10) { //剩余不足10条弹幕时加载
                    if (!isLoading) {
                        isLoading = true;
                        mMatchOneVOneModel.get1v1DramaMatchBarrage();
                    }
                }
            }
        });
        addClick(this, R.id.lottie_match);

    }

    @Override
    protected void initDataObserver() {
        // The model is assigned here, not in initViews; the refill listener dereferences it, so
        // this must run before the adapter first reports fewer than ten items.
        mMatchOneVOneModel = ModelProvider.get(this, MatchOneVOneModel.class);
        mMatchOneVOneModel.getDramaMatchBarrage().observe(this, new Observer<Get1v1DramaMatchBarrageResponse>() {
            @Override
            public void onChanged(@Nullable Get1v1DramaMatchBarrageResponse response) {
                if (response != null) {
                    isLoading = false;
                    mAdapter.addList(response.getBarrages());
                    // A response that finds the animation idle logs the show event and starts the
                    // infinite loop; while the loop is running, later refills skip both steps.
                    if (!mBinding.lottieMatch.isAnimating()) {
                        UmsAgentApiManager.onMatchOneVOneShow();
                        mBinding.lottieMatch.setRepeatCount(LottieDrawable.INFINITE);//设置循环动画
                        mBinding.lottieMatch.playAnimation();//开始动画
                    }
                }
            }
        });
        mMatchOneVOneModel.get1v1DramaMatchBarrage();

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lottie_match) {
            click1v1();
        }
    }

    private void click1v1() {
        // A click within 1000 ms of the previous one on this view is ignored before any event is
        // logged or any request is made.
        if (XClickUtil.isFastDoubleClick(mBinding.lottieMatch, 1000L)) {
            return;
        }
        UmsAgentApiManager.onMatchOneVOneClick();
        if (mMatchOneVOneModel != null) {
            mMatchOneVOneModel.fastQaUser().observe(this, new Observer<StartGameResponse>() {
                @Override
                public void onChanged(@Nullable StartGameResponse response) {
                    if (response != null && !TextUtils.isEmpty(response.getUserId())) {
                        //开通会员后不受限制
                        if (UserUtil.isVip() || Constant.pageLimit != 0) {
                            // Reached when the user is VIP or pageLimit is nonzero. The decrement
                            // runs for VIP users too, and only an exact 0 blocks a non-VIP user:
                            // with pageLimit 2, the first two clicks enter (2 to 1, then 1 to 0)
                            // and the third opens the VIP page.
                            Constant.pageLimit--;
                            FastQaActivity.openActivity(getActivity(), response.getUserId(),
                                    response.getUserNickname(), response.getUserIcon(), 0,
                                    3, response.getTemptationOfMindImg(), response.getUserAge());
                        } else {
                            //未开通
                            openVip();
                        }
                    } else {
                        //没有用户数据，不能进入FastQaActivity
                        UIUtils.showShortToast("暂时没有女生可以互动啦，明天再来吧");
                    }
                }
            });
        }
        // The finger hint is dismissed on every click that passes the debounce, whether or not a
        // user comes back.
        if (mBinding.lottieFinger != null && mBinding.lottieFinger.getVisibility() == View.VISIBLE) {
            mBinding.lottieFinger.setVisibility(View.GONE);
            mBinding.lottieFinger.cancelAnimation();
        }
    }

    /**
     * 开通会员
     */
    private void openVip() {
        // The flag defaults to true, so the first interception copies sessionText into
        // Constant.nickname and clears the flag. Later interceptions blank the nickname and show a
        // toast instead. The VIP page opens in both cases.
        boolean fristGuide = ShareUtil.getUserBoolean("SHOW_1V1_PAY_INTERCEPT_GUIDE", true);
        if (fristGuide) {
            Constant.nickname = Constant.sessionText;
            ShareUtil.saveUserBoolean("SHOW_1V1_PAY_INTERCEPT_GUIDE", false);
        } else {
            Constant.nickname = "";
            ToolsUtil.showToast("开通会员，无限畅玩");
        }

        PayInterceptH5Activity.openVIP(getActivity(), 10);
    }

    /**
     * This may be called before the view exists, hence the null checks on mBinding; the barrage
     * resumes when the page becomes visible and pauses when it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mBinding != null && mBinding.barrageView != null) {
                mBinding.barrageView.resume();
            }
        } else {
            if (mBinding != null && mBinding.barrageView != null) {
                mBinding.barrageView.pause(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBinding != null && mBinding.barrageView != null) {
            mBinding.barrageView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBinding != null && mBinding.barrageView != null) {
            mBinding.barrageView.pause(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the barrage view and stops both Lottie animations, including the infinitely
        // repeating match loop started in the observer.
        if (mBinding.barrageView != null) {
            mBinding.barrageView.destroy();
        }
        if (mBinding.lottieMatch != null) {
            mBinding.lottieMatch.cancelAnimation();
        }
        if (mBinding.lottieFinger != null) {
            mBinding.lottieFinger.cancelAnimation();
        }
    }
}
