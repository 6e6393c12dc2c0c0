/*
 * Shows one long image described by BestQaModel's MiJi data. initDataObserver subscribes, shows a
 * loading dialog and requests the data. When the data arrives, the dialog is dismissed, the
 * explain URL is loaded as a bitmap with Glide, and the bitmap is added to a container at full
 * screen width. A page-view event is also logged.
 */
package com.yy.leopard.business.fastqa.girl;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renmevo.baselib.systembar.StatusBarUtil;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.fastqa.girl.bean.MiJiBean;
import com.yy.leopard.business.fastqa.girl.model.BestQaModel;
import com.yy.leopard.databinding.ActivityMiJiBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

public class MiJiActivity extends BaseActivity<ActivityMiJiBinding> {

    private BestQaModel model;
    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, MiJiActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mi_ji;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    @Override
    public void initEvents() {
        mBinding.iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, BestQaModel.class);
        model.getMiJiBeanData().observe(this, new Observer<MiJiBean>() {
            @Override
            public void onChanged(@Nullable MiJiBean miJiBean) {
                LoadingDialogUitl.dismiss();
                loadImg(miJiBean.getExplainUrl());
                //秘籍浏览
                UmsAgentApiManager.onMiJiPageView();
            }
        });
        // The loading dialog is shown after subscribing, and the data observer is what dismisses
        // it.
        LoadingDialogUitl.show("",getSupportFragmentManager(),true);
        requestMiJi();
    }

    private void requestMiJi() {
        model.requestMijiData();
    }

    private void loadImg(String explainUrl) {
        Glide.with(this).asBitmap().load(explainUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The height is scaled to keep the bitmap's aspect ratio at full screen width. For
                // example, a 750x3000 bitmap on a 1080-pixel screen gets a height of 3000*1080/750
                // = 4320. Multiplying before dividing keeps integer precision.
                final int screenWidth = UIUtils.getScreenWidth();
                ImageView view = new ImageView(MiJiActivity.this);
                // FIT_XY adds no visible distortion beyond integer rounding, because the view's
                // size already follows the bitmap's aspect ratio.
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                mBinding.container.addView(view,
                        new LinearLayout.LayoutParams(screenWidth, resource.getHeight() * screenWidth / resource.getWidth()));
                view.setImageBitmap(resource);
                // The colour of the bottom-right pixel fills the scroll view background, so any
                // space below the image matches the image's lower edge.
                mBinding.scrollView.setBackgroundColor(resource.getPixel(resource.getWidth()-1,resource.getHeight()-1));
            }
        });

    }
}
