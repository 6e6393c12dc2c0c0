/*
 * Shows the users who visited the current user's space, loaded through VisitorModel and observed
 * as LiveData into a list shared with the adapter. When the response marks some visitors as
 * shaded, the list is reversed, vertical scrolling is locked, and after the next layout pass an
 * avatar-upload overlay is placed below the first shadeStatus rows. A successful upload comes back
 * through onActivityResult with request code 1000; this hides the overlay, restores the order and
 * unlocks scrolling. On destroy, the access time of the last visitor left visible is saved if it
 * is newer than the stored one.
 */
package com.yy.leopard.business.space.activity

import android.animation.ObjectAnimator
import android.arch.lifecycle.Observer
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver

import com.renmevo.engine.core.viewmodel.ModelProvider
import com.yy.leopard.R
import com.yy.leopard.analytics.UmsAgentApiManager
import com.yy.leopard.app.Constant
import com.yy.leopard.base.BaseActivity
import com.yy.leopard.bizutils.ShareUtil
import com.yy.leopard.bizutils.UIUtils
import com.yy.leopard.bizutils.UserUtil
import com.yy.leopard.business.data.SystemUserLocProvider
import com.yy.leopard.business.data.model.RequestDistanceModel
import com.yy.leopard.business.msg.chat.ui.ChatActivity
import com.yy.leopard.business.setting.SettingUploadHeadActivity
import com.yy.leopard.business.space.OtherSpaceActivity
import com.yy.leopard.business.space.adapter.VisitorAdapter
import com.yy.leopard.business.space.model.OtherSpaceModel
import com.yy.leopard.business.space.model.VisitorModel
import com.yy.leopard.business.space.response.OthersZoneBtnStatusResponse
import com.yy.leopard.business.space.response.VisitorResponse
import com.yy.leopard.databinding.ActivityVisitorBinding
import com.yy.leopard.entities.Visitor
import com.yy.leopard.http.model.BaseResponse

class VisitorActivity : BaseActivity<ActivityVisitorBinding>(), View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    lateinit var mDistanceModel: RequestDistanceModel
    lateinit var mSpaceModel: OtherSpaceModel

    var mModel: VisitorModel? = null
    // 访客有多少条遮挡
    var shadeStatus = 0
    // 访客列表条数与userCount的差值
    var localCount = 0

    /**
     * Set by judgeAction before the zone-button request, and read by gotoChatActivity when that
     * result arrives.
     */
    var clickedVisitor : Visitor? = null

    companion object {
        //打开当前Activity
        fun openActivity(context: Context?) {
            // A null context throws here because of the !! operator.
            var intent = Intent(context!!, VisitorActivity::class.java)
            context.startActivity(intent)
        }
        //生成跳转到指定包名下当前Activity的Intent
        fun generalIntent(packageName:String) : Intent {
            var intent = Intent()
            // Builds an explicit intent for this class inside the given package rather than the
            // caller's own.
            var comp = ComponentName(packageName, VisitorActivity::class.java.name);
            intent.setComponent(comp)
            return intent
        }
    }
    /**
     * Passed to the adapter in initViews and changed in place (clear, addAll, reverse) before each
     * notifyDataSetChanged.
     */
    var mData: ArrayList<Visitor> = ArrayList()

    var mAdapter: VisitorAdapter? = null
    var describle = ""

    /** 加载完成网络数据后 */
    override fun onGlobalLayout() {
        // Removed first so this runs once per registration, after the recycler has laid out the
        // new rows and getChildAt(0) has a real height.
        mBinding.recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
        showLayer(describle)
    }

    /**
     * Created eagerly so showLayer and uploadAvatarSucc can toggle its scroll flag.
     */
    var linearLayoutManager: MyLinearLayoutManager = MyLinearLayoutManager(this)

    override fun initViews() {
        setInterceptMsgInfo("", "-10005")
        mAdapter = VisitorAdapter(mData)
        mBinding.recycler.layoutManager = linearLayoutManager
        mBinding.recycler.adapter = mAdapter

        mBinding.navigationBar.setLeftClickListener(View.OnClickListener {
            finish()
        })
    }

    override fun getContentViewId(): Int = R.layout.activity_visitor

    override fun initDataObserver() {
        mModel = ModelProvider.get(this, VisitorModel::class.java)
        mSpaceModel = ModelProvider.get(this, OtherSpaceModel::class.java)
        mDistanceModel = ModelProvider.get(this, RequestDistanceModel::class.java)
        mDistanceModel.getDistanceLiveData().observe(this, Observer<BaseResponse> {
            // Distance results only trigger a redraw, so the adapter must read distances from
            // elsewhere rather than from this response.
            mAdapter!!.notifyDataSetChanged()
        })
        mModel!!.mVisitorData!!.observe(this, Observer<VisitorResponse> {
            it!!.let {
                val data = it.accessUserList
                // An empty response shows the empty view and leaves earlier data and shadeStatus
                // unchanged.
                if (data.isEmpty()) {
                    mBinding.llEmpty.visibility = View.VISIBLE
                } else {
                    mBinding.llEmpty.visibility = View.GONE
                    // For example, 10 returned visitors with userCount 7 gives 3, which showLayer
                    // puts into the description text.
                    localCount = data.size - it.userCount
                    mData.clear()
                    mData.addAll(data)
                    shadeStatus = it.shadeStatus

                    // 访客遮挡条数 > 0
                    val shouldShowLayer = if (it.shadeStatus > 0 && data.size > it.shadeStatus) {
                        mData.reverse()
                        true
                    } else {
                        false
                    }
                    mAdapter!!.notifyDataSetChanged()

                    if (shouldShowLayer) {
                        describle = it.describe
                        // Defers showLayer until layout, because the overlay offset depends on the
                        // measured row height.
                        mBinding.recycler.viewTreeObserver.addOnGlobalLayoutListener(this)
                    }

                    if (SystemUserLocProvider.getInstance().isShowDistance("0")) {
                        // 获取所有用户的位置信息
                        for (visitor in mData) {
                            val userId = visitor.userId.toString()
                            val userIds: MutableList<String> = ArrayList()
                            if (SystemUserLocProvider.getInstance().getUserLocationInfo(userId) == null) {
                                // 如果没有缓存，去拉取
                                userIds.add(userId)
                            }
                            mDistanceModel.getUsersDistance(userIds)
                        }
                    }
                }
            }
        })

        mSpaceModel.getOthersZoneBtnStatusData().observe(this, Observer<OthersZoneBtnStatusResponse> {
            // A null response or any status other than 1 opens the chat without the gift flag.
            if (null != it && it.getChatBtnStatus() == 1) {
                gotoChatActivity(true)
            } else {
                gotoChatActivity(false)
            }
        })
    }

    /** 展示图层 */
    private fun showLayer(describle: String) {
        canScrollVertically(false)

        // A zero difference formats the description with an empty string rather than "0".
        val userCount = if (localCount == 0) "" else localCount
        val s = String.format(describle, userCount)
        mBinding.tvDescribe.text = Html.fromHtml(s)

        val itemView = mBinding.recycler.getChildAt(0)
        // Falls back to 108dp when no row is attached yet; for example, 300px rows with
        // shadeStatus 3 give a 900px top margin, so the first three rows stay uncovered.
        val itemHeight = itemView?.height ?: UIUtils.dpToPx(108)
        val offsetHeight = itemHeight * shadeStatus

        val layoutParams = mBinding.layerInterceptAvatar.layoutParams
        // The margin only applies when the overlay sits in a ConstraintLayout; otherwise it keeps
        // its layout position.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.topMargin = offsetHeight
        }

        mBinding.layerInterceptAvatar.visibility = View.VISIBLE

        //动画效果
        val animator = ObjectAnimator.ofFloat(mBinding.viewLayerAlpha, "alpha", 0f, 0.85f)
        animator.duration = 500
        animator.start()
    }

    override fun initEvents() {
        addClick(this, R.id.tv_upload_avatar, R.id.layer_intercept_avatar)

        //拉取列表
        mModel!!.getVisitorData()

        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            Constant.rangeText = "4-1"
            view.id
            OtherSpaceActivity.openActivity(this@VisitorActivity, mData[position].userId, OtherSpaceActivity.SOURCE_VISITOR_LIST)
        }

        //滑动加载更多
        mAdapter!!.setOnLoadMoreListener({
            // Both branches end load-more, so no further page is ever requested.
            if (mData.size > 6) {
                mAdapter!!.loadMoreEnd()
            } else {
                //屏蔽，到底不自动加载更多
                mAdapter!!.loadMoreEnd(true)
            }
        }, mBinding.recycler)
    }

    private fun judgeAction(visitor: Visitor) {
        clickedVisitor = visitor
        UmsAgentApiManager.onVisitorItemClick(clickedVisitor!!.userId)
        if (UserUtil.isMan()) {
            mSpaceModel.othersZoneBtnStatusResponse(clickedVisitor?.userId!!)
        } else {
            gotoChatActivity(false)
        }
    }

    private fun gotoChatActivity(isSendGift: Boolean) {
        ChatActivity.openActivity(this, 0, "" + clickedVisitor?.userId, clickedVisitor?.nickname, clickedVisitor?.userIconUrl,
                isSendGift, 3)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_upload_avatar -> {
                // Request code 1000 must match the check in onActivityResult.
                SettingUploadHeadActivity.openActivity(this@VisitorActivity, SettingUploadHeadActivity.RECENT_VISITOR, 1000)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed uploads leave the overlay and the locked scrolling in place.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    uploadAvatarSucc()
                }
            }
        }
    }

    private fun uploadAvatarSucc() {
        canScrollVertically(true)
        mBinding.layerInterceptAvatar.visibility = View.GONE
        // Reversing again restores the order the server sent, since showLayer's path reversed it
        // once.
        mData.reverse()
        mAdapter!!.notifyDataSetChanged()
    }

    private fun canScrollVertically(scrollVertically: Boolean) {
        linearLayoutManager.scrollVertically = scrollVertically
    }

    override fun onDestroy() {
        super.onDestroy()
        resetLastLookTime()
    }

    /**
     * 将访客时间以最后一次看到的时间进行保存
     */
    private fun resetLastLookTime() {
        if (mData.isEmpty()) return
        val visitorTime = ShareUtil.getUserLong("visitor_lasttime")
        // A visible overlay means only the first shadeStatus rows of the reversed list were
        // visible, so the last of them (index shadeStatus - 1) marks what was seen; otherwise the
        // first row is used.
        val lastLookTime = if (mBinding.layerInterceptAvatar.visibility == View.VISIBLE) {
            mData[shadeStatus - 1].getAccessTime()
        } else {
            mData[0].getAccessTime()
        }
        // The stored time only moves forward; an older access time never overwrites it.
        if (visitorTime < lastLookTime) {
            ShareUtil.saveUserLong("visitor_lasttime", lastLookTime)
        }
    }


    class MyLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
        var scrollVertically: Boolean = true

        /**
         * Returning false lets the RecyclerView ignore vertical drags while the overlay is shown.
         */
        override fun canScrollVertically(): Boolean {
            return scrollVertically
        }
    }

}
