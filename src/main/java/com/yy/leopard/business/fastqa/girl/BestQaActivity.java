/*
 * Shows the list of question entries from BestQaModel in a RecyclerView, with pull-to-refresh, an
 * empty view and a count of failed entries. initDataObserver obtains the model, subscribes to its
 * list and error LiveData, and issues the first request. onResume reloads the list on every later
 * return and uses firstIn to skip the resume that directly follows creation. EventBus delivers
 * BestQaShowDialogEvent, which opens a reward dialog after a short delay. The buttons open the
 * answer screen, a web ranking page and MiJiActivity, and each logs an analytics event.
 */
package com.yy.leopard.business.fastqa.girl;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.fastqa.girl.activity.GirlAnswerActivity;
import com.yy.leopard.business.fastqa.girl.adapter.BestQaAdapter;
import com.yy.leopard.business.fastqa.girl.bean.BestQaBean;
import com.yy.leopard.business.fastqa.girl.dialog.QaAnswerSuccessDialog;
import com.yy.leopard.business.fastqa.girl.model.BestQaModel;
import com.yy.leopard.business.webview.CommonWebViewActivity;
import com.yy.leopard.databinding.ActivityBestQaBinding;
import com.yy.leopard.event.BestQaShowDialogEvent;
import com.yy.util.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BestQaActivity extends BaseActivity<ActivityBestQaBinding> {
    private BestQaAdapter adapter;
    /**
     * This is static and replaced by a new list in initViews, so every instance shares whichever
     * list the latest created activity assigned. The adapter holds that same list, which is why
     * the observer changes it in place.
     */
    public static List<BestQaBean.QaViewsBean> mData;
    private BestQaModel model;
    /**
     * Set to 1 after the initial request so that the following onResume does not request again;
     * onResume then resets it to 0.
     */
    int firstIn = 0;
    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, BestQaActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_best_qa;
    }

    @Override
    public void initViews() {
        // The check stops a repeated call from registering twice, which greenrobot EventBus
        // refuses by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        // The adapter is built on this exact list instance, so later updates must clear and refill
        // it.
        mData = new ArrayList<>();
        adapter = new BestQaAdapter(R.layout.item_best_qa, mData);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRankingList();
            }
        });
        mBinding.btnAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GirlAnswerActivity.openActivity(BestQaActivity.this);
                UmsAgentApiManager.onQaAnswerEntryClick();
            }
        });
        //排行榜入口
        mBinding.btnRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ranking page URL is the preference-stored base domain followed by
                // /h5/release/#/getRanListByGift.
                StringBuilder stringBuilder = new StringBuilder(PreferenceUtil.getBaseDomain("http://h5.example"));
                stringBuilder.append("/h5/release")
                        .append("/#/getRanListByGift");
                CommonWebViewActivity.openActivity(BestQaActivity.this, "", stringBuilder.toString(), null);
                //最新排行榜
                UmsAgentApiManager.onQaRankingClick();
            }
        });
        //秘籍
        mBinding.btnMiJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MiJiActivity.openActivity(BestQaActivity.this);
                //秘籍
                UmsAgentApiManager.onQaMiJiClick();
            }
        });
    }

    private void requestRankingList() {
        model.requestBestQaListData();
    }

    @Override
    protected void initDataObserver() {
        // The model must be assigned here before any request, because requestRankingList,
        // onRefresh and onResume all call through this field.
        model = ModelProvider.get(this, BestQaModel.class);
        model.getBestQaListData().observe(this, new Observer<BestQaBean>() {
            @Override
            public void onChanged(@Nullable BestQaBean listDatas) {
                // Cleared and refilled rather than replaced, because the adapter references this
                // same list.
                mData.clear();
                mData.addAll(listDatas.getQaViews());
                if (mData.size() > 0) {
                    mBinding.emptyLayout.setVisibility(View.GONE);
                } else {
                    mBinding.emptyLayout.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // Analytics are sent after every successful load, including loads from refreshes
                // and resumes.
                pointStatistical();
                if(mBinding.swipeRefreshLayout.isRefreshing()){
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                // The failure banner appears only for a positive count; for example, getFailNum()
                // of 3 shows 未通过 3.
                if (listDatas.getFailNum() > 0) {
                    mBinding.tvFailNum.setVisibility(View.VISIBLE);
                    mBinding.tvFailNum.setText("未通过 " + listDatas.getFailNum());
                } else {
                    mBinding.tvFailNum.setVisibility(View.GONE);
                }
            }
        });

        // This is the first load. Setting firstIn to 1 straight after makes the onResume that
        // follows creation skip a duplicate request.
        requestRankingList();
        firstIn = 1;

        // On a request error the list is redrawn with its previous contents and the spinner stops.
        model.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer s) {
                adapter.notifyDataSetChanged();
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }



    private void pointStatistical() {
        // Counts the entries whose answer status is -1 and reports the count as a string. For
        // example, statuses -1, 1 and -1 report 2.
        int w = 0;
        for (BestQaBean.QaViewsBean data : mData) {
            if (data.getFastQA().getAnsStatus() == -1) {
                w++;
            }
        }
        UmsAgentApiManager.onBestQaListLoaded(w + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BestQaShowDialogEvent event) {
        // The dialog is shown only when a money amount is non-empty and the integral amount is
        // non-zero.
        if (!TextUtils.isEmpty(event.getMoneyNum()) && event.getIntegralNum() != 0) {
            // Waits 500 ms before building the dialog. The subscriber runs on the main thread, so
            // this Handler is bound to the main looper and run executes there too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final QaAnswerSuccessDialog qianDialog = QaAnswerSuccessDialog.newInstance(event.getIntegralNum(), event.getMoneyNum(), true);
                    if (!qianDialog.isAdded()) {
                        UmsAgentApiManager.onEvent("xq100QARewardPopupView");
                        qianDialog.show(getSupportFragmentManager());
                    }
                }
            }, 500);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after creation only clears the flag. Every later resume, such as
        // returning from GirlAnswerActivity, reloads the list.
        if (firstIn == 1) {
            firstIn = 0;
        } else {
            requestRankingList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in initViews, so the destroyed activity stops receiving
        // dialog events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
