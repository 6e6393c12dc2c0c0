/*
 * Shows recorded audio files as rows of name, path and a playback-status label, and passes row
 * taps to a listener. Every holder created is kept in a list, and each bound row is tagged with
 * its file path. statusChange walks that list and relabels the rows whose tag equals the given
 * path. The latest status and path are remembered so that a row bound later shows them again, and
 * recycle drops the context, listener and holder list when the owner goes away.
 */
package com.example.audiorecorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayStatus;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioHolder> {

    private Context context;
    private List<AudioBean> mData;
    private OnItemClickListener clickListener;

    /**
     * Every holder this adapter has created, in creation order; statusChange scans all of them
     * because only their tags tell which file each one currently shows.
     */
    private List<AudioHolder> holders;

    /**
     * The last status reported through statusChange and the path it was reported for.
     */
    private AudioPlayStatus lastStatus;
    private String lastPath;

    public AudioAdapter(Context context, List<AudioBean> mData, OnItemClickListener clickListener) {
        this.context = context;
        this.mData = mData;
        this.clickListener = clickListener;

        holders = new ArrayList<>();
    }

    @Override
    public AudioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new holder is recorded before it is returned so that later status updates can reach
        // it.
        holders.add(new AudioHolder(LayoutInflater.from(context).inflate(R.layout.item_audio, parent, false)));
        return holders.get(holders.size()-1);
    }

    @Override
    public void onBindViewHolder(AudioHolder holder, final int position) {
        holder.setName(mData.get(position).getName());
        holder.setPath(mData.get(position).getPath());

        // The tag is the key statusChange matches on, so it must be set before the status replay
        // below.
        holder.rootView.setTag(mData.get(position).getPath());
        // Clears any label left from the file this reused holder showed before, then replays the
        // last known status, which relabels this row only if its path is the one last reported.
        holder.setStatus("");
        statusChange(lastStatus, lastPath);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(mData.get(position), position);
                }
            }
        });
    }

    public void recycle() {
        context = null;
        clickListener = null;
        holders.clear();
    }

    /**
     * An empty or null path is ignored and does not overwrite the remembered status. Statuses
     * other than the three below leave a matching row's label unchanged. For example, reporting
     * PAUSE for "/a.amr" relabels every holder tagged "/a.amr" and leaves the others alone.
     */
    public void statusChange(AudioPlayStatus status, String path) {
        if (!TextUtils.isEmpty(path)) {
            lastStatus = status;
            lastPath = path;
            for (AudioHolder holder : holders) {
                if (path.equals((String) holder.rootView.getTag())) {
                    if (status == AudioPlayStatus.STOPED) {
                        holder.setStatus("停止");
                    } else if(status == AudioPlayStatus.PAUSE){
                        holder.setStatus("暂停");
                    } else if(status == AudioPlayStatus.PLAYING){
                        holder.setStatus("播放中");
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(AudioBean audioBean, int position);
    }

    class AudioHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView path;
        private TextView status;
        public LinearLayout rootView;

        public AudioHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.tv_audio_name);
            path = (TextView) itemView.findViewById(R.id.tv_audio_path);
            status = (TextView) itemView.findViewById(R.id.tv_status);
            rootView = (LinearLayout) itemView.findViewById(R.id.root_view);
        }

        public void setName(String name) {
            this.name.setText(name);
        }

        public void setPath(String path) {
            this.path.setText(path);
        }

        public void setStatus(String status) {
            this.status.setText(status);
        }
    }

}
