/*
 * A full-screen dialog opens typed URLs in the in-app web view and remembers each new one.
 * initViews loads a comma-separated history string from shared storage into mData, which backs the
 * RecyclerView; the Go button opens the typed URL and, if it is new, prepends it to both the
 * stored string and the list. Tapping a history row reopens that URL through the same goH5 path.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.renmevo.engine.core.base.BaseDialog;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.webview.AllJS;
import com.yy.leopard.business.webview.CommonWebViewActivity;
import com.yy.leopard.databinding.DialogGoH5Binding;
import com.yy.leopard.widget.MarginLineItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoH5Dialog extends BaseDialog<DialogGoH5Binding> {

    /**
     * Kept in the same newest-first order as mHistory, so list positions match the stored string.
     */
    private List<String> mData;
    /**
     * Comma-joined copy of the history that is written back to storage; it and mData are updated
     * together.
     */
    private String mHistory;

    @Override
    public int getContentViewId() {
        return R.layout.dialog_go_h5;
    }

    @Override
    public void initViews() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mData = new ArrayList<>();
        mHistory = ShareUtil.getString2("GO_H5_HISTORY","");
        if(!TextUtils.isEmpty(mHistory)){
            // split(",") yields one entry per stored URL, e.g. "b,a" becomes [b, a].
            mData.addAll(Arrays.asList(mHistory.split(",")));
        }
        
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.recycler.addItemDecoration(new MarginLineItemDecoration(UIUtils.dpToPx(3),0,Color.WHITE,false));
        mBinding.recycler.setAdapter(new HostAdapter());
        
        mBinding.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(mBinding.etUrl.getText().toString()))return;
                String url = mBinding.etUrl.getText().toString();
                goH5(url);
                // The URL is opened first; a URL already in the list is then left where it is
                // rather than moved to the top.
                if(mData.contains(url))return;
                if(TextUtils.isEmpty(mHistory)){
                    mHistory = url;
                }else {
                    // Prepending keeps newest first: entering c with history "b,a" stores "c,b,a".
                    mHistory = url+","+mHistory;
                }
                ShareUtil.saveString("GO_H5_HISTORY",mHistory);
                mData.add(0,url);
                mBinding.recycler.getAdapter().notifyDataSetChanged();
            }
        });
        
    }

    @Override
    public void initEvents() {

    }

    private class HostHolder extends RecyclerView.ViewHolder {
        public TextView host;

        public HostHolder(View itemView) {
            super(itemView);
            host = (TextView) itemView;
        }
    }

    /**
     * Holds no data of its own and reads the outer mData, so the notifyDataSetChanged after each
     * insert is what refreshes the rows.
     */
    private class HostAdapter extends RecyclerView.Adapter<HostHolder> {

        public HostAdapter() {

        }

        @NonNull
        @Override
        public HostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView host = new TextView(getContext());
            host.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            host.setTextColor(Color.WHITE);
            host.setBackgroundColor(Color.parseColor("#3a9ad9"));
            host.setGravity(Gravity.LEFT);
            host.setPadding(20, 20, 20, 20);
            host.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HostHolder(host);
        }

        @Override
        public void onBindViewHolder(@NonNull HostHolder holder, final int position) {
            holder.host.setText(mData.get(position));
            holder.host.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mData at click time by the bound position; each insert at index 0
                    // triggers a full rebind, so positions stay in step with the list.
                    goH5(mData.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    private void goH5(String url) {
        // Passes an empty string as the second argument and a new AllJS instance on every open.
        CommonWebViewActivity.openActivity(getActivity(),"",url,new AllJS());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to the screen width and height reported by UIUtils.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = UIUtils.getScreenWidth();
        lp.height = UIUtils.getScreenHeight();
        getDialog().getWindow().setAttributes(lp);
    }
}
