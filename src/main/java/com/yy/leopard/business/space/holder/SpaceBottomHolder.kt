/*
 * Builds the action bar at the bottom of another user's space, with chat, one-to-one game and
 * follow buttons. initView inflates the binding and sends every button's clicks to this holder's
 * onClick. onClick passes each tap to whichever listener was registered through the matching
 * setter. refreshView then shows or hides buttons and sets the follow state from the
 * OthersZoneBtnStatusResponse in data. initView must run before refreshView, because mBinding is
 * lateinit and throws if it is read before it is assigned.
 */
package com.yy.leopard.business.space.holder

import android.support.v4.app.FragmentActivity
import android.view.View
import com.yy.leopard.R
import com.yy.leopard.business.holder.BaseHolder
import com.yy.leopard.business.space.response.OthersZoneBtnStatusResponse
import com.yy.leopard.databinding.HolderSpaceBottomBinding

class SpaceBottomHolder(activity:FragmentActivity) : BaseHolder<OthersZoneBtnStatusResponse>(),View.OnClickListener {
    lateinit var mBinding : HolderSpaceBottomBinding
    var activity:FragmentActivity? = null

    init {
        this.activity = activity
    }

    override fun refreshView() {
        // A status of 0 hides the button; any other value shows it.
        if(data.chatBtnStatus == 0){
            mBinding.spaceBottomLayoutChat.visibility = View.GONE
        }else{
            mBinding.spaceBottomLayoutChat.visibility = View.VISIBLE
        }
        if(data.one2oneBtnStatus == 0){
            mBinding.spaceBottomLayoutGame.visibility = View.GONE
            // When the game button is hidden, the follow and chat widths are set to 0 and
            // reassigned so the layout recomputes their sizes. This branch is the only place those
            // widths change.
            var layoutParams = mBinding.spaceBottomLayoutFollow.layoutParams
            layoutParams.width = 0
            mBinding.spaceBottomLayoutFollow.layoutParams = layoutParams
            var layoutParams1 = mBinding.spaceBottomLayoutChat.layoutParams
            layoutParams1.width = 0
            mBinding.spaceBottomLayoutChat.layoutParams = layoutParams1
        }else{
            mBinding.spaceBottomLayoutGame.visibility = View.VISIBLE
        }
        // Once followed, the follow button is disabled so it stops taking clicks, and its label
        // and top icon switch to the followed state.
        if(data.isFollowed){
            mBinding.spaceBottomTvFollow.text = "已关注"
            mBinding.spaceBottomLayoutFollow.isEnabled = false
            mBinding.spaceBottomTvFollow.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.icon_space_followed,0,0)
        }else{
            mBinding.spaceBottomTvFollow.text = "关注"
            mBinding.spaceBottomLayoutFollow.isEnabled = true
            mBinding.spaceBottomTvFollow.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.icon_space_follow,0,0)
        }
        // The game button's label comes from the response's btnContent rather than a fixed string.
        mBinding.spaceBottomTvGame.text = data.btnContent
    }

    override fun initView(): View {
        mBinding = BaseHolder.inflate<HolderSpaceBottomBinding>(R.layout.holder_space_bottom)
        mBinding.spaceBottomLayoutChat.setOnClickListener(this)
        mBinding.spaceBottomLayoutGame.setOnClickListener(this)
        mBinding.spaceBottomLayoutFollow.setOnClickListener(this)
        // bg gets this listener but matches no branch in onClick, so taps on it are consumed and
        // nothing happens.
        mBinding.bg.setOnClickListener(this)//空白区域点击事件
        return mBinding.root
    }

    /**
     * Each listener field stays null until its setter is called.
     */
    private var onOne2OneClickListener:OnOne2OneClickListener? = null

    override fun onClick(v: View?) {
        // Dispatch is by view id. A null view or an unlisted id does nothing, and a null listener
        // turns the matching tap into a no-op.
        when(v?.id){
            R.id.space_bottom_layout_chat -> chatClickListener?.chatClick()
            R.id.space_bottom_layout_game -> onOne2OneClickListener?.onOne2OneClick()
            R.id.space_bottom_layout_follow -> followClickListener?.followClick()
        }
    }

    interface OnOne2OneClickListener{
        fun onOne2OneClick()
    }

    interface ChatClickListener{
        fun chatClick()
    }

    private var chatClickListener:ChatClickListener? = null

    interface FollowClickListener{
        fun followClick()
    }

    private var followClickListener:FollowClickListener? = null

    /**
     * 底部游戏按钮
     */
    fun setOnOne2OneClickListener (onOne2OneClickListener:OnOne2OneClickListener){
        this.onOne2OneClickListener = onOne2OneClickListener
    }

    /**
     * 聊天按钮
     */
    fun setChatClickListener(chatClickListener:ChatClickListener){
        this.chatClickListener = chatClickListener
    }

    /**
     * 关注按钮
     */
    fun setFollowClickListener(followClickListener: FollowClickListener){
        this.followClickListener = followClickListener
    }
}
