/*
 * Shows a dialog that fetches a topic list from the server and lets the user pick one topic or
 * skip. The views, an adapter and the list behind it are set up in onCreateView. The request
 * result is appended to that same list, so the adapter only needs a refresh. A choice or a skip is
 * passed back through the OnItemClick callback set by the host, is logged to analytics, and then
 * closes the dialog. Closing with the close icon just dismisses, with no callback.
 */
package com.yy.leopard.business.space.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.business.space.adapter.TopicAdapter;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.business.space.response.TopicResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicTopicDialog extends BaseDialogFragment implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, BaseQuickAdapter.OnItemChildClickListener {
    private TextView pass;
    private ImageView close;
    private RecyclerView rvTopic;
    private TopicAdapter topicAdapter;
    /**
     * The same list object the adapter was built with, so positions reported by the adapter index
     * directly into it.
     */
    private List<TopicBean> topicBeanList;
    /**
     * Set by the host; while it is null, neither skipping nor picking a topic does anything.
     */
    private OnItemClick onItemClick;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title area and makes the window background transparent, so only the inflated
        // layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View mView = inflater.inflate(R.layout.dialog_dynamic_topic, container, false);
        initView(mView);
        initDatas();
        initEvent();
        return mView;
    }

    private void initView(View mView) {
        pass = mView.findViewById(R.id.tv_topic_pass);
        close = mView.findViewById(R.id.iv_topic_close);
        rvTopic = mView.findViewById(R.id.rv_topic);
        // Starts empty; rows appear only after getTopic's response is added to it.
        topicBeanList = new ArrayList<>();
        topicAdapter = new TopicAdapter(R.layout.item_dynamic_topic, topicBeanList);
        // Watches layout passes until the list has laid out at least one row (see onGlobalLayout).
        rvTopic.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void initDatas() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());//准备一个layoutManager
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置方向
        rvTopic.setLayoutManager(linearLayoutManager);//设置一个layoutManager
        rvTopic.setAdapter(topicAdapter);
        pass.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    private void initEvent() {
        // Fires the request before the child click listener is attached; clicks can only arrive
        // once rows exist, which needs the response first.
        getTopic();
        topicAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == close) {
            dismiss();
        } else if (v == pass) {
            // Skip hands null to the callback in place of a topic; without a callback the button
            // has no effect and the dialog stays open.
            if (onItemClick != null) {
                onItemClick.onClick(null);
                //统计  选题——跳过
                UmsAgentApiManager.onEvent("xqMySpaceClickSpikTopic");
                dismiss();
            }
        }
    }

    private void getTopic() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parameter map; only a successful response is handled here, so on failure
        // the list simply stays empty.
        HttpApiManger.getInstance().requestCommonConfig("/dynamic/getTopic", map, new GeneralRequestCallBack<TopicResponse>() {
            @Override
            protected void onSuccess(TopicResponse response) {
                // Appends rather than replaces, so each successful call adds its topics to the
                // rows already shown.
                topicBeanList.addAll(response.getTopicList());
                topicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only a tap on the topic name counts; the tapped position picks the bean from the
            // shared list, e.g. position 2 sends the third topic to the callback.
            case R.id.tv_topic_name://话题
                if (onItemClick != null) {
                    onItemClick.onClick(topicBeanList.get(position));
                    //统计 选择话题的点击 带话题id
                    Map<String, String> map = new HashMap<>();
                    // The analytics key is named themeid but carries the topic id, turned into a
                    // string.
                    map.put("themeid", topicBeanList.get(position).getTopicId() + "");
                    UmsAgentApiManager.onEventWithMap("xqMySpaceClickChooseTopic", map);
                    dismiss();
                }
                break;
        }
    }

    public interface OnItemClick {
        /**
         * bean is null when the user chose to skip.
         */
        public void onClick(TopicBean bean);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        // A position of -1 means no row is laid out yet, so the listener stays registered and
        // checks again on the next layout pass.
        if (((LinearLayoutManager) rvTopic.getLayoutManager()).findLastVisibleItemPosition() == -1) {
            return;
        }
        // Removes itself once a row is visible, so later layout passes no longer call back; this
        // removal call needs API 16, hence the annotation.
        rvTopic.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    }
}
