/*
 * Lets the user pick which of their interest tags are shown, and returns the chosen tags to the
 * caller. initDataObserver subscribes to the tag list and to the save result, and initEvents then
 * requests the tags. The reply refills myTags, the list the adapter was built on, and preselects
 * the tags already marked as shown. The select listener enables saving only when the selection
 * differs from that initial set. submitTag sends the chosen tag ids, and once the server confirms,
 * the activity finishes with result code 6.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.setting.bean.MyTags;
import com.yy.leopard.business.setting.model.SettingTagModel;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.setting.response.SettingTagResponse;
import com.yy.leopard.databinding.ActivitySettingTagBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;
import com.yy.util.util.NumberUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 功能：设置标签
 */
public class SettingTagActivity extends BaseActivity<ActivitySettingTagBinding> implements View.OnClickListener {

    /**
     * Gate for the save button: 1 only while the current selection is non-empty and differs from
     * selectSet; onClick refuses to submit while it is 0.
     */
    private int selectType = 0;//0-不可点击 1-可点击
    private SettingTagModel tagModel;
    /**
     * Shared with tagAdapter, which was built on this same list, so refilling it in place and
     * calling notifyDataChanged is enough to redraw the tags.
     */
    private List<MyTags> myTags;
    private TagAdapter tagAdapter;
    private LayoutInflater mInflater;
    /**
     * Selected positions captured by submitTag and kept so the save observer can map them back to
     * MyTags after the server confirms.
     */
    private ArrayList<Integer> selectList;
    /**
     * Positions of the tags the server reports as already shown; rebuilt on every tag response and
     * used as the baseline for detecting changes.
     */
    private Set<Integer> selectSet;// 选择的标签

    /**
     * 跳转
     */
    public static void openActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, SettingTagActivity.class);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    public void initViews() {
        selectType = 0;
        mBinding.navigationSaveText.setTextColor(getResources().getColor(R.color.color_C2C4CB));
        myTags = new ArrayList<>();
        mInflater = LayoutInflater.from(this);
        // Each tag view gets its own state drawables, so the checked look follows the view's
        // checked state without any code here.
        tagAdapter = new TagAdapter<MyTags>(myTags) {

            @Override
            public View getView(FlowLayout parent, int position, MyTags tag) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_tag_edit,
                        mBinding.tagFlowLayout, false);
                tv.setText(tag.getTagName());
                StateListDrawable sld = new StateListDrawable();
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.parseColor("#ffffff"));
                bg.setShape(GradientDrawable.RECTANGLE);
                bg.setCornerRadius(UIUtils.dpToPx(5));
                bg.setStroke(UIUtils.dpToPx(1), Color.parseColor("#C2C4CB"));
                GradientDrawable bgcenter = new GradientDrawable();
                bgcenter.setShape(GradientDrawable.RECTANGLE);
                bgcenter.setCornerRadius(UIUtils.dpToPx(5));
                bgcenter.setColor(Color.parseColor("#F2C370"));
                // The checked state must be added before the empty state set, because a
                // StateListDrawable uses the first entry that matches and the empty set matches
                // everything.
                sld.addState(new int[]{android.R.attr.state_checked}, bgcenter);
                sld.addState(new int[]{}, bg);
                tv.setBackgroundDrawable(sld);
                // Colors pair with states by index: checked text is white on the filled
                // background, and every other state uses the dark text color.
                int[][] states = new int[][]{new int[]{android.R.attr.state_checked,}, new int[]{}};
                int[] Textcolor = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#262B3D")};
                ColorStateList csl = new ColorStateList(states, Textcolor);
                tv.setTextColor(csl);
                return tv;
            }
        };
        mBinding.tagFlowLayout.setAdapter(tagAdapter);
        mBinding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returns false and does nothing else on a tap.
                return false;
            }
        });
        mBinding.tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e("TAG", "selectPosSet:" + selectPosSet.toString());
                // Example: server-shown set {0,2}; selecting {0,2,3} turns the save text purple,
                // while going back to {0,2} or clearing everything turns it gray again.
                if (!NumberUtils.isSetEqual(selectPosSet, selectSet) && selectPosSet.size() != 0) {
                    mBinding.navigationSaveText.setTextColor(getResources().getColor(R.color.color_6638C2));
                    selectType = 1;
                } else {
                    mBinding.navigationSaveText.setTextColor(getResources().getColor(R.color.color_C2C4CB));
                    selectType = 0;
                }
            }
        });
    }

    @Override
    protected void initDataObserver() {
        tagModel = ModelProvider.get(this, SettingTagModel.class);
        // Dismissed by the tag observer once the list arrives.
        LoadingDialogUitl.show("", getSupportFragmentManager(), true);
        tagModel.getSettingTagLiveData().observe(this, new Observer<SettingTagResponse>() {
            @Override
            public void onChanged(@Nullable SettingTagResponse settingTagResponse) {
                selectSet = new HashSet<>();
                myTags.clear();
                myTags.addAll(settingTagResponse.getMyTags());
                for (int i = 0; i < myTags.size(); i++) {
                    MyTags m = myTags.get(i);
                    // Entries that are null or have an empty name are never preselected, even if
                    // marked shown; indices are list positions, so they match adapter positions.
                    if (m != null && !TextUtils.isEmpty(m.getTagName())) {
                        if (m.isShow()) {
                            selectSet.add(i);
                        }
                    }
                }
                // Selection is set before notifyDataChanged so the redrawn views come up already
                // checked.
                tagAdapter.setSelectedList(selectSet);
                tagAdapter.notifyDataChanged();
                LoadingDialogUitl.dismiss();
            }
        });
        tagModel.getBaseLiveData().observe(this, new Observer<SettingHelpResponse>() {
            @Override
            public void onChanged(@Nullable SettingHelpResponse settingHelpResponse) {
                // Only status 0 finishes the screen; the selected tags come from selectList in the
                // order submitTag captured them.
                if (settingHelpResponse.getStatus() == 0) {
                    LoadingDialogUitl.dismiss();
                    ArrayList<MyTags> selectTag = new ArrayList<>();
                    for (int i = 0; selectList != null && i < selectList.size(); i++) {
                        MyTags tag = myTags.get(selectList.get(i));
                        selectTag.add(tag);
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("tags", selectTag);
                    bundle.putInt("completePercent", settingHelpResponse.getCompletePercent());
                    intent.putExtras(bundle);
                    // The caller receives the chosen MyTags under "tags" and the new profile
                    // completion percentage under "completePercent".
                    setResult(6, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.navigation_bar_save);
        // Uses tagModel, which is assigned only in initDataObserver, so that method must have run
        // before this one.
        tagModel.myTags();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn://返回
                finish();
                break;
            case R.id.navigation_bar_save://保存修改
                if (selectType == 0) {
                    ToolsUtil.showToast("请选择展示的兴趣爱好");
                } else if (selectType == 1) {
                    submitTag();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_tag;
    }

    /**
     * 提交修改选择的标签
     */
    private void submitTag() {
        StringBuffer selectTag = new StringBuffer("");
        mBinding.tagFlowLayout.getSelectedList();
        // Copied into a list so positions can be indexed and kept in the field for the save
        // observer.
        selectList = new ArrayList<Integer>(mBinding.tagFlowLayout.getSelectedList());
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // The last id gets no trailing comma; positions [1,3] whose tags have ids 7 and 9
                // produce "7,9".
                if (i == selectList.size() - 1) {
                    selectTag.append(myTags.get(selectList.get(i)).getTagId());
                } else {
                    selectTag.append(myTags.get(selectList.get(i)).getTagId() + ",");
                }
            }
            LoadingDialogUitl.show("", getSupportFragmentManager(), true);
            tagModel.setShowTags(selectTag.toString());
        } else {
            // Reached only if the selection is empty, which the selectType gate already blocks.
            ToolsUtil.showToast("请选择标签");
        }
    }
}
