/*
 * Shows the user's info tags as rounded chips in a flow layout, or a placeholder text when there
 * are none, and always writes the ID line. After the adapter is set, a one-shot global layout
 * callback measures the tag area; taller than 69dp, it is clipped to 69dp and a bottom cover
 * appears. Tapping the cover restores the measured height and hides the cover, with flowTagHeight
 * carrying the measurement from onGlobalLayout to that click.
 */
package com.yy.leopard.business.space.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.HolderSpaceBaseInfoBinding;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;

/**
 * 基本信息
 */
public class SpaceBaseInfoHolder extends BaseHolder<MySpaceHeaderResponse> implements ViewTreeObserver.OnGlobalLayoutListener {
    private HolderSpaceBaseInfoBinding mBinding;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Pixel height of the tag layout at its last measurement; zero until onGlobalLayout has run.
     */
    private int flowTagHeight;

    public SpaceBaseInfoHolder(Context context) {
        mContext = context;
    }

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_space_base_info);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        inflater = LayoutInflater.from(mContext);
        // Restores the stored height by writing the layout params height directly, then hides the
        // cover.
        mBinding.ivBottomCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.flowSpaceBaseinfoTag.getLayoutParams().height = flowTagHeight;
                mBinding.ivBottomCover.setVisibility(View.GONE);
            }
        });

        if (getData().getInfoTags().isEmpty()) {
            mBinding.flowSpaceBaseinfoTag.setVisibility(View.GONE);
            mBinding.ivBottomCover.setVisibility(View.GONE);
            mBinding.tvSpaceBaseinfoEmpty.setVisibility(View.VISIBLE);
            // The placeholder wording depends on whether the profile's user ID equals
            // UserUtil.getUid().
            if (getData().getUserId() == UserUtil.getUid()) {
                mBinding.tvSpaceBaseinfoEmpty.setText("填写信息展示个性自我~");
            } else {
                mBinding.tvSpaceBaseinfoEmpty.setText("我有点懒，还没来得及填~");
            }
        } else {
            mBinding.tvSpaceBaseinfoEmpty.setVisibility(View.GONE);
            mBinding.flowSpaceBaseinfoTag.setVisibility(View.VISIBLE);
            // Reset to wrap content so a height clipped by an earlier refresh does not cap the new
            // measurement.
            mBinding.flowSpaceBaseinfoTag.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            final TagAdapter tagAdapter = new TagAdapter<String>(getData().getInfoTags()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_tv_baseinfo_label, mBinding.flowSpaceBaseinfoTag, false);
                    tv.setTextColor(Color.parseColor("#6F7485"));
                    tv.setText(s);
                    // The rounded grey rectangle is the StateListDrawable's only, catch-all state,
                    // so a chip looks the same in every state.
                    StateListDrawable drawable = new StateListDrawable();
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor("#ecf0f7"));
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(UIUtils.dpToPx(4));
                    drawable.addState(new int[]{}, gradientDrawable);
                    tv.setBackgroundDrawable(drawable);
                    return tv;
                }
            };
            // Registered before the adapter is set, so the layout pass placing the new chips
            // triggers the measurement.
            mBinding.flowSpaceBaseinfoTag.getViewTreeObserver().addOnGlobalLayoutListener(this);
            mBinding.flowSpaceBaseinfoTag.setAdapter(tagAdapter);
        }
        mBinding.tvId.setText("(ID:" + getData().getUserId() + ")");
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself first, so clipping is decided once per refresh rather than on the layout
        // pass the height change causes. Example: chips 100dp high exceed 69dp, so the area
        // becomes 69dp and the cover shows; a tap sets it back to the stored 100dp in pixels.
        mBinding.flowSpaceBaseinfoTag.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        flowTagHeight = mBinding.flowSpaceBaseinfoTag.getHeight();
        if (flowTagHeight > UIUtils.dpToPx(69)) {
            ViewGroup.LayoutParams layoutParams = mBinding.flowSpaceBaseinfoTag.getLayoutParams();
            layoutParams.height = UIUtils.dpToPx(69);
            mBinding.flowSpaceBaseinfoTag.setLayoutParams(layoutParams);
            mBinding.ivBottomCover.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivBottomCover.setVisibility(View.GONE);
        }
    }
}
