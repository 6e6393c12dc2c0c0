/*
 * Shows a completion card from a TaskQaBean.DyQaFinishViewBean: a title, an image loaded by URL,
 * the button text and an HTML subtitle parsed with a custom tag handler. The close button finishes
 * the activity given through setActivity. The look button opens the welfare screen and then
 * finishes it. Without setActivity both buttons do nothing.
 */
package com.yy.leopard.business.fastqa.girl.holder;

import android.app.Activity;
import android.view.View;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.girl.response.TaskQaBean;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.databinding.HolderCompleteNewTaskBinding;
import com.yy.leopard.widget.CustomerTagHandler_1;
import com.yy.leopard.widget.HtmlParser;

public class CompleteNewTaskHolder extends BaseHolder<TaskQaBean.DyQaFinishViewBean> implements View.OnClickListener {

    private HolderCompleteNewTaskBinding mBinding;

    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (HolderCompleteNewTaskBinding) inflate(R.layout.holder_complete_new_task);

        // Listeners are set once here rather than in refreshView, since the handlers read only
        // mActivity and not the bound data.
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvLook.setOnClickListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // A null bean leaves the views as they were inflated.
        if(getData() == null){
            return;
        }
        mBinding.tvTitle.setText(getData().getTitle());

        ImageLoaderManager.getInstance().loadImage(getRootView().getContext(), getData().getPicUrl(), mBinding.ivPic);

        mBinding.tvLook.setText(getData().getBtnText());

        mBinding.tvSubtitle.setText(HtmlParser.fromHtml(getData().getSubtitle(), new CustomerTagHandler_1()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_task_iv_close:
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
            case R.id.new_task_tv_look:
                if (mActivity != null) {
                    // Finishing right after the start removes this screen from the back stack, so
                    // pressing back returns past it.
                    WelfareActivity.openActivity(mActivity, 2);
                    mActivity.finish();
                }
                break;
            default:
                break;
        }
    }
}
