/*
 * Lets the user choose which of their interest tags are shown, saves that choice and hands it back
 * to the opening screen. initEvents asks the model for the user's interests, and the first
 * observer fills myTags, preselects every tag whose isShow is true and keeps those positions in
 * selectSet as the baseline. The select listener compares each new selection with that baseline to
 * set selectType and the colour of the save text. Saving with selectType 1 sends the chosen tag
 * ids. When the update reports status 0, the chosen tags go back with result code 10 and the
 * activity finishes.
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
import com.yy.leopard.business.setting.model.SettingInterestModel;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.setting.response.SettingInterestResponse;
import com.yy.leopard.databinding.ActivitySettingInterestBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;
import com.yy.util.util.NumberUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SettingInterestActivity extends BaseActivity<ActivitySettingInterestBinding> implements View.OnClickListener {
    private SettingInterestModel settingInterestModel;
    private List<MyTags> myTags;
    /**
     * Positions chosen when save was pressed, copied in submitTag; the update observer reads them
     * later to build the result, so they must still match myTags when the response arrives.
     */
    private ArrayList<Integer> selectList;

    private TagAdapter tagAdapter;
    private LayoutInflater mInflater;

    /**
     * Assigned only when the interest list arrives; tags exist only after that, so the select
     * listener can rely on it being set.
     */
    private Set<Integer> selectSet;  //记录修改前的数据索引集合
    private int selectType;// 0 未改变或未选择任何 1 发生变化，可保存

    /**
     * On a successful save the caller receives result code 10 with the "tags" list and the
     * "completePercent" value.
     */
    public static void openActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SettingInterestActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews() {
        // Save starts greyed out, and pressing it while selectType is 0 only shows a toast.
        selectType = 0;
        mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_C2C4CB));

        myTags = new ArrayList<>();
        mInflater = LayoutInflater.from(this);
        // Builds each tag as a TextView whose background and text colour depend on the checked
        // state, so tags toggled by TagFlowLayout show a pink fill with white text, and unchecked
        // tags show white with a grey border and dark text.
        tagAdapter = new TagAdapter<MyTags>(myTags) {
            @Override
            public View getView(FlowLayout parent, int position, MyTags s) {
                // Inflated with the flow layout as parent but not attached, so layout params apply
                // while the flow layout adds the view itself.
                TextView textView = (TextView) mInflater.inflate(R.layout.tv_tag_edit, mBinding.tagFlowLayout, false);
                textView.setText(s.getTagName());

                StateListDrawable drawable = new StateListDrawable();
                GradientDrawable circleDrawable = new GradientDrawable();
                circleDrawable.setColor(Color.parseColor("#ffffff"));
                circleDrawable.setShape(GradientDrawable.RECTANGLE);
                circleDrawable.setCornerRadius(UIUtils.dpToPx(5));
                circleDrawable.setStroke(UIUtils.dpToPx(1), Color.parseColor("#C2C4CB"));

                GradientDrawable roundRectShape = new GradientDrawable();
                roundRectShape.setShape(GradientDrawable.RECTANGLE);// 画Rectangle
                roundRectShape.setCornerRadius(UIUtils.dpToPx(5));//设置4个角的弧度
                roundRectShape.setColor(Color.parseColor("#F2938F"));//内部填充颜色
                // StateListDrawable uses the first state that matches, and the empty state set
                // matches everything, so the checked entry must be added before it.
                drawable.addState(new int[]{android.R.attr.state_checked}, roundRectShape);
                // 没有选中状态
                drawable.addState(new int[]{}, circleDrawable);
                textView.setBackgroundDrawable(drawable);

                // Rows pair with the colors array by index, and the same first-match rule applies:
                // checked gives white, everything else gives the dark colour.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{},

                };
                int[] colors = new int[]{Color.parseColor("#ffffff"),
                        Color.parseColor("#262B3D")
                };
                ColorStateList colorStateList = new ColorStateList(states, colors);
                textView.setTextColor(colorStateList);
                return textView;
            }
        };
        mBinding.tagFlowLayout.setAdapter(tagAdapter);

        mBinding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });

        mBinding.tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e("TAG", "selectPosSet:" + selectPosSet.toString());

                Log.e("TAG", "selectSet:" + selectSet.toString());
                Log.e("TAG", " NumberUtils.isSetEqual(selectPosSet,selectSet):" + NumberUtils.isSetEqual(selectPosSet,selectSet));
                // Example: baseline {0,2}. Selecting {2,0} is equal, so selectType is 0; selecting
                // {0} differs, so it is 1; clearing every tag also gives 0, even though it differs
                // from the baseline.
                if (NumberUtils.isSetEqual(selectPosSet, selectSet) || selectPosSet.size() == 0) {
                    mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_C2C4CB));
                    selectType = 0;
                } else {
                    mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_6638C2));
                    selectType = 1;
                }
            }
        });


    }

    @Override
    protected void initDataObserver() {
        settingInterestModel = ModelProvider.get(this, SettingInterestModel.class);

        settingInterestModel.getInterestResponseMutableLiveData().observe(this, new Observer<SettingInterestResponse>() {
            @Override
            public void onChanged(@Nullable SettingInterestResponse settingInterestResponse) {
                // A fresh set on each response, so the baseline always reflects the latest server
                // data.
                selectSet = new HashSet<Integer>();

                myTags.clear();
                // Positions in myTags are the indices used by selectSet, the flow layout's
                // selection and selectList.
                myTags.addAll(settingInterestResponse.getMyInterests());
                for (int i = 0; i < myTags.size(); i++) {
                    if (myTags.get(i).isShow()) {
                        selectSet.add(i);
                    }

                }
                // The selection is set before notifyDataChanged so the rebuilt views come up
                // already checked.
                tagAdapter.setSelectedList(selectSet);
                tagAdapter.notifyDataChanged();

                LoadingDialogUitl.dismiss();
            }
        });

        settingInterestModel.getBaseLiveData().observe(this, new Observer<SettingHelpResponse>() {
            @Override
            public void onChanged(@Nullable SettingHelpResponse settingHelpResponse) {
                // Only status 0 completes the save; any other status leaves the screen open.
                if (settingHelpResponse.getStatus() == 0) {
                    LoadingDialogUitl.dismiss();

                    ArrayList<MyTags> shows = new ArrayList<>();
                    // Tags are rebuilt in the order of selectList, which is the iteration order of
                    // the layout's selected set at submit time.
                    for (int i = 0; i < selectList.size(); i++) {
                        shows.add(myTags.get(selectList.get(i)));
                    }

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("tags", shows);
                    bundle.putInt("completePercent", settingHelpResponse.getCompletePercent());
                    intent.putExtras(bundle);
                    setResult(10, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.navigation_bar_save);

        // Loading starts here, so settingInterestModel must already have been assigned by
        // initDataObserver.
        settingInterestModel.userInterests();
    }

    private void submitTag() {
        StringBuffer stringBuffer = new StringBuffer("");
        mBinding.tagFlowLayout.getSelectedList();
        // Copied into a list so positions can be indexed here and kept for the update observer.
        selectList = new ArrayList<>(mBinding.tagFlowLayout.getSelectedList());
        if (selectList.size() > 0) {
            // Joins tag ids with commas and no trailing comma; for example, positions [1,3] whose
            // tags have ids 7 and 9 give "7,9".
            for (int i = 0; i < selectList.size(); i++) {
                if (i == selectList.size() - 1) {
                    stringBuffer.append(myTags.get(selectList.get(i)).getTagId());
                } else {
                    stringBuffer.append(myTags.get(selectList.get(i)).getTagId() + ",");
                }
            }
        } else {
            ToolsUtil.showToast("请选择展示的兴趣爱好");
            return;
        }

        // This dialog is dismissed by the update observer when status is 0.
        LoadingDialogUitl.show("", getSupportFragmentManager(), true);
        settingInterestModel.updateInterestTags(stringBuffer.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.navigation_bar_save:
                // selectType 0 covers both an unchanged and an empty selection, and both get the
                // same toast.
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
        return R.layout.activity_setting_interest;
    }
}
