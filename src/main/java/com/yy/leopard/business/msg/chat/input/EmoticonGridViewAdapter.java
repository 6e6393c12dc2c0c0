/*
 * Backs one page's grid. It shows a cell for each emoticon map plus a final delete cell, and each
 * cell's click goes to the EmoticonItemListener that is set at click time.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yy.leopard.R;

import java.util.ArrayList;
import java.util.HashMap;

public class EmoticonGridViewAdapter extends BaseAdapter {
    private ArrayList<HashMap<String, Object>> emos;
    private Context context;
    private EmoticonItemListener listener;

    public EmoticonGridViewAdapter(Context context, ArrayList<HashMap<String, Object>> emos) {
        this.emos = emos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One extra cell for delete: 14 emoticons give 15 cells, and the last page's 8 give 9.
        return null != emos ? emos.size() + 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is made on each call, but a recycled view's stored holder replaces it.
        ViewHolder holder = new ViewHolder();
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.emoticon_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.emoticon_item_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //显示图片
        if (position == emos.size()) {
            holder.image.setBackgroundResource(R.mipmap.delete_emoticon);
        } else {
            // EMO_ID holds an int boxed as Integer by Emoticon, which is then unboxed as a
            // resource id.
            holder.image.setBackgroundResource((Integer) emos.get(position).get(Emoticon.EMO_ID));
        }
        // The click handler is bound again on every call because a recycled view may have shown
        // another position. The final position is captured for the handler.
        holder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so one set after binding still
                // applies.
                if (null != listener) {
                    if (position == emos.size()) {
                        listener.onDeleteEmoticon();
                    } else {
                        listener.onClickEmoticonItem(emos.get(position));
                    }

                }
            }
        });
        return convertView;
    }

    public void setEmoticonItemListener(EmoticonItemListener listener) {
        this.listener = listener;
    }

    public interface EmoticonItemListener {
        void onDeleteEmoticon();

        void onClickEmoticonItem(HashMap<String, Object> map);
    }

    private static class ViewHolder {
        private ImageView image;
    }
}
