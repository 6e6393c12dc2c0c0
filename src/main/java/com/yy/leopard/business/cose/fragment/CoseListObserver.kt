/*
 * Applies each page of the Coser list to CoseShellFragment. An aacStatus of -1 marks a failed
 * load, so the code only stops the refresh animation and a pending load-more. Otherwise it stores
 * the response, records refresh timing and appends the items to mData, clearing mData first when
 * isRefreshChangeData is set. Page 1 may add a banner header and an ActionBean placeholder at
 * index 2. Refreshes, cached results and page 1 redraw the whole list and switch the video after
 * 500 ms, while later pages notify only the inserted range. isRefreshChangeData is reset at the
 * end.
 */
package com.yy.leopard.business.cose.fragment

import android.arch.lifecycle.Observer
import android.os.Handler

import com.dalmerel.common.util.CollectionUtils
import com.yy.leopard.business.cose.response.CoseListResponse
import com.yy.leopard.business.show.response.ActionBean
import com.yy.leopard.cache.UserInfoCache

/**
 * Coser 列表数据观察者
 */
class CoseListObserver(private val fragment: CoseShellFragment) : Observer<CoseListResponse> {

    override fun onChanged(response: CoseListResponse?) {
        // Scrolling is re-enabled for every response, failed ones included.
        fragment.layoutManager.setCanScroll(true)
        if (response!!.aacStatus == -1) {
            if (fragment.isRefreshChangeData!!) {
                fragment.isRefreshChangeData = false
                //终止刷新动画
                fragment.refreshAnim?.cancel()
                fragment.mBinding.ivRefresh.translationY = fragment.refreshTransY
            }
            if (fragment.mAdapter!!.isLoading) {
                fragment.mAdapter!!.loadMoreFail()
            }
            return
        }
        fragment.mResponse = response
        fragment.autoRefreshTime = response.autoRefreshTime.toLong()
        fragment.lastRefreshTime = System.currentTimeMillis()
        if (fragment.isRefreshChangeData!!) {
            fragment.mData.clear()
            fragment.mAdapter!!.notifyDataSetChanged()
            // When the first item is the current user, that item is marked with exposure 1.
            if (response.coseList.size > 0 && ("" + UserInfoCache.getInstance().getmUser().userId) == response.coseList[0].userId) {
                response.coseList[0].exposure = 1
            }
            //终止刷新动画
            fragment.refreshAnim!!.cancel()
            fragment.mBinding.ivRefresh.translationY = fragment.refreshTransY
        }
        // newPosition is the size before appending; for example, 20 items plus a page of 10 gives
        // notifyItemRangeInserted(20, 10).
        val newPosition = fragment.mData.size
        fragment.mData.addAll(response.coseList)
        if (!response.isLocalCache) {
            fragment.filterRecommendUser(response)
        }
        if (response.pageNum == 1 && response.bannerInfoView != null &&
                (response.bannerInfoView.dynamicShowThemeView != null || !CollectionUtils.isEmpty(response.bannerInfoView.luckyActivityList))) {
            fragment.squareRecommendHeadHolder!!.data = response.bannerInfoView
            fragment.mAdapter!!.setBannerView(fragment.squareRecommendHeadHolder)
            if (fragment.mData.size > 2) {
                // The placeholder goes in only when more than two items exist, so index 2 is
                // always valid.
                fragment.mData.add(2, ActionBean())
            }
        }
        if (fragment.isRefreshChangeData!! || response.isLocalCache || response.pageNum == 1) {
            fragment.mAdapter!!.notifyDataSetChanged()
            // The 500 ms delay gives the full redraw time to lay out before changeVideo runs.
            Handler().postDelayed({ fragment.changeVideo(true) }, 500)
        } else {
            fragment.mAdapter!!.notifyItemRangeInserted(newPosition, response.coseList.size)
        }
        if (!response.isLocalCache && response.pageNum == 1) {
            fragment.mBinding.recycler.scrollToPosition(0)
        }
        // hasNext 0 means no further page, so load-more is ended instead of re-armed.
        if (response.hasNext == 0) {
            fragment.mAdapter!!.loadMoreEnd()
        } else {
            fragment.mAdapter!!.loadMoreComplete()
        }
        fragment.isRefreshChangeData = false
    }
}
