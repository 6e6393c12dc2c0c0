/*
 * Builds one flat list of picture pages from the dynamics in the intent. A second list,
 * pageDynamics, holds the dynamic each page came from at the same index. initViews fills both
 * lists and shows the start page, and every page change calls showDynamic. showDynamic sets
 * current and fills the text, time, like and comment views from it. The clicks act on current:
 * comments open that dynamic's details, and a like is posted through DynamicListModel and counted
 * locally. The model's common response is observed only to show the server's message when the
 * status is not 0.
 */
package com.yy.leopard.business.space.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.image.BigShowImageAdapter;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.business.space.model.DynamicListModel;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.databinding.ActivityDynamicImageBrowseBinding;
import com.yy.leopard.business.square.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the pictures of a user's dynamics, starting at the tapped picture of the tapped
 * dynamic. Under the picture: that dynamic's text, time, likes and comments; the like counts
 * once per dynamic and the comments open the dynamic's details.
 */
public class DynamicImageBrowseActivity extends BaseActivity<ActivityDynamicImageBrowseBinding> implements View.OnClickListener {

    private static final String DYNAMICS = "DYNAMICS";
    private static final String DYNAMIC_ID = "DYNAMIC_ID";
    private static final String POSITION = "POSITION";
    private static final String USER_ID = "USER_ID";

    /** 详情页来源: my own dynamic 7, another user's 5 (as in DynamicListFragment). */
    private static final int SOURCE_MINE = 7;
    private static final int SOURCE_OTHER = 5;

    private List<DynamicList> dynamics;
    /**
     * Owner of the dynamics: it sets the picture watermark and chooses between SOURCE_MINE and
     * SOURCE_OTHER.
     */
    private long userId;
    /** For each page, the dynamic its picture belongs to. */
    private final List<DynamicList> pageDynamics = new ArrayList<>();
    /**
     * Picture URLs in page order; index i here and index i in pageDynamics describe the same page.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Dynamic of the page on screen; it stays null until showDynamic gets a valid page.
     */
    private DynamicList current;
    private DynamicListModel model;

    /**
     * @param position index of the tapped picture within its dynamic's files
     */
    public static void openActivity(FragmentActivity activity, List<DynamicList> dynamics, String dynamicId, int position, long userId) {
        Intent intent = new Intent(activity, DynamicImageBrowseActivity.class);
        // Copied into an ArrayList because the parcelable array list extra takes that type.
        intent.putParcelableArrayListExtra(DYNAMICS, new ArrayList<>(dynamics));
        intent.putExtra(DYNAMIC_ID, dynamicId);
        intent.putExtra(POSITION, position);
        intent.putExtra(USER_ID, userId);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_dynamic_image_browse;
    }

    @Override
    public void initViews() {
        dynamics = getIntent().getParcelableArrayListExtra(DYNAMICS);
        // A missing extra gives an empty list, so the loops below run zero times and the pager has
        // no pages.
        if (dynamics == null) {
            dynamics = new ArrayList<>();
        }
        userId = getIntent().getLongExtra(USER_ID, 0);
        String dynamicId = getIntent().getStringExtra(DYNAMIC_ID);
        int position = getIntent().getIntExtra(POSITION, 0);

        // Only pictures (file type 1) are paged; the start page is the position-th file of the
        // tapped dynamic.
        int startPage = 0;
        for (DynamicList dynamic : dynamics) {
            List<MultiMediaBean> files = dynamic.getDynamicFileList();
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).getType() != 1) {
                    continue;
                }
                // i counts every file of the dynamic, pictures or not, so position is an index
                // into the full file list. Example: earlier dynamics gave 4 pages and this one has
                // files [video, picture, picture] with position 2; i=1 adds page 4, and i=2 sets
                // startPage to 5. If nothing matches, startPage stays 0, the first picture
                // overall.
                if (dynamic.getId().equals(dynamicId) && i == position) {
                    // The list size is read before the add, so it is the index this picture is
                    // about to get.
                    startPage = urls.size();
                }
                urls.add(files.get(i).getFileUrl());
                pageDynamics.add(dynamic);
            }
        }

        BigShowImageAdapter adapter = new BigShowImageAdapter(urls, this);
        adapter.setWatermarkUid(String.valueOf(userId));
        mBinding.vpPhoto.setAdapter(adapter);
        mBinding.vpPhoto.setCurrentItem(startPage);
        // Called directly so the text under the picture matches the start page without relying on
        // a page-change callback.
        showDynamic(startPage);
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_back, R.id.tv_comment, R.id.tv_thumb_up);
        mBinding.vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDynamic(position);
            }
        });
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, DynamicListModel.class);
        model.getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse response) {
                if (response != null && response.getStatus() != 0) {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
    }

    private void showDynamic(int page) {
        // Covers the empty pager: with no pictures, current stays null and the comment and like
        // clicks do nothing.
        if (page < 0 || page >= pageDynamics.size()) {
            return;
        }
        current = pageDynamics.get(page);
        mBinding.tvContent.setText(current.getContent());
        mBinding.tvTime.setText(current.getCreateTimeView());
        mBinding.tvThumbUp.setText("赞 " + current.getLikeNum());
        mBinding.tvThumbUp.setSelected(current.getLikeStatus() == 1);
        mBinding.tvComment.setText("评论 " + current.getCommentsNum());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_comment:
                if (current != null) {
                    SquareDetailsActivity.openActivity(this, current.getId(), userId == UserUtil.getUid() ? SOURCE_MINE : SOURCE_OTHER);
                }
                break;
            case R.id.tv_thumb_up:
                // A dynamic already liked (status 1) is not liked again.
                if (current != null && current.getLikeStatus() != 1) {
                    // The like is applied to the bean as soon as the request is sent, without
                    // waiting for the answer. Pages of the same dynamic share one DynamicList
                    // object, so all of them show it. Example: likeNum 12 becomes "赞 13", shown as
                    // selected. A non-zero answer status only shows a toast, and the local count
                    // stays.
                    model.normalDynamicPraise(current.getId(), 3);
                    current.setLikeStatus(1);
                    current.setLikeNum(current.getLikeNum() + 1);
                    showDynamic(mBinding.vpPhoto.getCurrentItem());
                }
                break;
            default:
                break;
        }
    }
}
