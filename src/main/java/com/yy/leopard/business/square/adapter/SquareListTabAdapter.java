/*
 * Supplies two fixed pages to a view pager: the recommend list titled 推荐 and the attention list
 * titled 关注. The constructor builds both fragments and gives each the same scroll and refresh
 * listeners. instantiateItem passes the listeners again because FragmentPagerAdapter reuses a
 * fragment already held by the FragmentManager, such as one restored after recreation, instead of
 * calling getItem. Such a reused instance would otherwise lack the listeners.
 */
package com.yy.leopard.business.square.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.yy.leopard.business.square.SquareAttentionListFragment;
import com.yy.leopard.business.square.SquareRecommendListFragment;

public class SquareListTabAdapter extends FragmentPagerAdapter {

    private Fragment[] mFragment;
    private String[] mTitles;
    /**
     * Shared by both pages, so one listener sees scroll events from whichever list is scrolling.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;
    private OnRefreshListener mOnRefreshListener;

    public SquareListTabAdapter(FragmentManager fm, RecyclerView.OnScrollListener onScrollListener,OnRefreshListener onRefreshListener) {
        super(fm);
        mOnScrollListener=onScrollListener;
        mOnRefreshListener=onRefreshListener;
        SquareRecommendListFragment squareRecommentListFragment = new SquareRecommendListFragment();
        squareRecommentListFragment.setOnScrollListener(mOnScrollListener);
        squareRecommentListFragment.setOnRefreshListener(onRefreshListener);
        SquareAttentionListFragment squareAttentionListFragment = new SquareAttentionListFragment();
        squareAttentionListFragment.setOnScrollListener(mOnScrollListener);
        squareAttentionListFragment.setOnRefreshListener(onRefreshListener);
        // Page order is fixed: index 0 is recommend and index 1 is attention. mTitles must keep
        // the same order and length.
        mFragment = new Fragment[]{squareRecommentListFragment,
                squareAttentionListFragment};
        mTitles = new String[]{"推荐","关注"};

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The result may be a fragment found in the FragmentManager rather than one from
        // mFragment, which is why the type checks below set the listeners again.
        Object item = super.instantiateItem(container, position);
        if (item instanceof SquareRecommendListFragment) {
            ((SquareRecommendListFragment) item).setOnScrollListener(mOnScrollListener);
            ((SquareRecommendListFragment) item).setOnRefreshListener(mOnRefreshListener);
        } else if (item instanceof SquareAttentionListFragment) {
            ((SquareAttentionListFragment) item).setOnScrollListener(mOnScrollListener);
            ((SquareAttentionListFragment) item).setOnRefreshListener(mOnRefreshListener);
        }
        return item;
    }

    @Override
    public Fragment getItem(int position) {
        // Valid only for positions 0 and 1; any other index throws ArrayIndexOutOfBoundsException.
        return mFragment[position];
    }

    @Override
    public int getCount() {
        // Always 2, the number of fragments built in the constructor.
        return mFragment.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
    /**
     * Callback the owner passes in; both page fragments receive the same instance and decide when
     * to call it.
     */
    public interface OnRefreshListener{
        void onRefresh();
    }
}
