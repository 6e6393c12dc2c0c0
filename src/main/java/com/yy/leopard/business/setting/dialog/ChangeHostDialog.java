/*
 * A full-screen dialog lists nine fixed server environments and, on a tap, points the app's HTTP
 * and socket layers at the chosen one. initViews wires a vertical RecyclerView to HostAdapter,
 * whose constructor builds the list of HostBean entries; each row is a plain TextView created in
 * code. A tap sets the CHANGED_HOST flag and hands the entry's five URLs to configDomain, which
 * writes them to preferences, to APIClient and to HttpDomainConfig, then updates SocketHolder and
 * reconnects the socket if it is live. The dialog stays open after a switch, so each later tap
 * applies a full set again.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.renmevo.engine.bridge.socketio.SocketHolder;
import com.renmevo.engine.core.base.BaseDialog;
import com.yy.http.HttpDomainConfig;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.databinding.DialogChageHostBinding;
import com.yy.leopard.http.APIClient;
import com.yy.leopard.http.AppNetHelper;
import com.yy.leopard.http.UsableDomainManager;
import com.yy.leopard.socketio.IMConnect;
import com.yy.util.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangeHostDialog extends BaseDialog<DialogChageHostBinding> {

    @Override
    public int getContentViewId() {
        return R.layout.dialog_chage_host;
    }

    @Override
    public void initViews() {
        mBinding.changeHostRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.changeHostRecycler.setAdapter(new HostAdapter());
        mBinding.changeHostRecycler.addItemDecoration(new DividerItemDecoration(getContext(),RecyclerView.VERTICAL));
        
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists and takes attributes by then;
        // MATCH_PARENT in both directions makes the dialog fill the screen.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
    }

    /**
     * Keeps the row view itself as its TextView, so the cast in the constructor relies on
     * onCreateViewHolder always passing a TextView.
     */
    private class HostHolder extends RecyclerView.ViewHolder {
        public TextView host;

        public HostHolder(View itemView) {
            super(itemView);
            host = (TextView) itemView;
        }
    }

    private class HostAdapter extends RecyclerView.Adapter<HostHolder> {

        /**
         * Filled once in the constructor and never changed afterwards, which keeps the positions
         * captured by the click listeners valid.
         */
        private List<HostBean> mData = new ArrayList<>();

        /**
         * Each entry's arguments are, in order, a display label, then the base, image, audio,
         * video and socket URLs; the numeric-address entries reuse one host on port 7878 for the
         * first four URLs.
         */
        public HostAdapter() {
            mData.add(new HostBean("测试", "http://dev.app.example", 
                    "http://dev.app.example",
                    "http://dev.app.example",
                    "http://upload.app.example/upload",
                    "http://dev-push.app.example"));
            mData.add(new HostBean("线上", "http://api.app.example",
                    "http://api.app.example",
                    "http://api.app.example",
                    "http://upload.app.example/upload",
                    "http://push.app.example"));
            mData.add(new HostBean("预上线", "http://pre.app.example",
                    "http://pre.app.example",
                    "http://pre.app.example",
                    "http://upload.app.example/upload",
                    "http://push.app.example"));
            mData.add(new HostBean("王一", "http://203.0.113.28:7878",
                    "http://203.0.113.28:7878",
                    "http://203.0.113.28:7878",
                    "http://203.0.113.28:7878",
                    "http://dev-push.app.example"));
            mData.add(new HostBean("赵二", "http://203.0.113.101:7878",
                    "http://203.0.113.101:7878",
                    "http://203.0.113.101:7878",
                    "http://203.0.113.101:7878",
                    "http://dev-push.app.example"));
            mData.add(new HostBean("孙三", "http://203.0.113.40:7878",
                    "http://203.0.113.40:7878",
                    "http://203.0.113.40:7878",
                    "http://203.0.113.40:7878",
                    "http://dev-push.app.example"));
            mData.add(new HostBean("周四", "http://203.0.113.60:7878",
                    "http://203.0.113.60:7878",
                    "http://203.0.113.60:7878",
                    "http://203.0.113.60:7878",
                    "http://dev-push.app.example"));
            mData.add(new HostBean("吴五", "http://203.0.113.83:7878",
                    "http://203.0.113.83:7878",
                    "http://203.0.113.83:7878",
                    "http://203.0.113.83:7878",
                    "http://dev-push.app.example"));
            mData.add(new HostBean("郑六", "http://203.0.113.134:7878",
                    "http://203.0.113.134:7878",
                    "http://203.0.113.134:7878",
                    "http://203.0.113.134:7878",
                    "http://dev-push.app.example"));
        }

        @NonNull
        @Override
        public ChangeHostDialog.HostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built and styled in code rather than inflated, so every viewType gets the
            // same look; padding is in raw pixels while text size is in dp.
            TextView host = new TextView(getContext());
            host.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            host.setTextColor(Color.WHITE);
            host.setBackgroundColor(Color.parseColor("#3a9ad9"));
            host.setGravity(Gravity.CENTER);
            host.setPadding(20, 20, 20, 20);
            host.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ChangeHostDialog.HostHolder(host);
        }

        @Override
        public void onBindViewHolder(@NonNull ChangeHostDialog.HostHolder holder, final int position) {
            // Only the label is shown; none of the URLs are displayed.
            holder.host.setText(mData.get(position).name);
            holder.host.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written before configDomain runs, so it is already set even if
                    // configuration fails part way.
                    ShareUtil.saveBoolean("CHANGED_HOST", true);
                    HostBean hostBean = mData.get(position);
                    configDomain(hostBean.base, hostBean.image, hostBean.audio, hostBean.video, hostBean.im);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    /**
     * Groups one environment's label with its five URLs; configDomain uses every field except
     * name.
     */
    private class HostBean {
        public String base;
        public String image;
        public String audio;
        public String video;
        public String im;

        public String name;

        public HostBean(String name, String base, String image, String audio, String video, String im) {
            this.base = base;
            this.image = image;
            this.audio = audio;
            this.video = video;
            this.im = im;
            this.name = name;
        }
    }

    /**
     * Applies one environment in three stages: store the HTTP URLs, push them into the live HTTP
     * configuration, then update the socket server only when the socket URL actually differs from
     * the stored one.
     */
    private void configDomain(String newBaseUrl, String newImageUrl, String newAudioUrl, String newVideoUrl, String newSocketUrl) {

        PreferenceUtil.saveString("http://app.example", newBaseUrl);
        PreferenceUtil.saveString("http://app.example", newImageUrl);
        PreferenceUtil.saveString("http://app.example", newAudioUrl);
        PreferenceUtil.saveString("http://video.app.example/upload", newVideoUrl);

        APIClient.appKey = newBaseUrl;

        // If HttpDomainConfig's static setup fails with ExceptionInInitializerError,
        // AppNetHelper.init() is called instead and the new URLs are not applied through this
        // builder chain.
        try {
            HttpDomainConfig.getInstance().setBaseUrl(newBaseUrl).setVideoUrl(newVideoUrl).setAudioUrl(newAudioUrl).setImageUrl(newImageUrl);
        } catch (ExceptionInInitializerError e) {
            AppNetHelper.getInstance().init();
        }

        // The previously stored socket URL is read back and compared with the new one; a match
        // skips all socket work, so tapping the current environment again does not reconnect.
        String oldBase = PreferenceUtil.getBaseDomain("http://push1.example");
        if (!oldBase.equals(newSocketUrl)) {
            // Root domains are computed before the new URL is saved, so oldDomain still reflects
            // the previous environment.
            String oldDomain = UsableDomainManager.getInstance().getRootDomain(oldBase);
            String newDomain = UsableDomainManager.getInstance().getRootDomain(newSocketUrl);

            /* 保存到SP */
            PreferenceUtil.saveString("http://push1.example", newSocketUrl);
            // With no current server URL the new one is taken whole; otherwise only the root
            // domain inside the existing URL is swapped, which keeps the rest of the string
            // SocketHolder already holds.
            if (TextUtils.isEmpty(SocketHolder.serverUrl)) {
                SocketHolder.serverUrl = newSocketUrl;
            } else {
                SocketHolder.serverUrl = SocketHolder.serverUrl.replace(oldDomain, newDomain);
            }
            // Only a connected socket is restarted; the disconnect comes first so the new
            // connection starts after serverUrl has been updated.
            if (SocketHolder.socket != null && SocketHolder.socket.connected()) {
                IMConnect.disconnectSocket();
                IMConnect.connectSafely();
            }
        }
        
        // The toast appears whether or not any socket change happened.
        ToolsUtil.showToast("切换环境成功");

        LogUtil.d("UrlFilter findDomain domain : " + " newBaseUrl: " + newBaseUrl + "\nnewImageUrl: " + newImageUrl +
                "\nnewAudioUrl: " + newAudioUrl + "\nnewVideoUrl: " + newVideoUrl);
    }
}
