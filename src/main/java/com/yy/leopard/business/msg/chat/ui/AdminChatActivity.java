/*
 * Shows the admin notices as a chat screen and lets the user claim rewards attached to them.
 * initDataObserver gets AdminChatModel, subscribes to its four LiveData streams and then asks it
 * for the notice list. Each list update refills mData, works out which rows get a time header and
 * redraws. Reward taps come from the adapter through GetRewardListener; they store the gift unit,
 * count and money in fields before starting a request, and the matching response observer reads
 * those fields back to build its result dialog. Leaving by the title bar or the back key returns
 * RESULT_OK.
 */
package com.yy.leopard.business.msg.chat.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import com.dalmerel.common.util.CollectionUtils;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.fastqa.dialog.GoodAnswerDialog;
import com.yy.leopard.business.friends.ChatTimeDecoration;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.msg.AdminChatModel;
import com.yy.leopard.business.msg.chat.adapter.AdminChatAdapter;
import com.yy.leopard.business.msg.chat.bean.AdminGiftBean;
import com.yy.leopard.business.msg.chat.inter.GetRewardListener;
import com.yy.leopard.business.space.dialog.GiftResultDialog;
import com.yy.leopard.databinding.ActivityAdminChatBinding;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.http.SystemStatus;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AdminChatActivity extends BaseActivity<ActivityAdminChatBinding> implements GetRewardListener {
    private AdminChatAdapter adapter;
    /**
     * Backing list handed to the adapter in initViews; the list observer clears and refills it
     * rather than replacing it.
     */
    private List<NoticeBean> mData;
    private AdminChatModel model;
    /**
     * Maps an adapter position to the send time drawn above that row; ChatTimeDecoration gets this
     * same instance, so getDecorationTimes clears and refills it in place.
     */
    private SparseArray<Long> times;

    /**
     * Unit, count and money of the reward being claimed; the two click callbacks write them and
     * the response observers read them.
     */
    String giftUnit = "";
    String giftNumber = "";
    String giftMoney = "";

    public static final String MSG = "MSG";

    /**
     * Opens the screen from a fragment for a result, passing the inbox item under the MSG key;
     * back() later reports RESULT_OK for that request code.
     */
    public static void openActivity(Fragment fragment, int requestCode, MessageInboxBean messageInboxBean) {
        Intent intent = new Intent(fragment.getContext(), AdminChatActivity.class);
        intent.putExtra(MSG, messageInboxBean);
        fragment.startActivityForResult(intent, requestCode);
    }


    public static void openActivity(Context context) {
        Intent intent = new Intent(context, AdminChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);

        mData = new ArrayList<>();
        adapter = new AdminChatAdapter(mData);
        adapter.setGetRewardListener(this);
        mBinding.recyclerView.setAdapter(adapter);
        times = new SparseArray<>();
        mBinding.recyclerView.addItemDecoration(new ChatTimeDecoration(times));

    }

    @Override
    public void initEvents() {
        mBinding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    /**
     * Both the title bar button and the back key end here, so leaving by either route gives the
     * caller RESULT_OK.
     */
    public void back() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_admin_chat;
    }

    @Override
    protected void initDataObserver() {
        model = com.renmevo.engine.core.viewmodel.ModelProvider.get(this, AdminChatModel.class);
        model.getListMutableLiveData().observe(this, new Observer<List<NoticeBean>>() {
            @Override
            public void onChanged(@Nullable List<NoticeBean> modelList) {
                // The time headers are recomputed before notifyDataSetChanged so the redraw uses
                // the positions of the new items; the title takes the first notice's sender
                // nickname only when it is non-empty, and the view then jumps to the last item.
                mData.clear();
                mData.addAll(modelList);
                //判断Decoration展示时间
                getDecorationTimes(mData);
                adapter.notifyDataSetChanged();
                if (!CollectionUtils.isEmpty(modelList) && !TextUtils.isEmpty(modelList.get(0).getSendUserNickName())) {
                    mBinding.titleBar.setmCenterTitleText(modelList.get(0).getSendUserNickName());
                }
                if (!CollectionUtils.isEmpty(mData))
                    mBinding.recyclerView.scrollToPosition(mData.size() - 1);
            }
        });
        model.getGetRewardData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse data) {
                // Only this status combined with the unit "积分" opens the points result dialog with
                // the stored count; every other outcome shows the server's toast. The loading
                // dialog opened by the click is closed in every branch.
                if (data.getStatus() == -90096) {
                    if (giftUnit.equals("积分")) {
                        showMarkResult(giftUnit, giftNumber);
                    } else {
                        ToolsUtil.showToast(data.getToastMsg());
                    }
                } else {
                    ToolsUtil.showToast(data.getToastMsg());
                }
                LoadingDialogUitl.dismiss();
            }
        });
        model.getmetGoodAnswerData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                LoadingDialogUitl.dismiss();
                // Status 0 shows the amounts stored by setGoodAnswerListenerOnClick, logs the
                // event and has the adapter record the claimed gift. FAST_QA_GOOD_RECEIVED also
                // records the gift, while any other failure only shows the toast.
                if (baseResponse.getStatus() == 0) {
                    GoodAnswerDialog goodAnswerDialog = new GoodAnswerDialog();
                    goodAnswerDialog.setNumber(giftNumber);
                    goodAnswerDialog.setUnit(giftUnit);
                    goodAnswerDialog.setValue(giftMoney);
                    goodAnswerDialog.show(getSupportFragmentManager());
                    UmsAgentApiManager.trackGoodAnswerReward();
                    adapter.savetCurrentGetGiftBean();
                } else {
                    if (baseResponse.getStatus() == SystemStatus.FAST_QA_GOOD_RECEIVED.getCode()) {
                        adapter.savetCurrentGetGiftBean();
                    }
                    ToolsUtil.showToast(baseResponse.getToastMsg());
                }
            }
        });

        // Any error value from the model gives the same generic failure toast and closes the
        // loading dialog.
        model.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                ToolsUtil.showToast("领取失败");
                LoadingDialogUitl.dismiss();
            }
        });

        // The list is requested only after all observers are attached.
        model.requestData();
    }

    /**
     * Row 0 always gets a header; row i gets one when its send time exceeds the previous row's by
     * more than 2*60*60*1000/4 = 1,800,000, which is 30 minutes in milliseconds. For times 0,
     * 1,000,000 and 3,000,000, rows 0 and 2 get headers (gap 2,000,000) and row 1 does not (gap
     * 1,000,000). An empty send time leaves time or preTime at the value parsed for an earlier
     * row, and a non-numeric string throws NumberFormatException.
     */
    private void getDecorationTimes(List<NoticeBean> list) {
        times.clear();
        long time = 0, preTime = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getSendTime())) {
                time = Long.parseLong(list.get(i).getSendTime());
            }
            if (i > 0) {
                if (!TextUtils.isEmpty(list.get(i - 1).getSendTime())) {
                    preTime = Long.parseLong(list.get(i - 1).getSendTime());
                }

                if ((time - preTime) > 2 * 60 * 60 * 1000 / 4) {
                    times.append(i, time);
                }
            } else
                times.append(i, time);
        }
    }

    private void showMarkResult(String giftUnit, String giftNumber) {
        GiftResultDialog giftResultDialog = new GiftResultDialog();
        giftResultDialog.setNumber(giftNumber);
        giftResultDialog.setValue(giftUnit);
        giftResultDialog.show(getSupportFragmentManager());
    }

    /**
     * Stores the unit and count only when both are non-empty, otherwise the values from an earlier
     * claim stay in place. It then starts the request and shows a loading dialog that the reward
     * observers close.
     */
    @Override
    public void setGetRewardListenerOnClick(String rewardId, String number, String giftNum) {
        if (!StringUtils.isEmpty(number) && !StringUtils.isEmpty(giftNum)) {
            this.giftUnit = number;
            this.giftNumber = giftNum;
        }
        model.requestGetRewardData(rewardId);
        LoadingDialogUitl.show("", getSupportFragmentManager(), true);
    }

    /**
     * Unlike the reward path, this copies all three gift fields from the bean before the request,
     * so the good-answer observer can show name, count and money.
     */
    @Override
    public void setGoodAnswerListenerOnClick(AdminGiftBean bean) {
        giftUnit = bean.getProductName();
        giftNumber = bean.getRedPacketCount();
        giftMoney = bean.getMoney();
        model.requestGetGoodAnswerData(bean.getId());
        LoadingDialogUitl.show("", getSupportFragmentManager(), true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            back();
        return super.onKeyDown(keyCode, event);
    }
}
