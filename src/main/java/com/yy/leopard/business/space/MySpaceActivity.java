/*
 * Builds the owner's space page from three requests fired together by loadData: the zone header,
 * the dynamics strip and the show-time files. Each answer arrives through its own LiveData
 * observer, so they may land in any order. The header observer stores headerResponse and the other
 * paths read it. The wonderful holder is recreated for every show-time answer and slotted into
 * containerHead among the fixed holders. The page reloads all three on onRestart, and only the
 * show-time files when an UploadWonderfulEvent arrives on EventBus, registered in initViews and
 * unregistered in onDestroy.
 */
package com.yy.leopard.business.space;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.adapter.SpaceTabAdapter;
import com.yy.leopard.business.space.bean.MyCertificationListBean;
import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.business.space.event.UploadWonderfulEvent;
import com.yy.leopard.business.space.fragment.DynamicListFragment;
import com.yy.leopard.business.space.holder.SpaceAuthenticationHolder;
import com.yy.leopard.business.space.holder.SpaceBaseInfoHolder;
import com.yy.leopard.business.space.holder.SpaceDynamicHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulBaseHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulEmptyHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulFiveHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulFourHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulOneHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulSixHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulThreeHolder;
import com.yy.leopard.business.space.holder.wonderful.SpaceWonderfulTwoHolder;
import com.yy.leopard.business.space.model.MySpaceModel;
import com.yy.leopard.business.space.model.ShowTimeModel;
import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.space.response.GetShowTimeResponse;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.ActivityMySpaceBinding;
import com.yy.leopard.http.SystemStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 我的空间: my avatar, name, sex and age, id and signature, then base info, certifications,
 * wonderful moments and a strip of my dynamics (/zone/myZone, /setting/getShowTime,
 * /dynamic/getDynamicList), and below them the list of all my dynamics. From here I edit my
 * profile, change my avatar and publish a dynamic; the page reloads when I come back.
 */
public class MySpaceActivity extends BaseActivity<ActivityMySpaceBinding> implements View.OnClickListener {

    /**
     * Intent extra key for the space owner's id, written by both openActivity overloads and read
     * in initViews.
     */
    private static final String USER_ID = "USER_ID";
    /** Source this page hands to the profile, avatar and publish screens. */
    private static final int SOURCE_MY_SPACE = 2;

    /**
     * Owner whose data is requested; falls back to the logged-in uid from UserUtil when the intent
     * has no extra.
     */
    private long userId;
    private MySpaceModel mySpaceModel;
    private ShowTimeModel showTimeModel;
    /**
     * Last header with status 0, null until one arrives; the dynamics observer and showWonderful
     * reuse it.
     */
    private MySpaceHeaderResponse headerResponse;

    private SpaceTabAdapter mAdapter;
    private SpaceBaseInfoHolder baseInfoHolder;
    private SpaceAuthenticationHolder authenticationHolder;
    /**
     * Replaced on each show-time answer by one of seven holder kinds, so it is held as BaseHolder
     * and is null before the first answer.
     */
    private BaseHolder wonderfulHolder;
    private SpaceDynamicHolder dynamicHolder;

    public static void openActivity(Context context, long userId) {
        Intent intent = new Intent(context, MySpaceActivity.class);
        intent.putExtra(USER_ID, userId);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * This variant needs an Activity to return a result and passes the id explicitly.
     */
    public static void openActivity(Activity activity, long userId, int requestCode) {
        Intent intent = new Intent(activity, MySpaceActivity.class);
        intent.putExtra(USER_ID, userId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_space;
    }

    @Override
    public void initViews() {
        // Registration must come before any UploadWonderfulEvent is posted for refreshWonderful to
        // run; onDestroy undoes it.
        EventBus.getDefault().register(this);
        userId = getIntent().getLongExtra(USER_ID, UserUtil.getUid());

        baseInfoHolder = new SpaceBaseInfoHolder(this);
        authenticationHolder = new SpaceAuthenticationHolder(this, SpaceAuthenticationHolder.SOURCE_MY);
        dynamicHolder = new SpaceDynamicHolder(this);
        // The order of these adds fixes the children that showWonderful's insert at index 2 counts
        // past.
        addHolder(baseInfoHolder);
        addHolder(authenticationHolder);
        addHolder(dynamicHolder);

        mAdapter = new SpaceTabAdapter(getSupportFragmentManager());
        // getDynamicFragment relies on this adapter's first page being the DynamicListFragment.
        mBinding.viewPager.setAdapter(mAdapter);
    }

    private void addHolder(BaseHolder holder) {
        mBinding.containerHead.addView(holder.getRootView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initEvents() {
        // Every id listed here is routed to onClick below.
        addClick(this, R.id.iv_back, R.id.iv_editor, R.id.tv_editor, R.id.ll_editor, R.id.iv_camera, R.id.iv_avatar, R.id.tv_space_publish_dy);
    }

    @Override
    protected void initDataObserver() {
        mySpaceModel = ModelProvider.get(this, MySpaceModel.class);
        showTimeModel = ModelProvider.get(this, ShowTimeModel.class);
        mySpaceModel.getHeaderResponseMutableLiveData().observe(this, new Observer<MySpaceHeaderResponse>() {
            @Override
            public void onChanged(@Nullable MySpaceHeaderResponse response) {
                // Failed headers are ignored, leaving the page and headerResponse as they were.
                if (response == null || response.getStatus() != 0) {
                    return;
                }
                // Stored before showHeader so later show-time and dynamics answers find it.
                headerResponse = response;
                dynamicHolder.setHeaderResponse(response);
                showHeader(response);
            }
        });
        mySpaceModel.getItemResponseMutableLiveData().observe(this, new Observer<DynamicListResponse>() {
            @Override
            public void onChanged(@Nullable DynamicListResponse response) {
                // && binds tighter than ||, so the answer is dropped only when null or when its
                // status is neither 0 nor NO_MORE_DATA.
                if (response == null || response.getStatus() != 0 && response.getStatus() != SystemStatus.NO_MORE_DATA.getCode()) {
                    return;
                }
                // Passes the header again so the strip has it whichever response came first; it is
                // still null if no header has succeeded yet.
                dynamicHolder.setHeaderResponse(headerResponse);
                // Without posts the list answers 没有更多数据: the album is emptied.
                dynamicHolder.setData(response.getStatus() == 0 ? response.getDynamicList() : new ArrayList<DynamicList>());
            }
        });
        showTimeModel.getShowTimeData().observe(this, new Observer<GetShowTimeResponse>() {
            @Override
            public void onChanged(@Nullable GetShowTimeResponse response) {
                // Null or failed answers also reach showWonderful, which counts them as zero files
                // and shows the empty holder.
                showWonderful(response);
            }
        });
        // Requests go out only after all three observers are attached.
        loadData();
    }

    /**
     * Also called from onRestart, so coming back to the page repeats all three requests.
     */
    private void loadData() {
        mySpaceModel.myZone(userId, SOURCE_MY_SPACE);
        mySpaceModel.findDynamicList(userId, 0);
        showTimeModel.getShowTime(userId);
    }

    private void showHeader(MySpaceHeaderResponse response) {
        // Sex 0 picks the male placeholder, anything else the female one, matching the label
        // below.
        int defaultIcon = response.getSex() == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;
        ImageLoaderManager.getInstance().loadCircleImage(this, response.getUserIconUrl(), mBinding.ivAvatar, defaultIcon, defaultIcon);
        // The same avatar URL also fills the page background.
        ImageLoaderManager.getInstance().loadImage(this, response.getUserIconUrl(), mBinding.ivBg);
        mBinding.tvNickName.setText(response.getNickname());
        mBinding.tvNickNameNavi.setText(response.getNickname());
        // Sex 0 is shown as male, any other value as female.
        mBinding.tvSexAge.setText((response.getSex() == 0 ? "男" : "女") + " " + response.getAge() + "岁");
        mBinding.tvId.setText("ID:" + response.getUserId());
        mBinding.tvSign.setText(TextUtils.isEmpty(response.getSignature()) ? "还没有签名哦~" : response.getSignature());
        // Any level above 0 counts as VIP and shows both VIP marks.
        boolean vip = response.getVipLevel() > 0;
        mBinding.ivVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        mBinding.ivAvatarVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        // The ID mark shows when the identity certification (type 2) is passed ("1").
        boolean idMarked = false;
        if (response.getAuthListView() != null) {
            // The loop does not stop at a match; any matching entry in the list is enough.
            for (MyCertificationListBean.AuthDetailViewListBean auth : response.getAuthListView().getAuthDetailViewList()) {
                if (auth.getType() == 2 && "1".equals(auth.getStatus())) {
                    idMarked = true;
                }
            }
        }
        mBinding.ivIdMark.setVisibility(idMarked ? View.VISIBLE : View.GONE);
        // Tab label carries the header's total, e.g. a total of 12 gives 动态 12.
        mBinding.tvDyTab.setText("动态 " + response.getTotalDynamic());

        baseInfoHolder.setData(response);
        authenticationHolder.setData(response);
        // Covers the order where show time answered first: showWonderful then found headerResponse
        // null and left the empty holder without data.
        if (wonderfulHolder instanceof SpaceWonderfulEmptyHolder) {
            wonderfulHolder.setData(response);
        }

        DynamicListFragment fragment = getDynamicFragment();
        // The fragment gets the owner, welcome and creation fields before getNetData, so its load
        // sees them; each successful header reloads it.
        if (fragment != null) {
            fragment.setUserId(userId);
            fragment.setWelComeContent(response.getWelComeContent());
            fragment.setCreateTime(response.getCreateTime());
            fragment.setCreateTimeView(response.getCreateTimeView());
            fragment.getNetData();
        }
    }

    /**
     * The wonderful moments take the holder made for their number of files (one to six), or the
     * empty holder that invites me to add some.
     */
    private void showWonderful(@Nullable GetShowTimeResponse response) {
        // A null response or null file list counts as 0; e.g. 3 files pick the three-file holder,
        // and 7 or more fall to the default six-file holder.
        int count = response == null || response.getShowFiles() == null ? 0 : response.getShowFiles().size();
        // The old holder is recycled and removed first so repeated answers do not stack wonderful
        // blocks.
        if (wonderfulHolder != null) {
            wonderfulHolder.recycle();
            mBinding.containerHead.removeView(wonderfulHolder.getRootView());
        }
        BaseHolder holder;
        // Same object as this, typed as FragmentActivity for the holder constructors.
        FragmentActivity activity = this;
        switch (count) {
            case 0:
                holder = new SpaceWonderfulEmptyHolder(this);
                break;
            case 1:
                holder = new SpaceWonderfulOneHolder(activity);
                break;
            case 2:
                holder = new SpaceWonderfulTwoHolder(activity);
                break;
            case 3:
                holder = new SpaceWonderfulThreeHolder(activity);
                break;
            case 4:
                holder = new SpaceWonderfulFourHolder(activity);
                break;
            case 5:
                holder = new SpaceWonderfulFiveHolder(activity);
                break;
            default:
                holder = new SpaceWonderfulSixHolder(activity);
                break;
        }
        wonderfulHolder = holder;
        // Below the certifications, above the dynamics strip.
        mBinding.containerHead.addView(holder.getRootView(), 2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // File holders take the my-space source, the owner id as a string and the show-time
        // answer; the empty holder takes the header instead, and only once one has arrived.
        if (holder instanceof SpaceWonderfulBaseHolder) {
            SpaceWonderfulBaseHolder wonderful = (SpaceWonderfulBaseHolder) holder;
            wonderful.setSource(SpaceWonderfulBaseHolder.SOUREC_MY);
            wonderful.setUid(String.valueOf(userId));
            wonderful.setData(response);
        } else if (headerResponse != null) {
            holder.setData(headerResponse);
        }
    }

    private DynamicListFragment getDynamicFragment() {
        // Item 0 only; any other type yields null and showHeader skips the fragment.
        Fragment fragment = mAdapter.getItem(0);
        return fragment instanceof DynamicListFragment ? (DynamicListFragment) fragment : null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The three editor views share one target, as do the camera and the avatar.
            case R.id.iv_editor:
            case R.id.tv_editor:
            case R.id.ll_editor:
                SettingUserInfoActivity.openActivity(this, SOURCE_MY_SPACE);
                break;
            case R.id.iv_camera:
            case R.id.iv_avatar:
                SettingUploadHeadActivity.openActivity(this, SOURCE_MY_SPACE);
                break;
            case R.id.tv_space_publish_dy:
                // Publishes with an empty topic id and name, unlike the weekly show, which passes
                // its theme.
                PublishDynamicActivity.openActivity(this, null, "", "", SOURCE_MY_SPACE, false, "", "", 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        // onRestart does not run on first start; the initial load comes from initDataObserver.
        super.onRestart();
        // Back from editing the profile, the avatar or a dynamic: show the changes.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWonderful(UploadWonderfulEvent event) {
        showTimeModel.getShowTime(userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to balance initViews, and recycles the current wonderful holder as
        // showWonderful does for replaced ones.
        EventBus.getDefault().unregister(this);
        if (wonderfulHolder != null) {
            wonderfulHolder.recycle();
        }
    }
}
