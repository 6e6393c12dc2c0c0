/*
 * Shows the paged list of users who are into me, a horizontal strip of heart-rate levels, a popup
 * text, and a tips panel that can collapse. initViews counts entries to the screen in shared
 * preferences and binds the vertical adapter to simpleUserInfos. initDataObserver asks for the
 * first page with lastTime 0 and for the rate list and popup, and its observers fill in the views.
 * lastTime is the paging cursor: it is 0 before the first response, and a nextTime of 0 afterwards
 * means there are no more pages. Whether the tips show depends on the entry count and the number
 * of loaded users, and two scale animations switch between the full panel and the small icon.
 */
package com.yy.leopard.business.friends.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.friends.MoveDetailViewBean;
import com.yy.leopard.business.friends.adapter.BeckoningHeadAdapter;
import com.yy.leopard.business.friends.adapter.BeckoningListAdapter;
import com.yy.leopard.business.friends.event.RefreshBeckoningEvent;
import com.yy.leopard.business.friends.model.BeckoningListModel;
import com.yy.leopard.business.friends.response.GetPopupResponse;
import com.yy.leopard.business.friends.response.HeartRateListResponse;
import com.yy.leopard.business.friends.response.HeartUserListResponse;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.databinding.ActivityBeckoningListBinding;
import com.dalmerel.common.util.CollectionUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 心动名单页面
 */
public class BeckoningListActivity extends BaseActivity<ActivityBeckoningListBinding> implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private BeckoningListAdapter beckoningListAdapter;
    private BeckoningListModel beckoningListModel;
    /**
     * Paging cursor sent to heartUserList. 0 marks the first request, and after a response it
     * marks the end of the list.
     */
    private long lastTime;
    /**
     * The adapter is given this same list instance. Pages are appended to it in place, then the
     * adapter is notified.
     */
    private List<SimpleUserInfo> simpleUserInfos = new ArrayList<>();
    private Animation sacleSmallAnimationIn;//收缩动画
    private Animation sacleBigAnimationIn;//扩大动画

    public static void openActivity(Context context){
        context.startActivity(new Intent(context,BeckoningListActivity.class));
    }

    @Override
    public void initViews() {
        // Raised by one on every entry. initTips reads the value back, and 1 means the screen is
        // being opened for the first time.
        int count = ShareUtil.getInt2("ENTER_BECKONING_LIST_COUNT", 0);
        ShareUtil.saveInt("ENTER_BECKONING_LIST_COUNT",count+1);
        sacleSmallAnimationIn = AnimationUtils.loadAnimation(this, R.anim.sacle_small);
        sacleBigAnimationIn = AnimationUtils.loadAnimation(this, R.anim.sacle_big);
        // Starts at 0 so the first request fetches the first page and the observer handles it as
        // the first page.
        lastTime=0;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.userRecyclerView.setLayoutManager(linearLayoutManager);
        beckoningListAdapter = new BeckoningListAdapter(this, R.layout.item_beckoning_list, simpleUserInfos);
        beckoningListAdapter.setmLoadMoreEndHeight(80);
        mBinding.userRecyclerView.setAdapter(beckoningListAdapter);
    }

    @Override
    public void initEvents() {
        // Load-more callbacks arrive at onLoadMoreRequested, which only requests when there is a
        // cursor.
        beckoningListAdapter.setOnLoadMoreListener(this, mBinding.userRecyclerView);
        addClick(this,R.id.ll_title,R.id.navi_left_btn,R.id.rl_tips_close,R.id.iv_beckoning_small,R.id.cl_tips);
        initAnimationListener();
    }

    private void initAnimationListener(){
        // Growing shows the full panel and hides the small icon as soon as it starts.
        sacleBigAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBinding.tipsLayout.setVisibility(View.VISIBLE);
                mBinding.tipsSmallIcon.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Shrinking leaves the final state to the user count once the animation ends.
        sacleSmallAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                judgeTipsViewShowByUsers();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    //根据用户数量判断tips的展示
    private void judgeTipsViewShowByUsers(){
        // With 0, 1 or 2 loaded users the panel collapses to the small icon. With 3 or more, both
        // are hidden, and clearAnimation stops any scale still running on the panel.
        if (simpleUserInfos!=null&&simpleUserInfos.size()<=2){
            mBinding.tipsLayout.setVisibility(View.GONE);
            mBinding.tipsSmallIcon.setVisibility(View.VISIBLE);
        }else {
            mBinding.tipsLayout.clearAnimation();
            mBinding.tipsLayout.setVisibility(View.GONE);
            mBinding.tipsSmallIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initDataObserver() {
        beckoningListModel = ModelProvider.get(this, BeckoningListModel.class);
        beckoningListModel.heartUserList(lastTime);
        beckoningListModel.getHeartUserListData().observe(this, new Observer<HeartUserListResponse>() {
            @Override
            public void onChanged(@Nullable HeartUserListResponse heartUserListResponse) {
                if (heartUserListResponse.getStatus()==0){
                    // An empty first page shows the empty layout and a title with no count, then
                    // returns before the adapter's load state is touched.
                    if (heartUserListResponse.getUsers()!=null&&heartUserListResponse.getUsers().size()==0&&lastTime==0){//第一次拉取没数据展示空布局
                        mBinding.userRecyclerView.setVisibility(View.GONE);
                        mBinding.emptyLayout.setVisibility(View.VISIBLE);
                        mBinding.titleBar.setmCenterTitleText("对我心动");
                        initTips();
                        return;
                    }
                    if (heartUserListResponse.getUsers()!=null&& heartUserListResponse.getUsers().size()>0){
                        if (lastTime==0){
                            // The count is capped in the title: 150 shows "(99+)" and 42 shows
                            // "(42)". The title is set only on the first page, while lastTime is
                            // still 0.
                            if (heartUserListResponse.getUserCount()>99){
                                mBinding.titleBar.setmCenterTitleText("对我心动 (99+)");
                            }else {
                                mBinding.titleBar.setmCenterTitleText("对我心动 ("+heartUserListResponse.getUserCount()+")");
                            }

                        }
                        mBinding.userRecyclerView.setVisibility(View.VISIBLE);
                        mBinding.emptyLayout.setVisibility(View.GONE);
                        simpleUserInfos.addAll(heartUserListResponse.getUsers());
                        // The cursor is updated after appending. A nextTime of 0 calls loadMoreEnd
                        // to stop further callbacks; otherwise loadMoreComplete arms the next
                        // load.
                        lastTime = heartUserListResponse.getNextTime();
                        if (lastTime==0){
                            beckoningListAdapter.loadMoreEnd();
                        }else {
                            beckoningListAdapter.loadMoreComplete();
                        }
                        beckoningListAdapter.notifyDataSetChanged();
                    }else {
                        // An empty later page ends loading more.
                        beckoningListAdapter.loadMoreEnd();
                    }
                }else {
                    // A non-zero status also ends loading more.
                    beckoningListAdapter.loadMoreEnd();
                }
                // Runs after every page, so the tips match the updated user count.
                initTips();
            }
        });

        beckoningListModel.heartRateList().observe(this, new Observer<HeartRateListResponse>() {
            @Override
            public void onChanged(@Nullable HeartRateListResponse heartRateListResponse) {
                if (heartRateListResponse!=null&&!CollectionUtils.isEmpty(heartRateListResponse.getMoveDetailViewList())){
                    mBinding.heartRateGroup.setVisibility(View.VISIBLE);
                    mBinding.heartNumText.setText("已获取心动信号数量："+heartRateListResponse.getUserHeartNum()+"个(数量越多解锁积分倍数越大)");
                    List<MoveDetailViewBean> moveDetailViewBeanList = heartRateListResponse.getMoveDetailViewList();
                    mBinding.heartRateRecyclerView.setLayoutManager(new LinearLayoutManager(BeckoningListActivity.this,LinearLayoutManager.HORIZONTAL,false));
                    mBinding.heartRateRecyclerView.setAdapter(new BeckoningHeadAdapter(moveDetailViewBeanList));
                    //找到最后一个解锁项之前连续的位置
                    int position =0;
                    // position becomes the index just before the first element, from index 1 on,
                    // whose isLock is 0, or the last index if there is none. For isLock values
                    // [1,1,0,1] the loop stops at i=1.
                    for (int i=0;i<moveDetailViewBeanList.size();i++){
                        if (i == moveDetailViewBeanList.size()-1||moveDetailViewBeanList.get(i+1).getIsLock()==0){
                            position = i;
                            break;
                        }
                    }
                    final int finalPosition = position;
                    // Posted so the scroll runs after the RecyclerView has laid out with its new
                    // adapter. An offset of 0 aligns that item with the left edge.
                    mBinding.heartRateRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.heartRateRecyclerView.getLayoutManager();
                            linearLayoutManager.scrollToPositionWithOffset(finalPosition, 0);
                        }
                    });
                }
            }
        });
        beckoningListModel.getPopup();
        beckoningListModel.getGetPopupData().observe(this, new Observer<GetPopupResponse>() {
            @Override
            public void onChanged(@Nullable GetPopupResponse getPopupResponse) {
                // The popup text is HTML and is rendered through Html.fromHtml.
                mBinding.heartToMeText.setText(Html.fromHtml(getPopupResponse.getHeartToMe()));
            }
        });

    }

    private void initTips(){
        //判断是第一次打开界面
        if (1==ShareUtil.getInt2("ENTER_BECKONING_LIST_COUNT",0)){
            mBinding.tipsLayout.setVisibility(View.VISIBLE);
            mBinding.tipsSmallIcon.setVisibility(View.GONE);
        }else {
            judgeTipsViewShowByUsers();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // A cursor of 0 means the last page has been reached or nothing has loaded yet, so no
        // request is sent.
        if (lastTime!=0){
            beckoningListModel.heartUserList(lastTime);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.navi_left_btn:
                finish();
                // Posts the refresh event after finish so other subscribers can reload their heart
                // data.
                EventBus.getDefault().post(new RefreshBeckoningEvent());
                break;
                case R.id.ll_title:{
                    BeckoningImageActivity.openActivity(this);
                    // Logs the click on the image entry with argument 2.
                    UmsAgentApiManager.onBeckoningImageClick(2);
                }
                break;
                case R.id.rl_tips_close:{
                    // Closing starts the shrink, and its end handler decides what stays visible.
                    mBinding.tipsLayout.startAnimation(sacleSmallAnimationIn);
                }
                break;
                case R.id.iv_beckoning_small:{
                    // The panel is made visible before the grow starts so the animation can be
                    // seen on it.
                    mBinding.tipsLayout.setVisibility(View.VISIBLE);
                    mBinding.tipsLayout.startAnimation(sacleBigAnimationIn);
                }
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_beckoning_list;
    }
}
