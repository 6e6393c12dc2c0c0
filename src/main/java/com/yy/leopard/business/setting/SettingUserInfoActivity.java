/*
 * Shows the user's own profile and keeps a local SettingUserInfo copy in step with what each
 * editor returns. initDataObserver creates mModel and subscribes to its two LiveData. initEvents,
 * which uses mModel, then starts the profile and about-me loads, whose responses land in
 * showUserInfo and the about-me adapter. Dialog editors update mUserInfo and the row text right
 * away in their listeners. Full-screen editors come back through onActivityResult, keyed by
 * request and result code pairs. Until the first profile loads, mUserInfo is null and both clicks
 * and results are ignored; a new avatar or new moments reload the whole profile instead of
 * patching it.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.http.base.listener.AbstractEngineListener;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.setting.adapter.SettingAboutMeAdapter;
import com.yy.leopard.business.setting.bean.MyTags;
import com.yy.leopard.business.setting.bean.SettingUserInfo;
import com.yy.leopard.business.setting.dialog.AimDialog;
import com.yy.leopard.business.setting.dialog.AreaSelectDialog;
import com.yy.leopard.business.setting.dialog.BirthdaySelectDialog;
import com.yy.leopard.business.setting.dialog.EmotionalStateDialog;
import com.yy.leopard.business.setting.dialog.HeightSelectDialog;
import com.yy.leopard.business.setting.dialog.IncomeSelectDialog;
import com.yy.leopard.business.setting.dialog.ProfessionSelectDialog;
import com.yy.leopard.business.setting.dialog.WeightSelectDialog;
import com.yy.leopard.business.setting.model.SettingUserInfoModel;
import com.yy.leopard.business.setting.response.SettingUserInfoResponse;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.space.response.AboutMeResponse;
import com.yy.leopard.business.wonderful.WonderfulMomentActivity;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.comutils.area.AreaUtil;
import com.yy.leopard.comutils.area.CityBean;
import com.yy.leopard.comutils.area.ProvinceBean;
import com.yy.leopard.databinding.ActivitySettingUserInfoBinding;
import com.yy.leopard.http.model.base.BaseModel;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own profile: each row opens the screen or dialog that edits it; the completion bar
 * follows what each save reports (completePercent).
 */
public class SettingUserInfoActivity extends BaseActivity<ActivitySettingUserInfoBinding> implements View.OnClickListener {

    /**
     * Intent key for the opening source. The value read from it is passed to every
     * getSettingUserInfo call.
     */
    private static final String EXTRA_SOURCE = "source";
    /**
     * Each request code pairs with a result code below, and onActivityResult acts only on the
     * matching pair, e.g. REQUEST_SIGN 3 with RESULT_SIGN 4.
     */
    private static final int REQUEST_NICKNAME = 1;
    private static final int REQUEST_PORTRAIT = 2;
    private static final int REQUEST_SIGN = 3;
    private static final int REQUEST_TAG = 5;
    private static final int REQUEST_INTEREST = 9;
    private static final int REQUEST_WONDERFUL = 11;
    /** Result codes the edit screens answer with. */
    private static final int RESULT_NICKNAME = 2;
    private static final int RESULT_SIGN = 4;
    private static final int RESULT_TAG = 6;
    private static final int RESULT_INTEREST = 10;
    private static final int RESULT_WONDERFUL = 19;

    /** The about-me voices' screen answers with 12 (AboutMeUploadActivity). */
    private static final int REQUEST_ABOUT_ME = 11;
    /**
     * REQUEST_ABOUT_ME has the same value 11 as REQUEST_WONDERFUL. onActivityResult tells them
     * apart by the result code, 12 or 19, and tests the about-me pair first.
     */
    private static final int RESULT_ABOUT_ME = 12;

    /**
     * Set in initDataObserver. initEvents and onActivityResult use it, so it must exist before
     * they run.
     */
    private SettingUserInfoModel mModel;
    private SettingAboutMeAdapter mAboutMeAdapter;
    /**
     * Null until the first successful profile response; onClick and onActivityResult return early
     * while it is null.
     */
    private SettingUserInfo mUserInfo;
    /**
     * 0 when the screen was started without the extra.
     */
    private int source;

    /**
     * @param source where it was opened from (1 a task, 4 a notice, 5 the sign-in, 6 the welfare
     *               dialog); kept with the screen
     */
    public static void openActivity(Activity activity, int source) {
        // The activity must not be null; nothing checks it.
        Intent intent = new Intent(activity, SettingUserInfoActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_user_info;
    }

    @Override
    public void initViews() {
        source = getIntent().getIntExtra(EXTRA_SOURCE, 0);
        // Starts with no data; the about-me observer fills it.
        mAboutMeAdapter = new SettingAboutMeAdapter(this, R.layout.item_setting_about_me, null);
        mBinding.exceptRecycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.exceptRecycler.setAdapter(mAboutMeAdapter);
    }

    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, SettingUserInfoModel.class);
        mModel.getUserInfoLiveData().observe(this, new Observer<SettingUserInfoResponse>() {
            @Override
            public void onChanged(@Nullable SettingUserInfoResponse response) {
                // Only status 0 with a user info replaces mUserInfo and redraws. A failed or empty
                // response keeps the previous copy on screen.
                if (response != null && response.getStatus() == 0 && response.getUserInfo() != null) {
                    mUserInfo = response.getUserInfo();
                    showUserInfo();
                }
            }
        });
        mModel.getAboutMeLiveData().observe(this, new Observer<AboutMeResponse>() {
            @Override
            public void onChanged(@Nullable AboutMeResponse response) {
                // A null response is ignored. Otherwise the returned list replaces the adapter's
                // contents.
                if (response != null) {
                    mAboutMeAdapter.setNewData(response.getAboutMeViews());
                }
            }
        });
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn);
        // Every row shares this activity's onClick, which tells them apart by view identity. The
        // back button is wired through addClick instead.
        View[] rows = {mBinding.portraitRow, mBinding.nicknameRow, mBinding.birthdayRow, mBinding.heightRow, mBinding.weightRow,
                mBinding.areaRow, mBinding.careerRow, mBinding.earningRow, mBinding.emotionalRow, mBinding.aimRow,
                mBinding.signRow, mBinding.tagRow, mBinding.interestRow, mBinding.wonderfulRow};
        for (View row : rows) {
            row.setOnClickListener(this);
        }
        // Both requests start here; their results arrive through the observers set up in
        // initDataObserver.
        mModel.getSettingUserInfo(source);
        mModel.aboutMe(UserUtil.getUid());
    }

    /**
     * Redraws every row from mUserInfo, which must be non-null. It ends with showComplete, which
     * writes the same percent back into mUserInfo.
     */
    private void showUserInfo() {
        SettingUserInfo info = mUserInfo;
        ImageLoaderManager.getInstance().loadCircleImage(this, info.getUserIcon(), mBinding.userPortraitImage, 0, 0);
        // iconStatus 0 shows the under-review label; any other value hides it.
        mBinding.portraitStatusText.setVisibility(info.getIconStatus() == 0 ? View.VISIBLE : View.GONE);
        mBinding.nicknameValue.setText(text(info.getNickName()));
        mBinding.birthdayValue.setText(text(info.getBirthday()));
        mBinding.constellationValue.setText(text(info.getConstellation()));
        // A value of 0 or less means unset and leaves the row blank. For example, 170 shows
        // "170cm".
        mBinding.heightValue.setText(info.getHeight() > 0 ? info.getHeight() + "cm" : "");
        mBinding.weightValue.setText(info.getWeight() > 0 ? info.getWeight() + "kg" : "");
        // With both names null the row shows a single space.
        mBinding.areaValue.setText(text(info.getProvinceName()) + " " + text(info.getCityName()));
        mBinding.careerValue.setText(text(info.getProfession()));
        mBinding.earningValue.setText(text(info.getIncome()));
        // The stored int code is turned into text by the dialog's aimToStrValue; AimDialog does
        // the same for the objective on the next line.
        mBinding.emotionalValue.setText(text(EmotionalStateDialog.aimToStrValue(info.getEmotionalState())));
        mBinding.aimValue.setText(text(AimDialog.aimToStrValue(info.getObjective())));
        mBinding.signValue.setText(text(info.getSignature()));
        // Shows the number of moments, e.g. three files give "3". A null or empty list leaves the
        // row blank.
        mBinding.wonderfulValue.setText(info.getShowFiles() == null || info.getShowFiles().isEmpty() ? "" : info.getShowFiles().size() + "");
        showTags(info.getTags(), true);
        showTags(info.getInterests(), false);
        showComplete(info.getCompletePercent());
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Keeps only non-null tags with show set, and builds a new TagAdapter on every call. Example:
     * show flags true, false, true give two tag views and hide the placeholder text. A null or
     * fully unchosen list shows the placeholder.
     */
    private void showTags(List<MyTags> tags, boolean isTag) {
        final List<MyTags> shown = new ArrayList<>();
        if (tags != null) {
            for (MyTags tag : tags) {
                if (tag != null && tag.isShow()) {
                    shown.add(tag);
                }
            }
        }
        final LayoutInflater inflater = LayoutInflater.from(this);
        TagAdapter<MyTags> adapter = new TagAdapter<MyTags>(shown) {
            @Override
            public View getView(FlowLayout parent, int position, MyTags tag) {
                // Inflated against the parent for its layout params but not attached; the
                // FlowLayout adds the view itself.
                TextView tv = (TextView) inflater.inflate(R.layout.tv_tag_edit, parent, false);
                tv.setText(tag.getTagName());
                return tv;
            }
        };
        if (isTag) {
            mBinding.tagFlowLayout.setAdapter(adapter);
            mBinding.tagValue.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            mBinding.interestFlowLayout.setAdapter(adapter);
            mBinding.interestValue.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the percent in mUserInfo, so later results that lack a percent fall back to the
     * latest value. Example: 85 sets the bar to 85, shows "85%" and keeps the tip. At 100 or above
     * the tip is hidden.
     */
    private void showComplete(int completePercent) {
        if (mUserInfo != null) {
            mUserInfo.setCompletePercent(completePercent);
        }
        mBinding.settingProgress.setProgress(completePercent);
        mBinding.progressText.setText(completePercent + "%");
        mBinding.progressTipsText.setVisibility(completePercent >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Back works even before the profile loads; every other row is ignored while mUserInfo is
        // null.
        if (v.getId() == R.id.navi_left_btn) {
            finish();
            return;
        }
        if (mUserInfo == null) {
            return;
        }
        if (v == mBinding.portraitRow) {
            // The portrait screen answers with RESULT_OK, which onActivityResult handles by
            // reloading the profile.
            SettingUploadHeadActivity.openActivity(this, SettingUploadHeadActivity.SETTING, REQUEST_PORTRAIT);
        } else if (v == mBinding.nicknameRow) {
            SettingNicknameActivity.openActivityForResult(this, REQUEST_NICKNAME, mUserInfo.getNickName());
        } else if (v == mBinding.signRow) {
            SettingSignActivity.openActivityForResult(this, REQUEST_SIGN, mUserInfo.getSignature());
        } else if (v == mBinding.tagRow) {
            SettingTagActivity.openActivity(this, REQUEST_TAG);
        } else if (v == mBinding.interestRow) {
            SettingInterestActivity.openActivity(this, REQUEST_INTEREST);
        } else if (v == mBinding.wonderfulRow) {
            // The moments screen takes an ArrayList, so the list is copied into one, or an empty
            // one is used when the profile has none.
            ArrayList<MultiMediaBean> files = mUserInfo.getShowFiles() == null ? new ArrayList<MultiMediaBean>() : new ArrayList<>(mUserInfo.getShowFiles());
            WonderfulMomentActivity.openActivity(this, files, REQUEST_WONDERFUL);
        } else if (v == mBinding.birthdayRow) {
            // The birthday dialog returns both birthday and constellation but no percent, so the
            // completion bar is left as it is.
            BirthdaySelectDialog dialog = new BirthdaySelectDialog();
            dialog.setBirthday(mUserInfo.getBirthday());
            dialog.setOnBitthdayChangeListener(new BirthdaySelectDialog.OnBitthdayChangeListener() {
                @Override
                public void birthdayChange(String birthday, String constellation) {
                    mUserInfo.setBirthday(birthday);
                    mUserInfo.setConstellation(constellation);
                    mBinding.birthdayValue.setText(text(birthday));
                    mBinding.constellationValue.setText(text(constellation));
                }
            });
            dialog.show(getSupportFragmentManager());
        } else if (v == mBinding.heightRow) {
            // The height, weight, career, income, emotional and aim dialogs each report a new
            // completion percent along with the value, and it goes straight to showComplete.
            HeightSelectDialog dialog = new HeightSelectDialog();
            dialog.setSelectHeight(mUserInfo.getHeight());
            dialog.setOnHeightChangeListener(new HeightSelectDialog.OnHeightChangeListener() {
                @Override
                public void heightChange(int height, int completePercent) {
                    mUserInfo.setHeight(height);
                    mBinding.heightValue.setText(height + "cm");
                    showComplete(completePercent);
                }
            });
            dialog.show(getSupportFragmentManager());
        } else if (v == mBinding.weightRow) {
            WeightSelectDialog dialog = new WeightSelectDialog();
            dialog.setSelectWeight(mUserInfo.getWeight());
            dialog.setOnWeightChangeListener(new WeightSelectDialog.OnWeightChangeListener() {
                @Override
                public void weightChange(int weight, int completeRate) {
                    mUserInfo.setWeight(weight);
                    mBinding.weightValue.setText(weight + "kg");
                    showComplete(completeRate);
                }
            });
            dialog.show(getSupportFragmentManager());
        } else if (v == mBinding.areaRow) {
            // The dialog is seeded with the current names only, wrapped in new beans. Its listener
            // updates the row but not the completion bar.
            final AreaSelectDialog dialog = new AreaSelectDialog();
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setName(mUserInfo.getProvinceName());
            dialog.setmProvince(provinceBean);
            CityBean cityBean = new CityBean();
            cityBean.setName(mUserInfo.getCityName());
            dialog.setmCity(cityBean);
            dialog.setOnAreaChangeListener(new AreaSelectDialog.OnAreaChangeListener() {
                @Override
                public void areaChange(String province, String city) {
                    mUserInfo.setProvinceName(province);
                    mUserInfo.setCityName(city);
                    mBinding.areaValue.setText(text(province) + " " + text(city));
                }
            });
            // The provinces and cities come from "/local" the first time, as in ColorEggActivity.
            if (dialog.loadAreaData(new AbstractEngineListener() {
                @Override
                public void onEngineSucc(String code, boolean isCache, String engineCode) {
                    // Only a response with code 0 stores the provinces in AreaUtil and shows the
                    // dialog. Any other code shows nothing.
                    BaseModel model = JSON.parseObject(code, BaseModel.class);
                    if (model != null && model.getCode() == 0) {
                        AreaUtil.getInstance().setProvinces(JsonUtils.fromJson(model.getData(), AreaUtil.InnerClass.class).getListProvince());
                        dialog.show(getSupportFragmentManager());
                    }
                }

                @Override
                public void onEngineFail(int errCode, String engineCode) {
                    // A failed load shows a toast and the dialog stays closed.
                    ToolsUtil.showToast("没有获取到地区列表");
                }
            })) {
                // A true return shows the dialog at once. Otherwise it is shown only from the
                // success path of the listener.
                dialog.show(getSupportFragmentManager());
            }
        } else if (v == mBinding.careerRow) {
            ProfessionSelectDialog dialog = new ProfessionSelectDialog();
            dialog.setSelectProfession(mUserInfo.getProfession());
            dialog.setProfessionChangeListener(new ProfessionSelectDialog.ProfessionChangeListener() {
                @Override
                public void professionChange(String profession, int completePercent) {
                    mUserInfo.setProfession(profession);
                    mBinding.careerValue.setText(text(profession));
                    showComplete(completePercent);
                }
            });
            dialog.show(getSupportFragmentManager());
        } else if (v == mBinding.earningRow) {
            IncomeSelectDialog dialog = new IncomeSelectDialog();
            dialog.setSelectIncome(mUserInfo.getIncome());
            dialog.setOnIncomeChangeListener(new IncomeSelectDialog.OnIncomeChangeListener() {
                @Override
                public void inComeChange(String income, int completePercent) {
                    mUserInfo.setIncome(income);
                    mBinding.earningValue.setText(text(income));
                    showComplete(completePercent);
                }
            });
            dialog.show(getSupportFragmentManager());
        } else if (v == mBinding.emotionalRow) {
            // The dialog works in text, so the chosen text is mapped back to the stored int
            // through aimToIntValue.
            EmotionalStateDialog dialog = new EmotionalStateDialog();
            dialog.setSelectAim(mUserInfo.getEmotionalState());
            dialog.setOnEmotionalChangeListener(new EmotionalStateDialog.OnEmotionalChangeListener() {
                @Override
                public void emotionalChange(String emotionalState, int completePercent) {
                    mUserInfo.setEmotionalState(EmotionalStateDialog.aimToIntValue(emotionalState));
                    mBinding.emotionalValue.setText(text(emotionalState));
                    showComplete(completePercent);
                }
            });
            dialog.show(getSupportFragmentManager());
        } else if (v == mBinding.aimRow) {
            AimDialog dialog = new AimDialog();
            dialog.setSelectAim(mUserInfo.getObjective());
            dialog.setOnAimChangeListener(new AimDialog.OnAimChangeListener() {
                @Override
                public void aimChange(String aim, int complete) {
                    mUserInfo.setObjective(AimDialog.aimToIntValue(aim));
                    mBinding.aimValue.setText(text(aim));
                    showComplete(complete);
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the profile has loaded are dropped.
        if (mUserInfo == null) {
            return;
        }
        // Reloads the about-me list. If the extra is missing, the completion percent falls back to
        // the current value.
        if (requestCode == REQUEST_ABOUT_ME && resultCode == RESULT_ABOUT_ME && data != null) {
            mModel.aboutMe(UserUtil.getUid());
            showComplete(data.getIntExtra("completePercent", mUserInfo.getCompletePercent()));
        } else if (requestCode == REQUEST_NICKNAME && resultCode == RESULT_NICKNAME && data != null) {
            // The nickname screen returns no percent, so the completion bar is left unchanged.
            mUserInfo.setNickName(data.getStringExtra("nickname"));
            mBinding.nicknameValue.setText(text(mUserInfo.getNickName()));
        } else if (requestCode == REQUEST_SIGN && resultCode == RESULT_SIGN && data != null) {
            mUserInfo.setSignature(data.getStringExtra("signature"));
            mBinding.signValue.setText(text(mUserInfo.getSignature()));
            showComplete(data.getIntExtra("completePercent", mUserInfo.getCompletePercent()));
        } else if ((requestCode == REQUEST_TAG && resultCode == RESULT_TAG) || (requestCode == REQUEST_INTEREST && resultCode == RESULT_INTEREST)) {
            if (data != null) {
                // A null list is stored as is, and showTags then shows the placeholder.
                ArrayList<MyTags> tags = data.getParcelableArrayListExtra("tags");
                // The screens return only the chosen ones.
                if (tags != null) {
                    for (MyTags tag : tags) {
                        // showTags filters on show, so without this the returned tags would all be
                        // hidden.
                        tag.setShow(true);
                    }
                }
                if (requestCode == REQUEST_TAG) {
                    mUserInfo.setTags(tags);
                    showTags(tags, true);
                } else {
                    mUserInfo.setInterests(tags);
                    showTags(tags, false);
                }
                // As above, a missing percent keeps the current value.
                showComplete(data.getIntExtra("completePercent", mUserInfo.getCompletePercent()));
            }
        } else if ((requestCode == REQUEST_PORTRAIT && resultCode == RESULT_OK) || (requestCode == REQUEST_WONDERFUL && resultCode == RESULT_WONDERFUL)) {
            // A new avatar (under review) or new moments: read the profile again.
            mModel.getSettingUserInfo(source);
        }
    }
}
