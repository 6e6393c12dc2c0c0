/*
 * The Me tab shows a RecyclerView with a profile head view above a fixed list of rows, and a tap
 * on a row opens the matching screen. Two observed sources feed it. The user-centre response from
 * the TabMeRepository singleton fills the head and is kept for the greeting row. The fast Q&A list
 * from BestQaModel is filtered into the shared static TabMeModel.mQaViewsBeanList. requestData
 * asks both sources again when the view is built, on resume while the tab is visible, and when the
 * tab becomes visible. An UpdateHeadEvent asks for the user centre only.
 */
package com.yy.leopard.business.main;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.follow.ui.FollowActivity;
import com.yy.leopard.business.setting.MemberInfoActivity;
import com.yy.leopard.business.setting.MemberInfoManActivity;
import com.yy.leopard.business.setting.SettingAccountSafeActivity;
import com.yy.leopard.business.setting.SettingSayHiActivity;
import com.yy.leopard.business.setting.bean.UpdateHeadEvent;
import com.yy.leopard.business.space.GiftShowActivity;
import com.yy.leopard.business.fastqa.girl.bean.BestQaBean;
import com.yy.leopard.business.fastqa.girl.model.BestQaModel;
import com.yy.leopard.business.space.activity.MyCertificationActivity;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.SignInActivity;
import com.yy.leopard.business.space.activity.TaskActivity;
import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.business.space.adapter.TabMeAdapter;
import com.yy.leopard.business.space.bean.SpaceItem;
import com.yy.leopard.business.space.holder.TabmeWomenHeadHolder;
import com.yy.leopard.business.space.inter.ITabMeItem;
import com.yy.leopard.business.space.model.TabMeModel;
import com.yy.leopard.business.space.repository.TabMeRepository;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 3 of MainActivity, the Me tab: the own profile head (TabmeWomenHeadHolder, from
 * /zone/userCenter, asked again each time the tab comes to the front) over the rows of
 * TabMeAdapter: the member banner, welfare centre, sign-in, points, a woman's fast Q&A cards to
 * answer (asked again with the profile), follows, gifts, tasks, certification, greeting and account.
 */
public class TabMeFragment extends Fragment implements ITabMeItem {
    /**
     * Request code handed to the greeting settings screen when it is opened from this fragment.
     */
    private static final int REQUEST_SAY_HI = 301;
    /** Source of the task hall opened from here. */
    private static final int TASK_SOURCE_TAB_ME = 3;
    /** Sources of the welfare centre and points detail opened from the Me tab. */
    private static final int WELFARE_SOURCE_TAB_ME = 2;
    private static final int POINT_SOURCE_TAB_ME = 7;

    private RecyclerView recyclerView;
    private TabMeAdapter adapter;
    private TabmeWomenHeadHolder headHolder;
    /**
     * Last user-centre response with status 0. It stays null until one arrives, and until then the
     * greeting row passes an empty string.
     */
    private UserCenterResponse userCenter;
    /**
     * Created in onViewCreated; requestData uses it, so requestData must not run before the view
     * is built.
     */
    private BestQaModel model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so head updates also arrive while the
        // view is destroyed; the handler only calls the repository and touches no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new TabMeAdapter(buildItems());
        headHolder = new TabmeWomenHeadHolder(getActivity());
        // The head goes in as the adapter's header view, so it sits above every row.
        adapter.addHeaderView(headHolder.getRootView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int position) {
                onItemClick(adapter.getItem(position));
            }
        });
        // The observer is tied to the fragment's lifecycle. Responses with any status other than 0
        // leave both the head and userCenter as they were.
        TabMeRepository.getInstance().getUserCenterMutableLiveData().observe(this, new Observer<UserCenterResponse>() {
            @Override
            public void onChanged(@Nullable UserCenterResponse response) {
                if (response != null && response.getStatus() == 0) {
                    userCenter = response;
                    headHolder.setData(response);
                }
            }
        });
        model = ModelProvider.get(this, BestQaModel.class);
        model.getBestQaListData().observe(this, new Observer<BestQaBean>() {
            @Override
            public void onChanged(@Nullable BestQaBean response) {
                // The QA row shows the questions still to answer. The list object stays the same:
                // the row's inner adapter holds it.
                TabMeModel.mQaViewsBeanList.clear();
                // Only views with a fast QA and ansStatus -1 are kept; for example, views with
                // statuses -1, 1 and -1 leave two entries in the list.
                for (BestQaBean.QaViewsBean view : response.getQaViews()) {
                    if (view.getFastQA() != null && view.getFastQA().getAnsStatus() == -1) {
                        TabMeModel.mQaViewsBeanList.add(view);
                    }
                }
                // The whole list is rebound because the QA row reads the static list and not
                // adapter data.
                adapter.notifyDataSetChanged();
            }
        });
        requestData();
    }

    private void requestData() {
        // The result comes back through the repository's live data observed in onViewCreated, not
        // as a return value.
        TabMeRepository.getInstance().userCenter();
        // Men have no QA row (see buildItems), so their Q&A list is never requested.
        if (!UserUtil.isMan()) {
            model.requestBestQaListData();
        }
    }

    /** Back from a screen opened here (每日签到, 快问快答, 福利中心, 任务中心, 打招呼设置), the tab shows the new state. */
    @Override
    public void onResume() {
        super.onResume();
        // A null adapter means the view isn't built yet. The visibility check keeps a resume
        // behind another pager tab from sending requests.
        if (getUserVisibleHint() && adapter != null) {
            requestData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists; in that case onViewCreated makes the first
        // request itself.
        if (isVisibleToUser && adapter != null) {
            requestData();
            // The rows are rebound at once, before the new answers arrive.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows appear in this fixed order, with tags from ITabMeItem. Women get 11 rows and men 10,
     * because only women get the QA row.
     */
    private List<SpaceItem> buildItems() {
        List<SpaceItem> items = new ArrayList<>();
        items.add(new SpaceItem(ITEM_TYPE_MEMBER_CENTER, MEMBER, "会员中心", 0));
        items.add(new SpaceItem(ITEM_TYPE_NORMAL, WELFARE, "福利中心", 0));
        items.add(new SpaceItem(ITEM_TYPE_NORMAL, SIGNIN, "每日签到", 0));
        items.add(new SpaceItem(ITEM_TYPE_NORMAL, POINT, "我的积分", 0));
        if (!UserUtil.isMan()) {
            items.add(new SpaceItem(ITEM_TYPE_RECYCLERVIEW, QA, "快问快答", 0));
        }
        items.add(new SpaceItem(ITEM_TYPE_NORMAL, ATTEND, "我的关注", 0));
        items.add(new SpaceItem(ITEM_TYPE_NORMAL, GIFT, "我的礼物", 0));
        items.add(new SpaceItem(ITEM_TYPE_NORMAL, TASK, "任务中心", 0));
        items.add(new SpaceItem(ITEM_TYPE_NORMAL, CERTIFICATION, "我的认证", 0));
        items.add(new SpaceItem(ITEM_TYPE_NORMAL, SAY_HI, "打招呼设置", 0));
        items.add(new SpaceItem(ITEM_TYPE_NORMAL, SETTING, "账号与安全", 0));
        return items;
    }

    /**
     * Dispatches on the row's tag. A null item, or a fragment with no activity, is ignored.
     */
    private void onItemClick(SpaceItem item) {
        if (item == null || getActivity() == null) {
            return;
        }
        switch (item.getTag()) {
            case MEMBER:
                // The member centre opens a different screen for men and for women.
                if (UserUtil.isMan()) {
                    MemberInfoManActivity.openActivity(getActivity());
                } else {
                    MemberInfoActivity.openActivity(getActivity());
                }
                break;
            case WELFARE:
                WelfareActivity.openActivity(getActivity(), WELFARE_SOURCE_TAB_ME);
                break;
            case SIGNIN:
                SignInActivity.openActivity(getActivity());
                break;
            case POINT:
                PointActivity.openActivity(this, POINT_SOURCE_TAB_ME);
                break;
            case ATTEND:
                // The unread follow-notice count is read from the local database at the time of
                // the click.
                FollowActivity.openActivity(this, NoticeBeanDaoUtil.getUnReadAttendNoticeCount());
                break;
            case GIFT:
                GiftShowActivity.openActivity(getActivity());
                break;
            case TASK:
                TaskActivity.openActivity(getActivity(), TASK_SOURCE_TAB_ME);
                break;
            case CERTIFICATION:
                MyCertificationActivity.openActivity(getActivity());
                break;
            case SAY_HI:
                // The current greeting from the last good user-centre response goes to the
                // settings screen.
                SettingSayHiActivity.openActivity(this, userCenter == null ? "" : userCenter.getGreetInfo(), REQUEST_SAY_HI);
                break;
            case SETTING:
                SettingAccountSafeActivity.openActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * A portrait uploaded (SettingUploadHeadActivity) shows on the head at once, and the user centre
     * that chats read (ChatBaseHolder) has it while another tab is shown too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateHead(UpdateHeadEvent event) {
        // Only the request is made here; the live-data observer then updates the head.
        TabMeRepository.getInstance().userCenter();
    }
}
