/*
 * Binds one visitor per row: name, age, sex icon, optional signature, avatar, visit time, distance
 * and visit count. An unread visit (readStatus 0) shows a red dot. Tapping the row marks the
 * visitor as read in memory, hides the dot and forwards the click, with a header-adjusted
 * position, to the item click listener.
 */
package com.yy.leopard.business.space.adapter

import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.renmevo.engine.core.adapter.BaseQuickAdapter
import com.renmevo.engine.core.adapter.BaseViewHolder
import com.renmevo.engine.core.imageloader.ImageLoaderManager
import com.yy.leopard.R
import com.yy.leopard.bizutils.UIUtils
import com.yy.leopard.bizutils.UserUtil
import com.yy.leopard.business.data.SystemUserLocProvider
import com.yy.leopard.entities.Visitor
import com.yy.leopard.widget.CustomerTagHandler_1
import com.yy.leopard.widget.HtmlParser
import com.yy.util.util.DateTimeUtils

class VisitorAdapter(data: ArrayList<Visitor>?)
    : BaseQuickAdapter<Visitor, BaseViewHolder>(R.layout.item_visitor, data) {
    override fun convert(helper: BaseViewHolder?, item: Visitor?) {
        helper!!.setText(R.id.tv_user_name, item!!.nickname)
                .setText(R.id.tv_user_desc, item.age.toString() + "岁")
                .setImageResource(R.id.iv_sex, if (item.sex == 0) {
                    R.mipmap.iv_square_list_sex_boy
                } else {
                    R.mipmap.iv_square_list_sex_girl
                })

        if (TextUtils.isEmpty(item.signature)) {
            helper.setVisible(R.id.tv_signature, false)
        } else {
            helper.setVisible(R.id.tv_signature, true).setText(R.id.tv_signature, item.signature)
        }

        val tvUserDesc = helper.getView<View>(R.id.tv_user_desc)
        val lp = tvUserDesc.layoutParams
        // The age line's margins flip with the signature: 11dp top and 3dp bottom without one, 3dp
        // top and 11dp bottom with one. Both branches set both margins, so a recycled row never
        // keeps stale values.
        if (lp is ConstraintLayout.LayoutParams) {
            if (TextUtils.isEmpty(item.signature)) {
                lp.topMargin = UIUtils.dpToPx(11)
                lp.bottomMargin = UIUtils.dpToPx(3)
            } else {
                lp.topMargin = UIUtils.dpToPx(3)
                lp.bottomMargin = UIUtils.dpToPx(11)
            }
        }
        // Reassigning layoutParams makes the view lay out again with the new margins.
        tvUserDesc.layoutParams = lp

        helper.setVisible(R.id.view_red_dot, item.readStatus == 0)

        ImageLoaderManager.getInstance().loadImage(mContext, item.userIconUrl, helper.getView<ImageView>(R.id.iv_user_icon), 0, 0)

        // The tap is handled only when an item click listener is set. Otherwise it neither marks
        // the visitor as read nor hides the dot.
        helper.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                // Updating the item keeps the dot hidden when this row is bound again.
                item.readStatus = 1
                onViewOnclick(helper, it)
            }
        }

        //访问时间
        helper.setText(R.id.tv_access_time, DateTimeUtils.getShowTime(item.accessTime.toString()))


        //距离差
        val userDistance = SystemUserLocProvider.getInstance().getUserDistance(item.userId.toString())
        // An empty distance string means no location is known, so the whole distance block is
        // hidden.
        if (TextUtils.isEmpty(userDistance)) {
            //没有获取到位置信息 无需显示
            helper.setVisible(R.id.layout_user_visitor_distance, false)

        } else {
            helper.setVisible(R.id.layout_user_visitor_distance, true).setText(R.id.tv_visitor_distance, "$userDistance · ")

        }

        //访问次数需要显示
        helper.setText(R.id.tv_visitor_times, HtmlParser.fromHtml("来访<font color=\"#FF3333\" size=\"14dp\">" + item.visitTimes + "</font>次", CustomerTagHandler_1()))
        // The visit count text is set on every row but shown only when the current user is male.
        if (UserUtil.isMan()) {
            helper.setVisible(R.id.tv_visitor_times, true)
        } else {
            helper.setVisible(R.id.tv_visitor_times, false)
        }

    }

    /**
     * layoutPosition counts header views, so subtracting headerLayoutCount gives the index into
     * data. For example, with one header, layoutPosition 3 reports 2.
     */
    private fun onViewOnclick(holder: BaseViewHolder, view: View) {
        holder.setVisible(R.id.view_red_dot, false)
        //onItemClick回调的position，除去header部分
        onItemClickListener!!.onItemClick(this, view, holder.layoutPosition - headerLayoutCount)
    }
}
