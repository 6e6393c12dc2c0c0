/*
 * Renders a user's space media gallery as a mixed list of image rows (type 1) and video rows (type
 * 3), binding each row through BaseWonderfulHolder. convert records the item type on the holder
 * and hands the row to the image or video binder. Taps open a full-screen photo pager or a
 * full-screen video player. Partial rebinds that carry an Int payload of START_VIDEO, PAUSE_VIDEO
 * or DESTROY_VIDEO start, pause or recycle the player on video holders.
 */
package com.yy.leopard.business.space.adapter

import android.view.View
import android.widget.ImageView
import com.dalmerel.common.util.CollectionUtils
import com.quabevo.hymvideoview.AliTextureVideoView
import com.renmevo.engine.core.adapter.BaseMultiItemAdapter
import com.renmevo.engine.core.imageloader.ImageLoaderManager
import com.yy.leopard.R
import com.yy.leopard.business.image.BigPhotoShowActivity
import com.yy.leopard.business.space.bean.MultiMediaBean
import com.yy.leopard.business.space.holder.BaseWonderfulHolder
import com.yy.leopard.widget.FullScreenVideoAct

class SpaceWonderfulAdapter : BaseMultiItemAdapter<MultiMediaBean, BaseWonderfulHolder> {

    companion object {
        /**
         * Payload codes read by onBindViewHolder. Only the first payload is checked, and only on
         * holders whose type is 3.
         */
        const val START_VIDEO = 1
        const val PAUSE_VIDEO = 2
        const val DESTROY_VIDEO = 3
    }
    /**
     * Owner of the shown media, passed as a string to the photo viewer.
     */
    private var userid:Long? = null

    constructor(mData: List<MultiMediaBean>, userid:Long) : super(mData) {
        this.userid = userid
        // Type keys must match MultiMediaBean.itemType values, and convert binds nothing for any
        // other itemType.
        addItemType(1, R.layout.item_space_wonderful_image)
        addItemType(3, R.layout.item_space_wonderful_video)
    }

    override fun createBaseViewHolder(view: View): BaseWonderfulHolder = BaseWonderfulHolder(view)

    override fun convert(helper: BaseWonderfulHolder?, item: MultiMediaBean?) {
        // The type is stored on the holder so that payload rebinds in onBindViewHolder can tell
        // video rows apart without looking at the item.
        helper!!.type = item!!.itemType
        when (item.itemType) {
            1 -> {
                convertImage(helper, item)
            }
            3 -> {
                convertVideo(helper, item)
            }
        }
    }

    /**
     * 视频播放
     */
    private fun convertVideo(helper: BaseWonderfulHolder?, item: MultiMediaBean) {

        ImageLoaderManager.getInstance().loadImage(mContext, item.firstImagePath, helper!!.getView(R.id.iv_preview), 0, 0)
        //设置视频的获取，预览，和点击
        helper.convertVideo(helper.getView(R.id.video), helper.getView(R.id.iv_preview), helper.getView(R.id.iv_play), item)
        // The holder's inline video view is passed along so that the full-screen player can read
        // its current playback position.
        helper.getView<View>(R.id.cl_video).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showBigVideo(helper!!.getView(R.id.video), item.fileUrl, item.firstImagePath)
            }
        })
    }

    /***
     * 展示图片
     *
     */
    private fun convertImage(helper: BaseWonderfulHolder?, item: MultiMediaBean) {
        ImageLoaderManager.getInstance().loadImage(mContext, item.fileUrl, helper!!.getView(R.id.iv_content), 0, 0)
        helper.getView<ImageView>(R.id.iv_content).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When row 0 is a video, it is dropped from the list given to the viewer and the
                // index is shifted down by one. For example, with a video at 0 and photos at 1 and
                // 2, tapping position 2 opens a two-photo list at index 1.
                if (getItemViewType(0) == 3) {
                    var list = ArrayList<MultiMediaBean>()
                    list.addAll(mData)
                    list.removeAt(0)
                    showBigPhoto(list, getParentPosition(item) - 1)
                } else {
                    showBigPhoto(mData, getParentPosition(item))
                }


            }

        })
    }


    override fun onBindViewHolder(holder: BaseWonderfulHolder, position: Int, payloads: MutableList<Any>) {

        if (!CollectionUtils.isEmpty(payloads)) {
            // Payload handling applies only to video holders; image holders go straight to the
            // super call.
            when (holder.type) {

                3 -> {
                    // Payloads that are not Int are ignored.
                    val obj = payloads[0]
                    if (obj is Int) {
                        when (obj) {
                            START_VIDEO -> {
                                holder.startVideoPlay()

                            }
                            PAUSE_VIDEO -> {
                                holder.pauseVideoPlay()
                            }
                            DESTROY_VIDEO -> {
                                // DESTROY_VIDEO maps to the holder's recycle.
                                holder.recycle()

                            }
                        }
                    }
                }

            }
        }
        // The superclass bind runs after the payload step in every case, whether or not there are
        // payloads.
        super.onBindViewHolder(holder, position, payloads!!)

    }

    /**
     * 大视频播放
     */
    fun showBigVideo(mCommonVideoView: AliTextureVideoView, fileUrl: String, firstImagePath: String) {
        // The inline player's current position is truncated to Int so the full-screen player
        // starts where the inline one stopped.
        FullScreenVideoAct.startAtPosition(mContext, fileUrl, firstImagePath, mCommonVideoView.getCurrentPosition().toInt())
    }

    /**
     * 图片列表预览
     */
    fun showBigPhoto(picFiles: List<MultiMediaBean>, position: Int) {

        // Only file URLs are passed to the viewer, so position must index into picFiles.
        var list = ArrayList<String>()
        for (i in 0 until picFiles.size) {
            list.add(picFiles[i].fileUrl)
        }
        BigPhotoShowActivity.openActivity(mContext, list, position, userid.toString()+"")
    }

}
