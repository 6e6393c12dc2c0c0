/*
 * Shows a panel that asks the user to rate a chat partner. refreshView builds a vertical list from
 * the response's choose list and slides the panel up from below. Tapping a row reports the row
 * index to OnEvaluatingListener and removes this uid from a stored id list. The panel then either
 * switches to the flip confirmation layout or hides itself. Every hide goes through dismiss, which
 * tells OnDismissListener a type (0 or 1) and sets the root to GONE. setUid must be called before
 * any interaction, because the stored id lists are edited using that uid.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.msg.chat.bean.EvaluateContentResponse;
import com.yy.leopard.business.msg.chat.bean.SendFileView;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ChatAppraiseHolderBinding;
import com.yy.leopard.widget.dialog.impl.OnDismissListener;
import com.yy.util.util.YYKit;

import java.util.ArrayList;
import java.util.List;

public class ChatAppraiseHolder extends BaseHolder<EvaluateContentResponse> implements View.OnClickListener {
    private ChatAppraiseHolderBinding mBinding;
    private FragmentActivity mActivity;
    private MyAdapter mAdapter;
    private List<Appraisee> mAppraisees;
    /**
     * This holds the index of the last row tapped and is the value passed to onEvaluating.
     */
    private int type;
    private String uid;
    private OnEvaluatingListener mEvaluatingListener;
    private OnDismissListener mOnDismissListener;

    public ChatAppraiseHolder(FragmentActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (ChatAppraiseHolderBinding) inflate(R.layout.chat_appraise_holder);
        mAppraisees = new ArrayList<Appraisee>();
        mAdapter = new MyAdapter();
        mBinding.appraiseRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mBinding.appraiseRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                type = position;
                if (mEvaluatingListener != null) {
                    mEvaluatingListener.onEvaluating(type);
                }
                removeSign();
                SendFileView sendFileView = getData().getSendFileView();
                // Row 0 switches to the flip layout only when free flip times are left; with none
                // it calls dismiss(1), and any other row calls dismiss(0). For example, a flip
                // count of 2 gives the subtitle "2次免费" in red, followed by the rest of the text.
                if (position == 0) {
                    if (sendFileView != null && sendFileView.getFlipTimes() > 0) {
                        mBinding.titleText.setText("送她心动信号，爱要大声说出来");
                        mBinding.subTitleText.setText(new SpanUtils().append(sendFileView.getFlipTimes() + "次免费")
                                .setForegroundColor(Color.parseColor("#FF0000"))
                                .append("表白机会")
                                .create());
                        mBinding.btnConfirm.setText(sendFileView.getFlipTextTrue());
                        mBinding.btnCancel.setText(sendFileView.getFlipTextFalse());
                        // The same signal icon is used as both the placeholder and the error image
                        // while the URL loads.
                        ImageLoaderManager.getInstance().loadImage(getRootView().getContext(), sendFileView.getUrl(), mBinding.signalImage, R.mipmap.icon_signal_chat, R.mipmap.icon_signal_chat);

                        mBinding.appraiseRecycler.setVisibility(View.GONE);
                        mBinding.flipLayout.setVisibility(View.VISIBLE);
                    } else {
                        dismiss(1);
                    }
                } else {
                    dismiss(0);
                }
            }
        });

        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.closeImage.setOnClickListener(this);
        return mBinding.getRoot();
    }

    /**
     * Callers pass 1 when the flip step is declined, is closed while showing, or is skipped for
     * lack of free times, and 0 otherwise.
     */
    private void dismiss(int type) {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(type);
        }
        mBinding.getRoot().setVisibility(View.GONE);

    }

    @Override
    public void refreshView() {
        EvaluateContentResponse response = getData();
        // A null response or an empty choose list returns early and leaves the current list and
        // texts as they were.
        if (response == null || CollectionUtils.isEmpty(response.getChooseList())) return;
        // The list is rebuilt on each refresh, and every entry starts unselected.
        mAppraisees.clear();
        for (String chooseT : response.getChooseList()) {
            mAppraisees.add(new Appraisee(chooseT, false));
        }

        // The list is shown again because a row-0 tap hides it when it switches to the flip
        // layout.
        mBinding.appraiseRecycler.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        mBinding.titleText.setText(Html.fromHtml(response.getTitle()));
        if (response.getSendFileView() != null) {
            mBinding.btnConfirm.setText(response.getSendFileView().getFlipTextTrue());
            mBinding.btnCancel.setText(response.getSendFileView().getFlipTextFalse());
        }
        inAnim();
    }

    private void inAnim() {
        // The panel slides up to its resting place from half the screen height below it over 400
        // ms. For example, on a 1920 px screen it starts 960 px lower.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.getRoot(), "translationY", UIUtils.getScreenHeight() / 2, 0);
        animator.setDuration(400);
        animator.start();
    }


    private void removeSign() {
        // The stored value is a list of uids, each followed by a comma. The lookbehind removes
        // "uid," only at the start or right after a comma. Removing "12" from "112,12,7,"
        // therefore gives "112,7,".
        String uids = ShareUtil.getUserString("EVALUATE_CONTENT_IDS", "");
        uids = uids.replaceAll("(?<=^|,)" + uid + ",", "");
        ShareUtil.saveUserString("EVALUATE_CONTENT_IDS", uids);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The dismiss type depends on which step is showing: 1 while the flip layout is
                // visible, 0 while the list is visible.
                int type = mBinding.flipLayout.getVisibility() == View.VISIBLE ? 1 : 0;
                checkCloseTimes();
                dismiss(type);
                break;
            case R.id.btn_confirm:
                if (mEvaluatingListener != null) {
                    mEvaluatingListener.sendFlip();
                }
                dismiss(0);
                UmsAgentApiManager.onFlipSignalClick(uid, 1);
                break;
            case R.id.btn_cancel:
                dismiss(1);
                UmsAgentApiManager.onFlipSignalClick(uid, 0);
                break;
            default:
                break;
        }
    }


    private void checkCloseTimes() {
        String uids = ShareUtil.getUserString("EVALUATE_CONTENT_CLOSE_ONCE_IDS", "");
        // A comma is put in front so that the first entry can also match. For example, stored "5,"
        // with uid "5" matches, becomes empty, and then removeSign runs. With no match, the stored
        // value is replaced by this uid alone.
        if (("," + uids).contains("," + uid + ",")) {
            uids = uids.replace(uid + ",", "");
            ShareUtil.saveUserString("EVALUATE_CONTENT_CLOSE_ONCE_IDS", uids);
            removeSign();
        } else {
            uids = uid + ",";
            ShareUtil.saveUserString("EVALUATE_CONTENT_CLOSE_ONCE_IDS", uids);
        }

    }

    public void setEvaluatingListener(OnEvaluatingListener evaluatingListener) {
        this.mEvaluatingListener = evaluatingListener;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public interface OnEvaluatingListener {
        void onEvaluating(int type);

        void sendFlip();
    }

    private class Appraisee {
        public String appraiseT;
        /**
         * refreshView creates every entry with this set to false.
         */
        public boolean isSelect;

        public Appraisee(String appraiseT, boolean isSelect) {
            this.appraiseT = appraiseT;
            this.isSelect = isSelect;
        }
    }

    private class MyAdapter extends BaseQuickAdapter<Appraisee, BaseViewHolder> {
        public MyAdapter() {
            // The adapter is given mAppraisees itself, so the clear, add and notifyDataSetChanged
            // steps in refreshView update what it shows.
            super(R.layout.item_chat_appraise, mAppraisees);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Appraisee appraiseT) {
            TextView textView = (TextView) baseViewHolder.getView(R.id.tv_question);
            // indexOf finds the entry's row, and -1 is replaced with 1. The icon is then looked up
            // by name at runtime, so row 0 uses icon_evalute_0. getIdentifier returns 0 when no
            // such mipmap exists.
            int position = getData().indexOf(appraiseT);
            if (position < 0) {
                position = 1;
            }
            int drawableId = YYKit.getApp().getResources().getIdentifier("icon_evalute_" + position, "mipmap", textView.getContext().getPackageName());
            baseViewHolder.setImageResource(R.id.iv_evalute_icon, drawableId);
            baseViewHolder.setText(R.id.tv_question, appraiseT.appraiseT);
            // Clicks on the item layout are routed to the OnItemChildClickListener set in
            // initView.
            baseViewHolder.addOnClickListener(R.id.layout_evalute_item);
        }
    }


}
