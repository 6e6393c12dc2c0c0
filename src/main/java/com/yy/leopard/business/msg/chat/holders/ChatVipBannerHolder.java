/*
 * Shows an endlessly scrolling VIP banner that advances one page every three seconds and updates a
 * dot indicator. The adapter reports Integer.MAX_VALUE items and maps each position onto its three
 * images with a modulo, and the snap listener applies the same modulo to the dot position. A click
 * on the banner or the overlay image opens the VIP payment page for the bound user, but only after
 * setActivity has supplied the host. The auto-scroll subscription starts in initView and is
 * disposed in recycle.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.msg.chat.SmoothLinearLayoutManager;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.databinding.ChatVipBannerHolderBinding;
import com.yy.leopard.widget.SnapPagerScrollListener;
import com.yy.util.util.YYKit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @description vip banner
 */
public class ChatVipBannerHolder extends BaseHolder<MessageInboxBean> implements View.OnClickListener {

    private ChatVipBannerHolderBinding mBinding;
    private VipBannerAdapter mVipBannerAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isMove;
    private Activity mActivity;
    /**
     * Auto-scroll subscription created in initView; recycle disposes it.
     */
    Disposable subscribe;

    public ChatVipBannerHolder(){

    }

    @Override
    protected View initView() {
        mBinding = (ChatVipBannerHolderBinding) inflate(R.layout.chat_vip_banner_holder);
        mBinding.bannerRecycler.setOnClickListener(this);
        mLayoutManager = new SmoothLinearLayoutManager(mBinding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.bannerRecycler.setLayoutManager(mLayoutManager);
        mVipBannerAdapter = new VipBannerAdapter();
        mBinding.dotGuide.setDotPadding(UIUtils.dpToPx(5.5f));
        mBinding.dotGuide.setDotWidth(UIUtils.dpToPx(5f));
        // The dot count comes from the adapter's real image count, not its virtual item count.
        mBinding.dotGuide.setTotal(mVipBannerAdapter.getRealCount());
        mBinding.dotGuide.setPosition(0);
        mBinding.bannerRecycler.setAdapter(mVipBannerAdapter);
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mBinding.bannerRecycler);
        // The snap helper keeps each swipe on a single page, and the listener reports the page it
        // settles on.
        mBinding.bannerRecycler.addOnScrollListener(new SnapPagerScrollListener(pagerSnapHelper, SnapPagerScrollListener.TYPE_ALWAYS, false, new SnapPagerScrollListener.OnChangeListener() {
            @Override
            public void onSnapped(int position) {
                // Converts the virtual position to a dot index, so position 4 with three images
                // lights dot 1.
                mBinding.dotGuide.setPosition(position % mVipBannerAdapter.getRealCount());
            }
        }));

        // 每3秒自动滚动到下一张
        subscribe = Observable.interval(3, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Scrolls to the next page after the first fully visible one; if none is fully
                // visible the call returns -1, so the target becomes position 0.
                mBinding.bannerRecycler.smoothScrollToPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition() + 1);
            }
        });

        mBinding.clickInterceptImage.setOnClickListener(this);

        // Consumes every touch on this view, so touches there never reach the views beneath it.
        mBinding.touchInterceptImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Must be called before clicks have any effect, since onClick requires a non-null activity.
     */
    public void setActivity(Activity activity){
        this.mActivity = activity;
    }

    @Override
    public void recycle() {
        super.recycle();
        // Stops the three-second timer so it no longer scrolls the recycled view.
        if (subscribe != null){
            subscribe.dispose();
        }
    }


    /**
     * The banner content is fixed; bound data is read only for the user id when a click opens the
     * payment page.
     */
    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {
        // Both the bound data and the activity are required; if either is missing the click does
        // nothing.
        if (getData() != null && mActivity != null){
            if (mActivity instanceof ChatActivity) {
                ((ChatActivity) mActivity).setPayFlag(true);
            }
            PayInterceptH5Activity.openVIP(mActivity, 19, getData().getUserId());
        }
    }

    /**
     * A static nested class, so it keeps no reference to the holder; its image list is fixed in
     * the constructor.
     */
    private static class VipBannerAdapter extends RecyclerView.Adapter<VipBannerAdapter.ViewHolder>{

        private List<Integer> imageResList = new ArrayList<>();
        private int realCount;

        public VipBannerAdapter(){
            imageResList.add(R.mipmap.banner_vip_intercept1);
            imageResList.add(R.mipmap.banner_vip_intercept3);
            imageResList.add(R.mipmap.banner_vip_intercept2);
            // The real count is fixed here and later serves as the modulo base for both binding
            // and the dot indicator.
            realCount = imageResList.size();
        }

        public int getRealCount(){
            return realCount;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip_banner, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Position modulo three picks the image, so the banners repeat in their list order as
            // the pages advance.
            ImageLoaderManager.getInstance().loadImage(YYKit.getApp(),imageResList.get(i % realCount),viewHolder.imageView);
        }

        @Override
        public int getItemCount() {
            // An effectively endless item count lets the banner keep scrolling forward without
            // wrapping back.
            return Integer.MAX_VALUE;
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            private ImageView imageView;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.item_iv_vip_banner);
            }
        }

    }
}
