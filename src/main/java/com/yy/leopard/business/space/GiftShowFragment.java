/*
 * Shows the gifts the user has received in a three-column grid, with an empty view when there are
 * none. initViews builds the list, adapter and empty view, initDataObserver gets the model and
 * subscribes to its response, and initEvents asks the model to load. The observer appends into the
 * list the adapter wraps, so initViews must run before data arrives and initDataObserver must run
 * before initEvents.
 */
package com.yy.leopard.business.space;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.square.adapter.GiftShowAdapter;
import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.business.square.model.GiftShowModel;
import com.yy.leopard.business.square.response.GiftShowResponse;
import com.yy.leopard.databinding.FragmentGiftShowBinding;

import java.util.ArrayList;
import java.util.List;

public class GiftShowFragment extends BaseFragment<FragmentGiftShowBinding> {

    private List<GiftInfoBean> giftInfoBeanList;
    private GiftShowAdapter giftShowAdapter;
    private GiftShowModel giftShowModel;

    @Override
    public void initViews() {
        giftInfoBeanList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter wraps giftInfoBeanList itself, so rows the observer appends appear after
        // notifyDataSetChanged.
        giftShowAdapter = new GiftShowAdapter(R.layout.item_gift_show, giftInfoBeanList);
        // The adapter shows this view while the list is empty; match_parent params make it fill
        // the grid area.
        View view = getLayoutInflater().inflate(R.layout.layout_rv_empty_gift, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        giftShowAdapter.setEmptyView(view);
        // The no-op listener makes the empty view clickable so it takes taps itself.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mBinding.recyclerView.setAdapter(giftShowAdapter);
    }


    @Override
    protected void initDataObserver() {
        giftShowModel = ModelProvider.get(this, GiftShowModel.class);
        giftShowModel.getGiftShowResponseLiveData().observe(this, new Observer<GiftShowResponse>() {
            @Override
            public void onChanged(@Nullable GiftShowResponse giftShowResponse) {
                // A null or empty gift list leaves the view as it is; a non-empty one is appended,
                // so a second emission adds its rows after the first.
                if (giftShowResponse.getGiftInfoList() != null && giftShowResponse.getGiftInfoList().size() > 0) {
                    giftInfoBeanList.addAll(giftShowResponse.getGiftInfoList());
                    giftShowAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void initEvents() {
        // Starts the load with the model set in initDataObserver, so that method must already have
        // run or the field is still null.
        giftShowModel.myGiftList();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_gift_show;
    }

}
