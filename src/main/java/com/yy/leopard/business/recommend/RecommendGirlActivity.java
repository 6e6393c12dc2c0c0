/*
 * Shows a two-column grid of recommended users handed in through the intent and logs an analytics
 * event when the screen appears. Tapping a user logs a click event, opens that user's space screen
 * and closes this one. The close icon logs a close event and also closes the screen, while the
 * back key is ignored. When the screen is destroyed, the list kept in Constant is cleared.
 */
package com.yy.leopard.business.recommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.cose.response.CoseBean;
import com.yy.leopard.business.recommend.adapter.RecommendGirlAdapter;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.ActivityRecommendGirlBinding;

import java.util.ArrayList;
import java.util.List;

public class RecommendGirlActivity extends BaseActivity<ActivityRecommendGirlBinding> implements View.OnClickListener {

    RecommendGirlAdapter mRecommendGirlAdapter;
    private List<CoseBean> mCoseBeanList;

    /**
     * The list travels as a parcelable extra under the key "list", which initViews reads back with
     * the same key.
     */
    public static void openActivity(Activity activity, ArrayList<CoseBean> coseBeanList) {
        Intent intent = new Intent(activity, RecommendGirlActivity.class);
        intent.putParcelableArrayListExtra("list", coseBeanList);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_recommend_girl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmsAgentApiManager.onEvent("xqRecommendShow");
    }

    @Override
    protected void onDestroy() {
        Constant.clearCoseList();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // If the screen is started without the extra, this is null and the adapter receives it as
        // is.
        mCoseBeanList = getIntent().getParcelableArrayListExtra("list");
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecommendGirlAdapter = new RecommendGirlAdapter(R.layout.layout_item_recommend_girl, mCoseBeanList);
        mBinding.recyclerView.setAdapter(mRecommendGirlAdapter);
        mRecommendGirlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UmsAgentApiManager.onEvent("xqRecommendClick");
                // getUserId returns a String that is parsed to long, so a non-numeric id throws
                // NumberFormatException. Because finish() follows, returning from the space screen
                // does not land back on this grid.
                OtherSpaceActivity.openActivity(RecommendGirlActivity.this, Long.parseLong(mCoseBeanList.get(position).getUserId()), 0);
                finish();
            }
        });
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_close_recommend);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_recommend) {
            UmsAgentApiManager.onEvent("xqRecommendClose");
            finish();
        }
    }

    /**
     * The empty body replaces the default behaviour, so the back key does not close the screen.
     */
    @Override
    public void onBackPressed() {
    }
}
