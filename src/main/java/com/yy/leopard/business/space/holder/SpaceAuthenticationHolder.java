/*
 * Builds a row of certification entries from the header response's auth list. Each entry gets its
 * own inflated item with an icon, a title and a side text, and OnHolderShowListener is told
 * whether any entry qualifies to be shown. The source passed to the constructor picks the
 * visibility rules: the user's own page shows a value or a tappable state text, while another
 * user's page keeps only entries of type 2.
 */
package com.yy.leopard.business.space.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.activity.MyCertificationActivity;
import com.yy.leopard.business.space.bean.MyCertificationListBean;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.HolderAuthInfoBinding;

import java.util.List;

/**
 * @description : 认证信息标签
 */
public class SpaceAuthenticationHolder extends BaseHolder<MySpaceHeaderResponse> {
    /**
     * 来源：我的并避免判断条件常量
     */
    public static final int SOURCE_MY = 1;
    /**
     * 来源：他人并避免判断条件常量
     */
    public static final int SOURCE_OTHER = 2;

    private HolderAuthInfoBinding mBinding;
    private Context mContext;
    private LayoutInflater inflater;
    private List<MyCertificationListBean.AuthDetailViewListBean> authDetailViewList;
    /**
     * 是否显示该holder
     */
    private boolean isShowAuthEnty;
    private OnHolderShowListener onHolderShowListener;
    /**
     * 来源类型
     */
    private int source;

    public SpaceAuthenticationHolder(Context context, int source) {
        mContext = context;
        this.source = source;
    }

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_auth_info);
        isShowAuthEnty = false;
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When the response has no auth list, the row and the flag keep what the previous refresh
        // left, and the listener below still receives that flag.
        if (getData().getAuthListView() == null || getData().getAuthListView().getAuthDetailViewList() == null) {
            // 不显示认证标签
        } else {
            authDetailViewList = getData().getAuthListView().getAuthDetailViewList();
            // Clearing the row and the flag first makes each refresh reflect only the current
            // list.
            mBinding.llAuth.removeAllViews();
            isShowAuthEnty = false;
            for (int i = 0; i < authDetailViewList.size(); i++) {
                View view = inflater.inflate(R.layout.item_holder_auth, null);
                mBinding.llAuth.addView(view);
                ImageLoaderManager.getInstance().loadImage(mContext, authDetailViewList.get(i).getIconPath(), (ImageView) view.findViewById(R.id.iv_icon_pic)
                        , 0, 0);
                ((TextView) view.findViewById(R.id.tv_title)).setText(authDetailViewList.get(i).getZonePageValue());
                TextView tv = (TextView) view.findViewById(R.id.tv_state);
                TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
                tv_phone.setText(authDetailViewList.get(i).getSetPageValue());
                // Every state text opens the certification screen, but it is visible only on the
                // user's own page and only when the status is not "1".
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toAuth();
                    }
                });
                // On the own page, an empty status or any status other than "1" shows the state
                // text, and "1" shows the getSetPageValue text and sets the flag; statuses "",
                // "0", "1" give state, state, value, with the flag true. With a source other than
                // 1 or 2, both texts keep their layout visibility and the flag stays false.
                if (source == SOURCE_MY) {
                    // 自己
                    if (TextUtils.isEmpty(authDetailViewList.get(i).getStatus())) {
                        tv.setVisibility(View.VISIBLE);
                        tv_phone.setVisibility(View.GONE);
                    } else {
                        if ("1".equals(authDetailViewList.get(i).getStatus())) {
                            isShowAuthEnty = true;
                            tv_phone.setVisibility(View.VISIBLE);
                            tv.setVisibility(View.GONE);
                        } else {
                            tv_phone.setVisibility(View.GONE);
                            tv.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (source == SOURCE_OTHER) {
                    // 别人
                    if (authDetailViewList.get(i).getType() == 2) {
                        // 只显示type为2的标签
                        isShowAuthEnty = true;
                        tv_phone.setVisibility(View.GONE);
                        tv.setVisibility(View.GONE);
                        isShowAuthEnty = true;
                    } else {
                        // Entries of any other type are removed right after being added, so on
                        // another user's page the flag turns true only if a type-2 entry exists.
                        if (view != null) {
                            mBinding.llAuth.removeView(view);
                        }
                    }
                }
            }
        }

        // The listener is optional and is called after every refresh, including refreshes without
        // an auth list.
        if (onHolderShowListener != null) {
            onHolderShowListener.isShowHolder(isShowAuthEnty);
        }

    }

    /**
     * Casts the constructor's context to Activity, so a holder built with a non-Activity context
     * fails here with a ClassCastException.
     */
    private void toAuth() {
        // 跳转我的认证
        MyCertificationActivity.openActivity((Activity) mContext);

    }

    public OnHolderShowListener getOnHolderShowListener() {
        return onHolderShowListener;
    }

    public void setOnHolderShowListener(OnHolderShowListener onHolderShowListener) {
        this.onHolderShowListener = onHolderShowListener;
    }

    /**
     * Receives true when at least one entry met the visibility rule for the current source.
     */
    public interface OnHolderShowListener {
        void isShowHolder(boolean isShowHolder);
    }
}
