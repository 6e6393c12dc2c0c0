/*
 * Renders each AboutMeView as a row titled with the item's description. The right side shows
 * either a prompt text or an icon, depending on whether the item's UGC file URL is set. Tapping
 * the row starts AboutMeUploadActivity for a result for that item's type, from the Activity given
 * to the constructor.
 */
package com.yy.leopard.business.setting.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.business.space.activity.AboutMeUploadActivity;
import com.yy.leopard.business.space.bean.AboutMeView;

import java.util.List;

public class SettingAboutMeAdapter extends BaseQuickAdapter<AboutMeView, BaseViewHolder> {

    /**
     * Held so the click handler can start the upload screen for a result from this Activity.
     */
    private Activity mActivity;

    public SettingAboutMeAdapter(Activity activity, int layoutResId, @Nullable List<AboutMeView> data) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AboutMeView item) {

        helper.setText(R.id.tv_title, item.getDesc());
        // Requires item.getUgcView() to be non-null; a null or empty URL shows the prompt text and
        // hides the icon, and any other URL does the reverse.
        if (TextUtils.isEmpty(item.getUgcView().getFileUrl())){
            helper.getView(R.id.tv_userinfo_about).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_icon).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_userinfo_about).setVisibility(View.GONE);
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
        }


        helper.getView(R.id.rl_setting_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutMeUploadActivity.openActivityForResult(mActivity, item.getType(),11);
            }
        });
    }
}
