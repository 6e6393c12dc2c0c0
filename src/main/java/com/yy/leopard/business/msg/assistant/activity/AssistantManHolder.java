/*
 * Shows assistant question prompts for an inbox item from a local queue that is refilled from the
 * "/assistant/changeAsk" endpoint. getAssistantAsk shows the next queued prompt and prefetches in
 * the background when exactly one remains; with an empty queue it fetches first and shows the
 * result when it arrives. setContent pops the head, updates the views, passes the raw question to
 * the text listener and logs the first prompt shown after each refreshView. The close button hides
 * the holder's root view and then notifies its listener.
 */
package com.yy.leopard.business.msg.assistant.activity;

import android.text.Html;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.msg.assistant.response.ChangeAskResponse;
import com.yy.leopard.databinding.ActivityAssistantManBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.LinkedList;

public class AssistantManHolder extends BaseHolder<MessageInboxBean> {
    private ActivityAssistantManBinding mBinding;
    private OnClickCloseListener mClickCloseListener;

    private OnTextChangeListener mTextChangeListener;
    /**
     * Prefetched prompts; setContent consumes them from the front and requestChangeAsk appends to
     * the back.
     */
    private LinkedList<ChangeAskResponse.AskInfoListBean> mList = new LinkedList<>();
    private ChangeAskResponse.AskInfoListBean askInfoListBean;
    /**
     * Gates onAssistantAskShow so it fires once per refreshView.
     */
    private boolean isFirst = true;

    @Override
    protected View initView() {
        mBinding = (ActivityAssistantManBinding) inflate(R.layout.activity_assistant_man);
        //点击X
        mBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view hides itself before the listener is told, whether or not a listener is
                // set.
                mBinding.getRoot().setVisibility(View.GONE);
                if (mClickCloseListener != null) {
                    mClickCloseListener.onClickClose();
                }
            }
        });
        mBinding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAssistantAsk(getData().getUserId());
                // Logged on every refresh click, including clicks served from the queue.
                UmsAgentApiManager.onAssistantChangeAsk(getData().getUserId());
            }
        });
        mBinding.btnCloseTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutTips.setVisibility(View.GONE);
            }
        });
        return mBinding.getRoot();
    }


    @Override
    public void refreshView() {
        // Re-arms the show event so the next prompt shown is logged.
        isFirst = true;
        getAssistantAsk(getData().getUserId());
    }

    public void getAssistantAsk(String userId) {
        if (mList != null && mList.size() > 0) {
            setContent();
            // The size is checked after setContent has removed the head. Example: with 2 queued,
            // one is shown, 1 remains and a silent prefetch starts. With 1 queued, 0 remain,
            // nothing is prefetched, and the next call fetches and then shows.
            if (mList.size() == 1) {
                // true means results are only queued; the prompt on screen stays the same.
                requestChangeAsk(userId, true);
            }
        } else {
            //走网络
            requestChangeAsk(userId, false);
        }
    }

    private void requestChangeAsk(String userId, final boolean isAutoRefresh) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("targetUserId", userId);
        HttpApiManger.getInstance().requestWithParams("/assistant/changeAsk", param,
                new GeneralRequestCallBack<ChangeAskResponse>() {

                    @Override
                    protected void onSuccess(ChangeAskResponse response) {
                        // Prompts are queued only when status is 0 and the list is non-empty;
                        // otherwise the server's toast message is shown and the queue is
                        // unchanged.
                        if (response.getStatus() == 0 && response.getAskInfoList().size() > 0) {
                            mList.addAll(response.getAskInfoList());
                            if (!isAutoRefresh) {
                                setContent();
                            }
                        } else {
                            ToolsUtil.showToast(response.getToastMsg());
                        }
                    }
                });
    }

    private void setContent() {
        // removeFirst throws on an empty list; both callers reach here only when the queue is
        // non-empty.
        askInfoListBean = mList.removeFirst();
        mBinding.tvTitle.setText(askInfoListBean.getTitle());
        // tvAsk renders the question as HTML, while the listener receives the unrendered string.
        mBinding.tvAsk.setText(Html.fromHtml(askInfoListBean.getAsk().get(0)));
        if (mTextChangeListener != null) {
            mTextChangeListener.onTextChange(askInfoListBean.getAsk().get(0));
        }
        if (isFirst) {
            isFirst = false;
            UmsAgentApiManager.onAssistantAskShow(getData().getUserId(), askInfoListBean.getAskId(),
                    askInfoListBean.getTitle(), askInfoListBean.getAsk().get(0));
        }
    }

    public void setTextChangeListener(OnTextChangeListener textChangeListener) {
        mTextChangeListener = textChangeListener;
    }

    public void setClickCloseListener(OnClickCloseListener clickCloseListener) {
        mClickCloseListener = clickCloseListener;
    }

    public interface OnClickCloseListener {
        void onClickClose();
    }

    public interface OnTextChangeListener {
        void onTextChange(String content);
    }
}
