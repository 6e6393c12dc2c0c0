/*
 * Shows a user's dynamics as a grid of at most nine thumbnails, three per row, with a count label
 * and an empty view when there are none. refreshView flattens the held list of DynamicList into
 * one DynamicImageBean per file in the shared dynamics list, which the inner adapter reads to bind
 * cells. Tapping a thumbnail opens the image browser or the full-screen video player. Tapping the
 * section, or the grid without dragging, opens the full dynamic list. Both the image browser and
 * the list screen open only after setHeaderResponse has supplied the owner's header.
 */
package com.yy.leopard.business.space.holder;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.activity.DynamicImageBrowseActivity;
import com.yy.leopard.business.space.activity.DynamicListActivity;
import com.yy.leopard.business.space.bean.DynamicImageBean;
import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.HolderSpaceDynamicBinding;
import com.yy.leopard.widget.FullScreenVideoAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态图片
 */
public class SpaceDynamicHolder extends BaseHolder<ArrayList<DynamicList>> implements View.OnClickListener {
    private HolderSpaceDynamicBinding mBinding;
    private Context context;
    private MyAdapter myAdapter;
    private MySpaceHeaderResponse mHeaderResponse;
    private List<DynamicImageBean> dynamics;
    /**
     * Raw Y of the last press on the grid, compared with upY on release to tell a tap from a
     * scroll.
     */
    private float downY;
    private float upY;

    public SpaceDynamicHolder(Context ct) {
        this.context = ct;
    }

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_space_dynamic);
        mBinding.rootLayout.setOnClickListener(this);
        // Opens the full dynamic list only when a header is set and at least one file exists, then
        // logs the click event.
        mBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeaderResponse == null || CollectionUtils.isEmpty(dynamics)) {
                    return;
                }
                DynamicListActivity.openActivity(context, mHeaderResponse.getUserId(), mHeaderResponse.getWelComeContent(), mHeaderResponse.getCreateTime());
                UmsAgentApiManager.onEvent("xqClickAllUgcPic");
            }
        });

        // Returns false so the recycler's own touch handling, including scrolling, still runs. A
        // release less than 10 raw pixels from the press counts as a click on the root layout: a
        // press at 500 released at 506 is a tap, a release at 520 is not.
        mBinding.recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        upY = motionEvent.getRawY();
                        if (Math.abs(upY - downY) < 10) {
                            mBinding.rootLayout.performClick();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        downY = motionEvent.getRawY();
                        break;
                }
                return false;
            }
        });
        // Three columns, so the nine-cell cap in getItemCount gives at most three rows.
        mBinding.recycler.setLayoutManager(new GridLayoutManager(UIUtils.getContext(), 3));
        myAdapter = new MyAdapter();
        mBinding.recycler.setAdapter(myAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        createData();
        // The label caps at "9+": 12 files show "9+" and 5 show "5". createData has just made sure
        // dynamics is not null.
        mBinding.tvCount.setText(dynamics.size() > 9 ? 9 + "+" : "" + dynamics.size());
        if (CollectionUtils.isEmpty(dynamics)) {
            mBinding.tvMore.setVisibility(View.GONE);
            mBinding.emptyView.setVisibility(View.VISIBLE);
            mBinding.tvMore.setVisibility(View.GONE);
        } else {
            mBinding.tvMore.setVisibility(View.VISIBLE);
            mBinding.emptyView.setVisibility(View.GONE);
            mBinding.tvMore.setVisibility(View.VISIBLE);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Reuses one list across refreshes, clearing it first, so the adapter reads the new contents.
     * Each file becomes a bean carrying its dynamic's id and its own index within that dynamic, so
     * dynamics with 3 and 2 files give positions 0,1,2,0,1. Images (type 1) keep their URL, videos
     * (type 3) keep a URL and a first-frame path, and other types get no URL.
     */
    private void createData() {
        if (dynamics == null) {
            dynamics = new ArrayList<>();
        }
        dynamics.clear();
        if (getData() == null) {
            return;
        }
        for (DynamicList dynamicList : getData()) {
            for (int i = 0; i < dynamicList.getDynamicFileList().size(); i++) {
                DynamicImageBean bean = new DynamicImageBean();
                bean.setPosition(i);
                bean.setType(dynamicList.getDynamicFileList().get(i).getType());
                bean.setId(dynamicList.getId());
                dynamics.add(bean);
                if (dynamicList.getDynamicFileList().get(i).getType() == 1) {
                    // 图片
                    bean.setUrl(dynamicList.getDynamicFileList().get(i).getFileUrl());
                } else if (dynamicList.getDynamicFileList().get(i).getType() == 3) {
                    //视频
                    bean.setUrl(dynamicList.getDynamicFileList().get(i).getFileUrl());
                    bean.setFirstFrame(dynamicList.getDynamicFileList().get(i).getFirstImagePath());
                }
            }
        }

    }

    /**
     * Header of the profile owner. The list screen gets its user ID, welcome content and creation
     * time, and the image browser gets its user ID.
     */
    public void setHeaderResponse(MySpaceHeaderResponse mHeaderResponse) {
        this.mHeaderResponse = mHeaderResponse;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    private class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each cell is a bare FrameLayout with 5dp right and bottom margins; MyViewHolder
            // fills it.
            FrameLayout frameLayout = new FrameLayout(UIUtils.getContext());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = UIUtils.dpToPx(5);
            params.rightMargin = UIUtils.dpToPx(5);
            frameLayout.setLayoutParams(params);
            return new MyViewHolder(frameLayout);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
            // The click goes on the thumbnail image only, and the captured position refers to the
            // bean bound at this time.
            myViewHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dynamics == null) {
                        return;
                    }
                    // An image opens the browser with the full data list, the dynamic's id and the
                    // file's index within it; without a header it only logs the event. A video
                    // opens the full-screen player with its URL and first frame.
                    switch (dynamics.get(position).getType()) {
                        case 1:
                            // 图片
                            if (mHeaderResponse != null) {
                                DynamicImageBrowseActivity.openActivity((FragmentActivity) context,
                                        getData(), dynamics.get(position).getId(), dynamics.get(position).getPosition(), mHeaderResponse.getUserId());
                            }
                            break;
                        case 3:
                            // 视频
                            FullScreenVideoAct.start(context, dynamics.get(position).getUrl(),
                                    dynamics.get(position).getFirstFrame());
                            break;
                    }
                    UmsAgentApiManager.onEvent("xqClickOneOfUgcPic");
                }
            });
            // Only videos show the play badge and use their first frame as the thumbnail; both
            // cases share one grey drawable as placeholder and error image.
            switch (dynamics.get(position).getType()) {
                case 1:
                    // 图片
                    myViewHolder.ivSign.setVisibility(View.GONE);
                    ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), dynamics.get(position).getUrl(),
                            myViewHolder.ivBg, R.drawable.shape_bg_eaeaea, R.drawable.shape_bg_eaeaea);
                    break;
                case 3:
                    //视频
                    myViewHolder.ivSign.setVisibility(View.VISIBLE);
                    ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), dynamics.get(position).getFirstFrame(),
                            myViewHolder.ivBg, R.drawable.shape_bg_eaeaea, R.drawable.shape_bg_eaeaea);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            if (CollectionUtils.isEmpty(dynamics)) {
                return 0;
            } else {
                return dynamics.size() > 9 ? 9 : dynamics.size();
            }
        }
    }

    /**
     * Builds the cell views in code: a 75dp square thumbnail with a 24dp play icon centred over
     * it.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBg;
        public ImageView ivSign;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivBg = new ImageView(UIUtils.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtils.dpToPx(75), UIUtils.dpToPx(75));
            ((FrameLayout) itemView).addView(ivBg, params);
            ivSign = new ImageView(UIUtils.getContext());
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(UIUtils.dpToPx(24), UIUtils.dpToPx(24));
            params1.gravity = Gravity.CENTER;
            ivSign.setImageResource(R.mipmap.icon_play_48dp);
            ((FrameLayout) itemView).addView(ivSign, params1);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            ivBg.setOnClickListener(listener);
        }
    }
}
