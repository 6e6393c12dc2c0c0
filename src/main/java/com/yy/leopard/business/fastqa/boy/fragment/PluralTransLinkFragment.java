/*
 * Runs the matching screen shown while a partner is found. A web-page waiting animation plays
 * while barrage data is requested; the barrage users' avatars then fill a radar view and a slot
 * view that spins to the current user's icon. When the spin ends, a success animation loads. Two
 * seconds later, unless cancelled, the host FastQaActivity is told to add the first question with
 * the response's wait text. The host must be a FastQaActivity, since several methods cast
 * getActivity() to it.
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
import com.yy.leopard.business.fastqa.boy.model.FastBlindDateModel;
import com.yy.leopard.business.fastqa.girl.bean.Barrages;
import com.yy.leopard.business.fastqa.girl.model.GirlFastQaModel;
import com.yy.leopard.business.fastqa.girl.response.Get1v1DramaBarrageResponse;
import com.yy.leopard.business.space.dialog.NewUserOneVsOnDialog;
import com.yy.leopard.databinding.FragmentPluralTransLinkBinding;
import com.yy.leopard.widget.SlotHeadView;
import com.yy.util.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PluralTransLinkFragment extends BaseFragment<FragmentPluralTransLinkBinding> {

    /**
     * Wait text from the barrage response, passed to addAskQuestion after the spin; it stays null
     * until a non-empty response arrives.
     */
    private String mDateWaitContent;
    private String mIcon;
    private FastBlindDateModel mFastBlindDateModel;
    private String userId;
    private int source;
    private GirlFastQaModel girlFastQaModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmsAgentApiManager.onEvent("xq100QALoadingPageView");
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_plural_trans_link;
    }

    @Override
    protected void initDataObserver() {
        mFastBlindDateModel = ModelProvider.get(this, FastBlindDateModel.class);
        girlFastQaModel = ModelProvider.get(this, GirlFastQaModel.class);
        // Only a response with at least one barrage starts the animations; a null or empty one
        // leaves the waiting animation running.
        girlFastQaModel.getGet1v1DramaBarrageData().observe(this, new Observer<Get1v1DramaBarrageResponse>() {
            @Override
            public void onChanged(@Nullable Get1v1DramaBarrageResponse get1v1DramaBarrageResponse) {
                if (get1v1DramaBarrageResponse != null && get1v1DramaBarrageResponse.getBarrages() != null && get1v1DramaBarrageResponse.getBarrages().size() > 0) {
                    mDateWaitContent = get1v1DramaBarrageResponse.getBlindDateWaitContent();
                    startHeadAnim(get1v1DramaBarrageResponse);
                }
            }
        });
        UmsAgentApiManager.onTransLinkStart(userId, 0, source);
        startWebView("file:///android_asset/lottie/qa_trans_link.html");
    }

    private void startHeadAnim(Get1v1DramaBarrageResponse get1v1DramaBarrageResponse) {
        int headRoundDegree = 0;
        if (((FastQaActivity) getActivity()).getPlayAnimSize() != 0) {
            headRoundDegree = ((FastQaActivity) getActivity()).getPlayAnimSize();
        } else {
            Random mRandom = new Random();
            headRoundDegree = mRandom.nextInt(3);
        }

        List<String> icons1 = new ArrayList<>();
        // Collects each barrage's first user icon once, in order; every barrage must have at least
        // one user.
        for (Barrages barrages : get1v1DramaBarrageResponse.getBarrages()) {
            if (!icons1.contains(barrages.getUsers().get(0).getUserIcon())) {
                icons1.add(barrages.getUsers().get(0).getUserIcon());
            }
        }
        List<String> icons = new ArrayList<>();
        // The radar shows at most six of the unique icons.
        int iconSize = 6;
        if (iconSize > icons1.size()) {
            iconSize = icons1.size();
        }
        for (int i = 0; i < iconSize; i++) {
            icons.add(icons1.get(i));
        }
        mBinding.radarHead.setData(icons);
        mBinding.radarHead.startAnimation();
        // mIcon goes in at index 4, or at the end when fewer icons exist; the same index is passed
        // to showImages.
        int iconIndex = Math.min(4, icons1.size());
        icons1.add(iconIndex, mIcon);
        // With 9 unique icons, mIcon goes in at index 4 and the slot gets 10 images, stopping at
        // index 4. With 3 icons, mIcon goes last, at index 3, in a list of 4.
        mBinding.slotHead.showImages(icons1, iconIndex);
        mBinding.slotHead.setOnEndListener(new SlotHeadView.OnEndListener() {
            @Override
            public void onEnd() {
                startWebView("file:///android_asset/lottie/qa_trans_link_success.html");
                transSuccess();
            }
        });
        mBinding.slotHead.startSpin();
    }

    /**
     * Set by the close button and by onDestroy. It is read both before scheduling and inside the
     * delayed task, since the screen can close during the two-second wait.
     */
    private boolean isCancel = false;

    private void transSuccess() {
        if (isCancel) {
            return;
        }

        UIUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // This second check covers a close during the 2000 ms delay; addAskQuestion gets
                // mDateWaitContent as stored from the last response.
                if (!isCancel && mActivity instanceof FastQaActivity) {
                    ((FastQaActivity) mActivity).addAskQuestion(mDateWaitContent);
                }
            }
        }, 2000);
        UmsAgentApiManager.onTransLinkSuccess(userId, 1);
    }

    private void startWebView(String url) {
        WebSettings settings = mBinding.webViewLottieAnimation.getSettings();
        // JavaScript is enabled for the bundled animation page, and the transparent background
        // lets the views behind it show through.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("GBK");
        mBinding.webViewLottieAnimation.setBackgroundColor(Color.TRANSPARENT);
        mBinding.webViewLottieAnimation.loadUrl(url);
    }

    @Override
    public void initViews() {
        // Both defaults are empty strings. An empty USER_ID skips the barrage request in
        // initEvents, and an empty mIcon still becomes an entry in the slot list.
        mIcon = getArguments().getString("USER_ICON", "");
        userId = getArguments().getString("USER_ID", "");
        source = getArguments().getInt("SOURCE");
        String titleImg = getArguments().getString("TITLE_IMG");
        ImageLoaderManager.getInstance().loadImage(getContext(), titleImg, mBinding.ivTitle, 0, 0);
        statusBarTopMargin(mBinding.ivClose);
        statusBarTopMargin(mBinding.ivTitle);
        statusBarTopMargin(mBinding.radarHead);
    }

    private void statusBarTopMargin(View view) {
        // Adds the status bar height to the margin already set, so each view must have margin
        // layout params and must pass through here only once.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = layoutParams.topMargin + UIUtils.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void initEvents() {

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCancel = true;
                // Ends the session with code 0 before finishing; setting the flag first stops a
                // pending transSuccess step.
                mFastBlindDateModel.drama1V1End(userId, 0);
                mActivity.finish();
                //点击关闭埋点
                UmsAgentApiManager.onCloseClick(7, 0);
            }
        });
        // When the host supplies a guide background, the close button is hidden and the barrage
        // request waits for a tap on the guide dialog's button; otherwise the request starts at
        // once.
        if (!StringUtils.isEmpty( ((FastQaActivity) getActivity()).getDialogBg())) {
            mBinding.ivClose.setVisibility(View.GONE);
            NewUserOneVsOnDialog dialog = NewUserOneVsOnDialog.newInstance(((FastQaActivity) getActivity()).getDialogBg(), ((FastQaActivity) getActivity()).getDialogBtn(), ((FastQaActivity) getActivity()).getGuideTitle());
            dialog.show(getActivity().getSupportFragmentManager());
            dialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(userId)) {
                        // parseLong needs userId to be numeric; only the empty case is checked.
                        girlFastQaModel.get1v1DramaBarrage(Long.parseLong(userId));
                    }
                }
            });

        } else {
            if (!TextUtils.isEmpty(userId)) {
                girlFastQaModel.get1v1DramaBarrage(Long.parseLong(userId));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the cancel flag so a queued addAskQuestion does nothing, then destroys the web view
        // and stops both head animations.
        isCancel = true;
        clearWebView();
        mBinding.radarHead.stopAnimation();
        mBinding.slotHead.stopAndClear();
    }

    private void clearWebView() {
        mBinding.webViewLottieAnimation.destroy();
    }
}
