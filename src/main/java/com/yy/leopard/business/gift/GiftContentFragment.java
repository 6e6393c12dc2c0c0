/*
 * Shows one page of a gift grid inside a pager. The factory stores a page index and the full gift
 * list in the arguments; initViews cuts that list into slices of four and binds the slice for its
 * own page to a four-column grid. setChooseItem later marks the matching gift in that slice as
 * selected (flag 1), clears the flag on the others, and redraws the grid.
 */
package com.yy.leopard.business.gift;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.gift.adapter.GiftContentAdapter;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.databinding.FGiftContentBinding;

import java.util.ArrayList;
import java.util.List;

public class GiftContentFragment extends BaseFragment<FGiftContentBinding> {
    private ArrayList<GiftBean> mData;
    private GiftContentAdapter mAdapter;
    private int page;
    private List<GiftBean>[] lists;

    public static GiftContentFragment newInstance(int page, ArrayList<GiftBean> mData) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putParcelableArrayList("data", mData);
        GiftContentFragment fragment = new GiftContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.f_gift_content;
    }

    @Override
    public void initViews() {
        page = getArguments().getInt("page");
        mData = getArguments().getParcelableArrayList("data");
        // The page index read above must be below the number of slices, or lists[page] is out of
        // range; with four per slice and four columns, each page is a single grid row.
        lists = splitList(mData, 4);
        mAdapter = new GiftContentAdapter(lists[page]);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        mBinding.giftRecycler.setLayoutManager(manager);
        mBinding.giftRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initEvents() {

    }

    /**
     * Ceiling division gives the slice count, e.g. 10 items with pageSize 4 gives count 3 and
     * slices [0,4), [4,8), [8,10); an empty list gives an empty array. Slices are subList views
     * over the source, so they hold the same GiftBean objects as the source list.
     */
    public List[] splitList(List sourceList, int pageSize) {
        int size = sourceList.size();
        //记录将要分成的片数
        int count = size % pageSize == 0 ? size / pageSize : size / pageSize + 1;
        List[] listArray = new List[count];
        //将list分片
        for (int i = 0; i < count; i++) {
            int fromIndex = i * pageSize;
            int toIndex = fromIndex + pageSize;
            if (toIndex > size) {//作用为subList取值不超过源listSize
                toIndex = size;
            }
            listArray[i] = sourceList.subList(fromIndex, toIndex);
        }

        return listArray;
    }

    /**
     * Only this page's slice is updated, so the dialog must call this on every page fragment to
     * clear a selection held on another page.
     */
    public void setChooseItem(GiftBean mCurrentGift) {
        for (int i = 0; i < lists[page].size(); i++) {
            if (mCurrentGift.getGiftId() == lists[page].get(i).getGiftId()) {
                lists[page].get(i).setIsClick(1);
            } else {
                lists[page].get(i).setIsClick(0);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
