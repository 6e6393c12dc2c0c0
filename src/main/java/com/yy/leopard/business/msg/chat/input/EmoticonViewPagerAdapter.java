/*
 * A ViewPager adapter with one page per emoticon list. Each page inflates a layout with a
 * GridView, gives it a new EmoticonGridViewAdapter for that page's maps, and routes every grid's
 * taps to the one listener it was given.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.yy.leopard.R;

import java.util.ArrayList;
import java.util.HashMap;

public class EmoticonViewPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<ArrayList<HashMap<String, Object>>> pages;
    private EmoticonGridViewAdapter.EmoticonItemListener listener;

    public EmoticonViewPagerAdapter(Context context, ArrayList<ArrayList<HashMap<String, Object>>> pages, EmoticonGridViewAdapter.EmoticonItemListener listener) {
        this.context = context;
        this.pages = pages;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // With null pages the pager shows nothing.
        return null == pages ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The key for each page is its root view, which instantiateItem returns.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.emoticon_gridview_layout, null);
        GridView gridView = (GridView) view.findViewById(R.id.emoticon_gridview);

        // A fresh grid adapter is built each time a page is instantiated again.
        EmoticonGridViewAdapter adapter = new EmoticonGridViewAdapter(context, pages.get(position));
        adapter.setEmoticonItemListener(listener);
        // A transparent selector hides the grid's press highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setAdapter(adapter);
        // The view must be added to the container before it is returned as the page key.
        container.addView(view);

        return view;
    }


}
