/*
 * Shows, in a three-column grid, the gifts the user still holds and has not sent, with a title and
 * an empty-state tip that both use a pronoun picked by the user's gender. initViews builds the
 * list, adapter and empty view, initDataObserver gets the model and subscribes to its response,
 * and initEvents asks the model to load. The observer appends into the list the adapter wraps, so
 * initViews must run before any data arrives and initDataObserver must run before initEvents.
 */
package com.yy.leopard.business.space;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.square.adapter.GiftNotSendAdapter;
import com.yy.leopard.business.square.bean.UnUseGiftBean;
import com.yy.leopard.business.square.model.GiftNotSendModel;
import com.yy.leopard.business.square.response.GiftShowResponse;
import com.yy.leopard.databinding.FragmentGiftNotSendBinding;

import java.util.ArrayList;
import java.util.List;

public class GiftNoSendOutFragment extends BaseFragment<FragmentGiftNotSendBinding> {

    /**
     * Shared by reference with the adapter, so rows the observer appends here show up once
     * notifyDataSetChanged is called.
     */
    private List<UnUseGiftBean> giftInfoBeanList;
    private GiftNotSendAdapter giftShowAdapter;
    private GiftNotSendModel giftShowModel;

    @Override
    public void initViews() {
        giftInfoBeanList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        giftShowAdapter = new GiftNotSendAdapter(R.layout.item_gift_show_notsend, giftInfoBeanList);
        mBinding.titleText.setText("你还有以下礼物送给心仪的" + getTA() + "呦～");
        // The adapter shows this view while the list has no rows; match_parent params make it fill
        // the grid area.
        View view = getLayoutInflater().inflate(R.layout.layout_rv_empty_gift, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        giftShowAdapter.setEmptyView(view);
        // The listener does nothing, but setting it makes the empty view clickable so it takes
        // taps itself.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        TextView tips = view.findViewById(R.id.tv_tips);
        tips.setText("目前没有可以送给"+getTA()+"的礼物哦~");
        mBinding.recyclerView.setAdapter(giftShowAdapter);
    }

    /**
     * 根据性别取出她或者他
     */
    private String getTA() {
        // A male user gets the female pronoun, and anyone else gets the male one.
        return UserUtil.isMan() ? "她" : "他";
    }


    @Override
    protected void initDataObserver() {
        giftShowModel = ModelProvider.get(this, GiftNotSendModel.class);
        giftShowModel.getGiftShowResponseLiveData().observe(this, new Observer<GiftShowResponse>() {
            @Override
            public void onChanged(@Nullable GiftShowResponse giftShowResponse) {
                // A null or empty list changes nothing and leaves the empty view showing; a
                // non-empty list is appended, not swapped in, so a second emission adds its rows
                // after the first.
                if (giftShowResponse.getUnuseGiftList() != null && giftShowResponse.getUnuseGiftList().size() > 0) {
                    giftInfoBeanList.addAll(giftShowResponse.getUnuseGiftList());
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
        return R.layout.fragment_gift_not_send;
    }

}
