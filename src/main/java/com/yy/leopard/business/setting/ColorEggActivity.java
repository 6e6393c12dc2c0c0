/*
 * Debug screen that gives testers shortcuts to other screens, dialogs and a province/city picker.
 * onCreate reads the "source" extra to decide which of the voice-id, video-id and city rows are
 * clickable, and onClick routes each row to its target. The city row goes through showArea, which
 * fills the shared mAreaSelectDialog, either at once or after the area list arrives through an
 * engine callback. showArea then hands the dialog to showWheelDialog to be displayed.
 */
package com.yy.leopard.business.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.http.base.listener.AbstractEngineListener;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.setting.dialog.AreaSelectDialog;
import com.yy.leopard.business.setting.dialog.GoSpaceDialog;
import com.yy.leopard.business.space.UniversalSetActivity;
import com.yy.leopard.business.space.activity.AboutMeUploadActivity;
import com.yy.leopard.business.wonderful.WonderfulMomentActivity;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.comutils.area.AreaUtil;
import com.yy.leopard.comutils.area.CityBean;
import com.yy.leopard.comutils.area.ProvinceBean;
import com.yy.leopard.http.model.base.BaseModel;

import java.util.List;

public class ColorEggActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Replaced on every showArea call; the async success callback reads this field rather than a
     * local, so it acts on whichever dialog the field holds when the response arrives.
     */
    private AreaSelectDialog mAreaSelectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_egg);
        // With no extra the default 0 matches neither case below, so only the four rows wired just
        // after this line respond to taps.
        int showView = getIntent().getIntExtra("source",0);

        findViewById(R.id.tv_other_space).setOnClickListener(this);
        findViewById(R.id.tv_qie_huanjing).setOnClickListener(this);
        findViewById(R.id.tv_qie_qudao).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // Source 1 enables only the city row and relabels the voice/video rows as unavailable
        // here; source 2 does the opposite, enabling voice/video and relabelling the city row.
        switch (showView){
            case 1:
                ((TextView)findViewById(R.id.tv_get_voice_id)).setText("获取上传的语音id（请到设置页使用）");
                ((TextView)findViewById(R.id.tv_get_video_id)).setText("获取上传的视频id（请到设置页使用）");
                findViewById(R.id.tv_set_city).setOnClickListener(this);
                break;
            case 2:
                ((TextView)findViewById(R.id.tv_set_city)).setText("在注册前选择省市（请到登录注册页使用）");
                findViewById(R.id.tv_get_voice_id).setOnClickListener(this);
                findViewById(R.id.tv_get_video_id).setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_other_space:
                new GoSpaceDialog().show(getSupportFragmentManager());
                break;
            case R.id.tv_qie_huanjing:
                PaintedEggshellActivity.openActivity(this);
                break;
            case R.id.tv_qie_qudao:
                // Outside debug builds this row is wired but does nothing when tapped.
                if (ToolsUtil.isDebug()) {
                    UniversalSetActivity.openActivity(this);
                }
                break;
            case R.id.tv_get_voice_id:
                // Opens the upload screen and shows a toast telling the tester where to long-press
                // to enable uploading there.
                AboutMeUploadActivity.openActivityForResult(this, 1, 0);
                ToolsUtil.showToast("长按 右下角空白处 打开上传开关");
                break;
            case R.id.tv_get_video_id:
                WonderfulMomentActivity.openActivity(this, null, 0);
                ToolsUtil.showToast("长按 上传你最美的照片 打开上传开关");
                break;
            case R.id.tv_set_city:
                showArea();
                break;
        }
    }

    /**
     * Builds a fresh area dialog and shows it either immediately or once the province list has
     * been fetched and parsed.
     */
    private void showArea() {
        //地区框
        mAreaSelectDialog = new AreaSelectDialog();
        mAreaSelectDialog.setFromRegister(true);

        // A true return shows the dialog right away without waiting for the listener; otherwise
        // display is left to onEngineSucc below.
        if (mAreaSelectDialog.loadAreaData(new AbstractEngineListener() {
            @Override
            public void onEngineSucc(String code, boolean isCache, String engineCode) {
                if (code != null) {
                    try {
                        // Only a response whose BaseModel code is 0 goes on to parsing; other
                        // codes and parse exceptions leave the dialog unshown.
                        BaseModel model = JSON.parseObject(code, BaseModel.class);
                        if (model != null && model.getCode() == 0) {
                            AreaUtil.InnerClass areaInfo = JsonUtils.fromJson(model.getData(), AreaUtil.InnerClass.class);
                            List<ProvinceBean> provinces = areaInfo == null ? null : areaInfo.getListProvince();
                            // A missing data object or a missing province list both end in the
                            // same "no area list" toast.
                            if (areaInfo == null || provinces == null) {
                                ToolsUtil.showToast("没有获取到地区列表");
                            } else {
                                // The fetched provinces go into the AreaUtil singleton, where
                                // other code can read the same list.
                                AreaUtil.getInstance().setProvinces(provinces);
                                // Empty province and city beans are set so the dialog starts with
                                // no preselected area, matching the immediate-show branch.
                                ProvinceBean provinceBean = new ProvinceBean();
                                mAreaSelectDialog.setmProvince(provinceBean);
                                CityBean cityBean = new CityBean();
                                mAreaSelectDialog.setmCity(cityBean);
                                showWheelDialog(mAreaSelectDialog);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onEngineFail(int errCode, String engineCode) {

            }
        })) {
            ProvinceBean provinceBean = new ProvinceBean();
            mAreaSelectDialog.setmProvince(provinceBean);
            CityBean cityBean = new CityBean();
            mAreaSelectDialog.setmCity(cityBean);
            showWheelDialog(mAreaSelectDialog);
        }
    }

    /**
     * Acts as a toggle: an already added dialog is dismissed, otherwise it is shown; a null dialog
     * is ignored.
     */
    private void showWheelDialog(BaseDialogFragment dialog) {
        if (dialog == null) {
            return;
        }
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        } else {
            // Skips showing while the activity is finishing, so no fragment transaction is started
            // on a closing screen.
            if (!isFinishing()) {
                dialog.show(getSupportFragmentManager());
            }
        }
    }

}
