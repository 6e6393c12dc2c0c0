/*
 * Shows the friends tab: a message inbox list topped by a header holding a visitor-avatar strip
 * and a like-you entry, plus a beckoning entry with a red dot that only non-male users see. Data
 * comes from FriendsModel, RequestDistanceModel, BeckoningListModel and an account-center HTTP
 * call. initDataObserver registers LiveData observers that write into views and into the shared
 * mData list, and those observers expect mData and mAdapter to exist already, since initViews
 * creates them. Refreshes start when the tab becomes visible, in onResume, and from EventBus
 * events, which the fragment receives from onCreate until onDestroy.
 */
package com.yy.leopard.business.friends;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.data.SystemUserLocProvider;
import com.yy.leopard.business.data.model.RequestDistanceModel;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.friends.activity.BeckoningListActivity;
import com.yy.leopard.business.friends.activity.LikeMeActivity;
import com.yy.leopard.business.friends.event.RefreshBeckoningEvent;
import com.yy.leopard.business.friends.event.RefreshGradeStatusEvent;
import com.yy.leopard.business.friends.model.BeckoningListModel;
import com.yy.leopard.business.friends.response.GradeStatusResponse;
import com.yy.leopard.business.friends.response.HasHeartResponse;
import com.yy.leopard.business.main.response.ArrivalResponse;
import com.yy.leopard.business.msg.chat.ui.AdminChatActivity;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.favor.FavorGradeModel;
import com.yy.leopard.business.space.activity.VisitorActivity;
import com.yy.leopard.business.space.event.NewVisitorEvent;
import com.yy.leopard.business.space.response.AccountCenterResponse;
import com.yy.leopard.business.user.dialog.HomePageTaskDialog;
import com.yy.leopard.databinding.FFriendBinding;
import com.yy.leopard.db.utils.VisitorDatabase;
import com.yy.leopard.entities.Visitor;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.socketio.utils.ChatUtils;
import com.yy.leopard.socketio.utils.NotificationUtil;
import com.yy.leopard.widget.MarginLineItemDecoration;
import com.yy.leopard.widget.dialog.ContentOneButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.util.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the header entries and the layout views, so all of their taps go
 * through the view-id switch in onClick.
 */
public class FriendsFragment extends BaseFragment<FFriendBinding> implements View.OnClickListener {
    /**
     * Used as the request code for both the admin and the normal chat page, and onActivityResult
     * checks for it before refreshing unread counts.
     */
    private final int CHAT_REQUEST_CODE = 1001;
    /**
     * Is the same instance that FriendsAdapter was given in initViews, so the inbox observer
     * refills it in place rather than replacing it.
     */
    private List<MessageInboxBean> mData;
    private FriendsAdapter mAdapter;
    TextView tvVisitorCount, tvLikeContent;
    ImageView ivUserIcon1, ivUserIcon2, ivUserIcon3, ivLikeNew;
    /**
     * Caches recent local visitor icon URLs between calls; updateListIcon overwrites it with the
     * merged list, so later rounds reuse it instead of querying the database.
     */
    private List<String> mVisitorIconList;
    private RequestDistanceModel mDistanceModel;
    private FriendsModel model;
    /**
     * Holds the _id of the last tapped inbox item, so onActivityResult knows which conversation's
     * unread count to update.
     */
    private long selectId;
    private boolean isShowUpLoadHeadView = true;
    private BeckoningListModel beckoningListModel;
    private FavorGradeModel favorGradeModel;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy means events arrive for the whole
        // fragment lifetime, including while the tab is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, FriendsModel.class);
        favorGradeModel = ModelProvider.get(this, FavorGradeModel.class);
        mDistanceModel = ModelProvider.get(this, RequestDistanceModel.class);
        // Distance results only trigger a full redraw, and the response itself is never inspected
        // here.
        mDistanceModel.getDistanceLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                mAdapter.notifyDataSetChanged();
            }
        });
        model.getInboxs().observe(this, new Observer<List<MessageInboxBean>>() {
            @Override
            public void onChanged(@Nullable List<MessageInboxBean> inboxBeans) {
                // Clearing and refilling keeps the list instance that the adapter holds, so
                // notifyDataSetChanged shows the new rows.
                mData.clear();
                mData.addAll(inboxBeans);
                mAdapter.notifyDataSetChanged();

                // With no conversations, men get the generic empty view with a grey two-line tip,
                // while everyone else gets the female empty layout.
                if (CollectionUtils.isEmpty(mData)) {
                    if (UserUtil.isMan()) {
                        mBinding.emptyView.setVisibility(View.VISIBLE);
                        ((TextView) mBinding.emptyView.findViewById(R.id.tv_tips)).setTextColor(Color.parseColor("#8c909d"));
                        ((TextView) mBinding.emptyView.findViewById(R.id.tv_tips)).setText("还没有收到来信\n找喜欢的人，聊聊天吧");
                        mBinding.femaleEmptyLayout.setVisibility(View.GONE);
                    } else {
                        mBinding.emptyView.setVisibility(View.GONE);
                        mBinding.femaleEmptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 空视图的显隐逻辑
                    if (UserUtil.isMan()) {

                        mBinding.emptyView.setVisibility(View.GONE);

                    } else {

                        // For non-men, a list whose only conversation comes from a type-one sender
                        // still shows the female empty layout, but the tips block stays hidden.
                        if (mData.size() == 1 && ChatUtils.isTypeOne(mData.get(0).getFromUserId())) {
                            mBinding.femaleEmptyLayout.setVisibility(View.VISIBLE);
                            mBinding.emptyTipsLayout.setVisibility(View.GONE);
                        } else {
                            mBinding.femaleEmptyLayout.setVisibility(View.GONE);
                            mBinding.emptyTipsLayout.setVisibility(View.GONE);
                        }
                    }

                    if (SystemUserLocProvider.getInstance().isShowDistance("0")) {//从本地拿系统配置，如果本地没有就请求列表距离
                        // getUsersDistance is called once per row, and the list passed holds that
                        // row's userId only when no cached location exists for it; otherwise it is
                        // empty.
                        for (int i = 0, size = mData.size(); i < size; i++) {
                            String userId = mData.get(i).getUserId();
                            ArrivalResponse.LocationListBean userLocationInfo = SystemUserLocProvider.getInstance().getUserLocationInfo(userId);
                            List<String> userIds = new ArrayList<>();
                            if (userLocationInfo == null) {
                                userIds.add(userId);
                            }
                            mDistanceModel.getUsersDistance(userIds);
                        }
                    }
                }
            }
        });
        // Issued after the inbox observer is attached, so the first result lands in the list.
        model.requestMsgInbox();
        beckoningListModel = ModelProvider.get(this, BeckoningListModel.class);
        beckoningListModel.getHasHeartData().observe(this, new Observer<HasHeartResponse>() {
            @Override
            public void onChanged(@Nullable HasHeartResponse response) {
                // Only status 0 changes the dot; any other status leaves it as it was.
                if (response.getStatus() == 0) {
                    if (response.getHasHeartTips() > 0) {
                        mBinding.beckoningRedDot.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.beckoningRedDot.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The beckoning check runs only for non-men, which matches initViews showing
        // beckoningLayout only to them.
        if (!UserUtil.isMan()) {
            beckoningListModel.hasHeart();

        }

        // A null grade-status response falls back to the default like-you text and hides the new
        // marker.
        model.getGradeStatusLiveData().observe(this, new Observer<GradeStatusResponse>() {
            @Override
            public void onChanged(@Nullable GradeStatusResponse response) {
                if (response != null) {
                    tvLikeContent.setText(response.getTips());
                    if (response.getNoReadCount() > 0) {
                        ivLikeNew.setVisibility(View.VISIBLE);
                    } else {
                        ivLikeNew.setVisibility(View.GONE);
                    }
                } else {
                    tvLikeContent.setText("点击查看更多喜欢");
                    ivLikeNew.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible it refreshes the visitor strip, the beckoning dot, the
        // gift-task or notification prompt and the grade status. The null check is there because
        // this callback can run before initDataObserver has set model.
        if (isVisibleToUser) {
            requestVisitorCount();
            requestBeckoningReddot();
            getGiftTask();
            if (model != null) {
                model.gradeStatus();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also refreshes grade status on resume, so coming back from LikeMeActivity or another
        // page updates the like-you text and marker.
        model.gradeStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getGiftTask() {
        // For men, a pending register task is shown once in a dialog after 500 ms, and clearing
        // Constant.registerTask inside the runnable stops it from showing again. Men with no
        // pending task go to the notification check instead, so a single visit never does both.
        if (Constant.registerTask != null && UserUtil.isMan()) {
            UIUtils.postDelayed2(new Runnable() {

                @Override
                public void run() {
                    final HomePageTaskDialog homePageTaskDialog = new HomePageTaskDialog();
                    homePageTaskDialog.setTask(Constant.registerTask);
                    homePageTaskDialog.setIsGetFreeGift(Constant.pendingCount);
                    homePageTaskDialog.setSource(1);
                    homePageTaskDialog.show(getFragmentManager());
                    Constant.registerTask = null;

                }
            }, 500L);
        } else {
            if (UserUtil.isMan()) {
                judgementNoticePermissions();
            }
        }
    }

    private void judgementNoticePermissions() {

        // The prompt shows only when the switch is on (it defaults to true) and system
        // notifications are off. In addition, either no time has been saved yet (the default
        // sentinel string is returned) or at least 24 hours have passed since the saved time.
        boolean isChecked = ShareUtil.getUserBoolean("NOTICER_SWITCH", true);
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        String date = dfs.format(new Date());
        String time = ShareUtil.getString2("DIALOG_NOTICE_LAST_TIME", "首次提醒");
        try {
            if (!NotificationUtil.isNotificationEnabled(getActivity())) {
                if (isChecked && time.equals("首次提醒")) {
                    showNotifyDialog();
                    // Saves the time the prompt was shown, in the same pattern that judgmentDate
                    // parses, which starts the next 24-hour wait.
                    ShareUtil.saveString("DIALOG_NOTICE_LAST_TIME", date);
                } else if (isChecked && judgmentDate(time, date)) {
                    showNotifyDialog();
                    ShareUtil.saveString("DIALOG_NOTICE_LAST_TIME", date);
                }
            }
        } catch (Exception e) {
            // A parse failure in judgmentDate lands here, and the prompt is skipped for this
            // visit.
            e.printStackTrace();
        }
    }

    /**
     * Both strings must match the seconds-precision pattern, or parse throws to the caller. The
     * value in day is a count of hours: a gap of 82,800,000 ms gives 23.0 and returns false, and a
     * gap of 90,000,000 ms gives 25.0 and returns true. A saved time later than now gives a
     * negative gap and returns false.
     */
    public static boolean judgmentDate(String time, String date) throws Exception {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        Date begin = dfs.parse(time);
        Date end = dfs.parse(date);
        long between = end.getTime() - begin.getTime();
        if (between < 0) {
            return false;
        }
        double day = between * 1.0 / 3600000;
        return day >= 24;
    }

    private void showNotifyDialog() {
        // Confirm dismisses the dialog, opens the system notification settings and logs the
        // confirm; cancel only dismisses. The show and confirm events are both tagged "0".
        ContentOneButtonDialog dialog = ContentOneButtonDialog.newInstance(
                ContentOneButtonDialog.createArgs("别错过重要消息", "立即去设置", "打开推送获得实时消息和推送通知"));
        dialog.setDialogListener(new CommonDialogListener() {
            @Override
            public void onCancel(DialogFragment fragment) {
                fragment.dismiss();
            }

            @Override
            public void onConfirm(DialogFragment fragment) {
                fragment.dismiss();
                NotificationUtil.openNotificationSetting(getActivity());
                UmsAgentApiManager.onNotifyDialogConfirm("0");
            }

        });

        dialog.setGravity(Gravity.CENTER);
        dialog.setCloseVisible(true);
        dialog.show(getActivity().getSupportFragmentManager());
        UmsAgentApiManager.onNotifyDialogShow("0");
    }

    /**
     * 请求用户是否有新心动请求
     */
    private void requestBeckoningReddot() {
        if (!UserUtil.isMan() && beckoningListModel != null) {
            beckoningListModel.hasHeart();
        }
    }

    /**
     * Only status 0 is handled. It builds a new response that copies the visitor count and up to
     * getVisitorMaxCount() icon URLs that are not default icons. When fewer than three remain, it
     * pads them from local visitor records before rendering.
     */
    public void requestVisitorCount() {
        /**
         * 获取访客数量
         */
        HttpApiManger.getInstance().request("/zone/accountCenter", new GeneralRequestCallBack<AccountCenterResponse>() {
            @Override
            protected void onSuccess(AccountCenterResponse data) {
                if(data.getStatus() == 0)
                {
                    AccountCenterResponse accountCenterResponse = new AccountCenterResponse();
                    ArrayList<String> listIcon = new ArrayList<>();
                    accountCenterResponse.setLatestAccessNum(data.getLatestAccessNum());
                    // For example, server icons [default, a, b] leave [a, b]; that is size 2,
                    // below 3, so getLocalVisitorIcons fills the rest.
                    for (String iconUrl : data.getListIcon()) {
                        if (!StringUtils.isDefaultIconUrl(iconUrl)) {
                            listIcon.add(iconUrl);
                        }
                        // Checking after each add stops the loop at exactly three kept icons.
                        if (listIcon.size() == getVisitorMaxCount()) {
                            break;
                        }
                    }
                    accountCenterResponse.setLatestAccessNum(data.getLatestAccessNum());
                    accountCenterResponse.setListIcon(listIcon);
                    if (listIcon.size() < getVisitorMaxCount()) {
                        getLocalVisitorIcons(accountCenterResponse);
                    } else {
                        setVisitorData(accountCenterResponse);
                    }
                }
            }
        });
    }


    private void getLocalVisitorIcons(final AccountCenterResponse data) {
        // The database is read only while the cache is empty. If the read yields no usable icons
        // the cache stays empty, so the next call reads the database again.
        if (CollectionUtils.isEmpty(mVisitorIconList)) {
            VisitorDatabase.getRecentVisitors(new ResultCallBack<List<Visitor>>() {
                @Override
                public void result(List<Visitor> visitors) {
                    mVisitorIconList = new ArrayList<>();
                    for (Visitor visitor : visitors) {
                        if (!StringUtils.isDefaultIconUrl(visitor.getUserIconUrl())) {
                            mVisitorIconList.add(visitor.getUserIconUrl());
                        }
                        // Like the server loop, this keeps at most three non-default icons, in the
                        // order the database returns them.
                        if (mVisitorIconList.size() == getVisitorMaxCount()) {
                            break;
                        }
                    }

                    updateListIcon(data);
                }
            });
        } else {
            updateListIcon(data);
        }
    }

    /**
     * Appends cached icons that are missing until three are present. For example, server [a, b]
     * and cache [b, c, d] give [a, b, c]: b is skipped, c is added, and the loop stops. The cache
     * then becomes that merged list.
     */
    private void updateListIcon(AccountCenterResponse data) {
        ArrayList<String> listIcon = data.getListIcon();
        for (String iconUrl : mVisitorIconList) {
            if (!listIcon.contains(iconUrl)) {
                listIcon.add(iconUrl);
            }
            if (listIcon.size() == getVisitorMaxCount()) {
                break;
            }
        }
        mVisitorIconList.clear();
        mVisitorIconList.addAll(listIcon);
        setVisitorData(data);
    }

    /**
     * A visitor count above 999 shows as "+999", and zero or less hides the badge.
     */
    private void setVisitorData(AccountCenterResponse data) {
        if (data.getLatestAccessNum() > 0) {
            tvVisitorCount.setVisibility(View.VISIBLE);
            if (data.getLatestAccessNum() > 999) {
                tvVisitorCount.setText("+999");
            } else {
                tvVisitorCount.setText("+" + data.getLatestAccessNum());
            }
        } else {
            tvVisitorCount.setVisibility(View.GONE);
        }


        // Icons fill from the right. With three, the first URL goes to icon 3 and the last to icon
        // 1. With two, the first goes to icon 2 and the second to icon 1. Both building paths cap
        // the list at three, so no larger size reaches this switch.
        switch (data.getListIcon().size()) {
            case 0:
                ivUserIcon1.setVisibility(View.GONE);
                ivUserIcon2.setVisibility(View.GONE);
                ivUserIcon3.setVisibility(View.GONE);
                break;
            case 1:
                ivUserIcon1.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance().loadImage(getContext(), data.getListIcon().get(0), ivUserIcon1,0,0);
                ivUserIcon2.setVisibility(View.GONE);
                ivUserIcon3.setVisibility(View.GONE);
                break;
            case 2:
                ivUserIcon1.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance().loadImage(getContext(), data.getListIcon().get(0), ivUserIcon2,0,0);
                ImageLoaderManager.getInstance().loadImage(getContext(), data.getListIcon().get(1), ivUserIcon1,0,0);
                ivUserIcon2.setVisibility(View.VISIBLE);
                ivUserIcon3.setVisibility(View.GONE);
                break;
            case 3:
                ivUserIcon1.setVisibility(View.VISIBLE);
                ivUserIcon2.setVisibility(View.VISIBLE);
                ivUserIcon3.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance().loadImage(getContext(), data.getListIcon().get(0), ivUserIcon3,0,0);
                ImageLoaderManager.getInstance().loadImage(getContext(), data.getListIcon().get(1), ivUserIcon2,0,0);
                ImageLoaderManager.getInstance().loadImage(getContext(), data.getListIcon().get(2), ivUserIcon1,0,0);
                break;
        }
    }


    @Override
    public void initViews() {

        // For men only, the title bar height grows by the status-bar height and its content is
        // padded down by the same amount.
        if (UserUtil.isMan()) {
            initTitleMargin();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.addItemDecoration(new MarginLineItemDecoration(UIUtils.dpToPx(1) / 2, UIUtils.dpToPx(80), Color.parseColor("#DEE1E7")));
        // Created here and shared with the adapter; the inbox observer later fills this same list.
        mData = new ArrayList<>();
        mAdapter = new FriendsAdapter(mData, getActivity());
        // The header takes adapter position 0, so the inbox rows start at adapter position 1.
        mAdapter.addHeaderView(getHeaderView());

        if (UserUtil.isMan()) {
            mBinding.beckoningLayout.setVisibility(View.GONE);
        } else {
            mBinding.beckoningLayout.setVisibility(View.VISIBLE);
        }
        mBinding.recyclerView.setAdapter(mAdapter);

    }

    private void initTitleMargin() {
        ViewGroup.LayoutParams layoutParams = mBinding.titleLayout.getLayoutParams();
        layoutParams.height = UIUtils.getDimensionPixelSize2(R.dimen.navigation_height) + UIUtils.getStatusBarHeight();
        mBinding.titleLayout.setLayoutParams(layoutParams);
        mBinding.titleContent.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
    }

    private View getHeaderView() {
        // Inflating without a parent drops the root's XML layout params, so they are set
        // explicitly further down.
        View headView = getLayoutInflater().inflate(R.layout.item_msgtab_head, null);

        // Click listeners are attached only when the visitor root is present, but the view lookups
        // below run either way.
        if (headView != null && headView.findViewById(R.id.item_visitor_root) != null) {
            headView.findViewById(R.id.cl_visitor_head).setOnClickListener(this);
            headView.findViewById(R.id.cl_like_you).setOnClickListener(this);
        }
        tvVisitorCount = headView.findViewById(R.id.item_tv_visitor_count);
        ivUserIcon1 = headView.findViewById(R.id.item_iv_user_icon_1);
        ivUserIcon2 = headView.findViewById(R.id.item_iv_user_icon_2);
        ivUserIcon3 = headView.findViewById(R.id.item_iv_user_icon_3);
        ivLikeNew = headView.findViewById(R.id.iv_like_new);
        tvLikeContent = headView.findViewById(R.id.tv_like_content);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return headView;
    }

    @Override
    public void initEvents() {
        // title_layout has no case in onClick, so taps on it fall through to default and do
        // nothing there.
        addClick(this, R.id.tv_empty_publish, R.id.rl_beckoning, R.id.title_layout);

        mAdapter.setOnNewItemClickListener(new FriendsAdapter.OnNewItemClickListener() {
            @Override
            public void onNewItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, not the adapter's header-shifted positions.
                MessageInboxBean bean = mData.get(position);
                selectId = bean.get_id();
                // There are three routes. A type-one userId opens the admin chat page. A type-two
                // fromUserId only logs an event and opens no page. Everything else opens
                // ChatActivity. In every route the unread count is reset to zero and saved.
                if (ChatUtils.isTypeOne(bean.getUserId())) {
                    AdminChatActivity.openActivity(FriendsFragment.this, CHAT_REQUEST_CODE, bean);  // 工作人员聊天页
                } else if (ChatUtils.isTypeTwo(bean.getFromUserId())) {
                    UmsAgentApiManager.onEvent("xqCardClickNotice");
                } else {
                    ChatActivity.openActivity(FriendsFragment.this, CHAT_REQUEST_CODE, bean);
                }
                bean.setUreadCount(0);
                MessagesInboxDaoUtil.update(bean, null);
                // 列表带有头部视图，位置需加一
                mAdapter.notifyItemChanged(position + 1);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_beckoning:
                BeckoningListActivity.openActivity(getActivity());
                UmsAgentApiManager.onBeckoningEntryClick();
                break;
            case R.id.tv_empty_publish:
                UmsAgentApiManager.onPublishEntryClick(6);
                PublishDynamicActivity.openActivity(getActivity(), null,"","",6,false,"","",0,0L);

                break;
            case R.id.cl_visitor_head:
                VisitorActivity.Companion.openActivity(getActivity());
                // Hides the count badge as the visitor page opens; the next requestVisitorCount
                // shows it again if the count is above zero.
                tvVisitorCount.setVisibility(View.GONE);
                UmsAgentApiManager.onVisitorEntryClick();
                break;
            case R.id.cl_like_you:
                LikeMeActivity.openActivity(FriendsFragment.this);
                // Hides the new marker right away, and onResume refreshes grade status when the
                // user comes back.
                ivLikeNew.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Events are delivered on the main thread because every handler here touches views or
     * LiveData-backed models.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void visitorDotEvent(NewVisitorEvent event) {
        requestVisitorCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rfreshBeckoningData(RefreshBeckoningEvent event) {
        requestBeckoningReddot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshMessageInboxEvent event) {
        // A positive delay defers the reload through the root view's message queue; otherwise the
        // inbox is reloaded at once.
        if (event.getDelayTime() > 0) {
            mBinding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    model.requestMsgInbox();
                }
            }, event.getDelayTime());
        } else {
            model.requestMsgInbox();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGradeStatus(RefreshGradeStatusEvent event) {
        model.gradeStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unread counts are refreshed only when the chat page reports success.
        if (resultCode == Activity.RESULT_OK && requestCode == CHAT_REQUEST_CODE) {
            // selectId was set when the item was tapped, just before the chat page was launched
            // with this request code.
            model.updateUnReadCount(selectId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Three matches the three avatar ImageViews in the header, and both icon-building loops stop
     * at this count.
     */
    private int getVisitorMaxCount() {
        return 3;
    }

    @Override
    public int getContentViewId() {
        return R.layout.f_friend;
    }


}
