/*
 * Renders system notices in an admin chat list, all under one item type. Each notice's title
 * becomes the text bubble. Titles with a "#click" marker get a clickable nickname that opens a
 * user's space. Other titles get an HTML call-to-action chosen by the notice_link configured for
 * the notice id, or the ext link text. Taps go through clickItem, which opens an ext URL with an
 * ACTION_VIEW intent or dispatches by notice_link. Claiming an answer reward marks the notice in
 * memory first; savetCurrentGetGiftBean later persists it and refreshes the list.
 */
package com.yy.leopard.business.msg.chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.bean.AdminGiftBean;
import com.yy.leopard.business.msg.chat.bean.ExtLinkBean;
import com.yy.leopard.business.msg.chat.bean.GiftPicBean;
import com.yy.leopard.business.msg.chat.inter.GetRewardListener;
import com.yy.leopard.business.msg.notice.NoticeIntentHandler;
import com.yy.leopard.business.space.GiftShowActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.config.ConfigNotifyUtil;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.widget.NoLineColorClickableSpan;

import java.util.List;

public class AdminChatAdapter extends BaseMultiItemAdapter<NoticeBean, BaseViewHolder> {

    /**
     * Notice whose reward was last claimed through clickItem. setCurrentGetGiftBean sets it in
     * memory and savetCurrentGetGiftBean writes it to the database, so saving must come after a
     * claim.
     */
    private NoticeBean currentGetGiftBean;
    /**
     * Receives reward taps; it must be set before a luckyReward or AnswerGoodReward notice is
     * tapped, since clickItem calls it without a null check.
     */
    private GetRewardListener getRewardListener;

    public void setGetRewardListener(GetRewardListener getRewardListener) {
        this.getRewardListener = getRewardListener;
    }

    public AdminChatAdapter(List<NoticeBean> data) {
        super(data);
        // Only NORMAL is registered, and convert draws nothing for any other type.
        addItemType(NoticeBean.NORMAL, R.layout.chat_admin_text_left_holder);
    }

    @Override
    protected void convert(BaseViewHolder holder, final NoticeBean item) {
        switch (item.getItemType()) {
            case NoticeBean.NORMAL:
                ImageLoaderManager.getInstance().loadImage(mContext, R.mipmap.icon_notice_head40, (ImageView) holder.getView(R.id.iv_portrait), R.mipmap.icon_notice_head40, R.mipmap.icon_notice_head40);
                // Clears a listener left over from a recycled holder; the plain-title branch below
                // sets a new one.
                holder.getView(R.id.tv_content).setOnClickListener(null);
                if (TextUtils.isEmpty(item.getTitle())) {
                    holder.setText(R.id.tv_content, "");
                } else if (item.getTitle().indexOf("#click") > -1) {
                    String titlePreStr = item.getTitle();
                    String subPreStr = "#click";
                    String notice_link = ConfigNotifyUtil.notifyType(item.getId()).getNotice_link();
                    SpanUtils builder = new SpanUtils();
                    // indexOf > 0 means text comes before the marker; at 0 there is no prefix and
                    // titlePreStr already starts with "#click".
                    if (titlePreStr.indexOf(subPreStr) > 0) {
                        builder.append(titlePreStr.substring(0, titlePreStr.indexOf(subPreStr)));
                        titlePreStr = titlePreStr.substring(titlePreStr.indexOf(subPreStr));
                    }
                    String name = (String) item.getExtra("nick");
                    String substring = titlePreStr.substring(subPreStr.length());
                    String clickName = substring.substring(0, name.length());

                    builder.append(clickName);
                    // A nickname tap opens that user's space. The userId extra may come back as
                    // Integer or Long, so both are handled; any other type makes the tap do
                    // nothing.
                    builder.setClickSpan(new NoLineColorClickableSpan(Color.parseColor("#1DB8F1")) {
                        @Override
                        public void onClick(View widget) {
                            if (item.getExtra("userId") instanceof Integer)
                                OtherSpaceActivity.openActivity(mContext, ((Integer) item.getExtra("userId")).intValue(), 4);
                            else if (item.getExtra("userId") instanceof Long) {
                                OtherSpaceActivity.openActivity(mContext, (Long) item.getExtra("userId"), 4);
                            }
                        }
                    });
                    builder.append(substring.substring(name.length()));
                    if ("exceptVoice".equals(notice_link)) {
                        builder.append("\n\n点击填写 >>");
                    }
                    // The second span routes a tap on the rest of the message through clickItem,
                    // the same way plain notices do.
                    builder.setClickSpan(new NoLineColorClickableSpan(Color.parseColor("#1DB8F1")) {
                        @Override
                        public void onClick(View widget) {
                            clickItem(item);
                        }
                    });
                    TextView content = (TextView) holder.getView(R.id.tv_content);
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    content.setText(builder.create());
                } else {
                    // For plain titles, the notice_link configured for this notice id picks an
                    // HTML call-to-action line added after a blank line. AnswerGoodReward shows a
                    // grey claimed label once its ext says the gift was taken.
                    String titlePreStr;
                    String notice_link = ConfigNotifyUtil.notifyType(item.getId()).getNotice_link();
                    if ("uploadPic".equals(notice_link)) {
                        titlePreStr = item.getTitle() + " <br><br><font color='#1DB8F1'>点击上传 >>";
                    } else if ("uploadShowTime".equals(notice_link)) {
                        titlePreStr = item.getTitle() + " <br><br><font color='#1DB8F1'>点击立即上传 >>";
                    } else if ("editInfo".equals(notice_link)) {
                        titlePreStr = item.getTitle() + " <br><br><font color='#1DB8F1'>点击填写 >>";
                    } else if ("luckyReward".equals(notice_link)) {
                        titlePreStr = item.getTitle() + " <br><br><font color='#1DB8F1'>点击领取 >>";
                    } else if ("toOtherSpace".equals(notice_link)) {
                        titlePreStr = item.getTitle() + " <br><br><font color='#1DB8F1'>点击查看 >>";
                    } else if ("AnswerGoodReward".equals(notice_link)) {
                        AdminGiftBean adminGiftBean = new Gson().fromJson(item.getExt(), AdminGiftBean.class);
                        if (adminGiftBean.isGetGift()) {
                            titlePreStr = item.getTitle() + " <br><br><font color='#C2C4CB'>已领取";
                        } else {
                            titlePreStr = item.getTitle() + " <br><br><font color='#1DB8F1'>点击领取 >>";
                        }

                    } else {

                        // Unknown links fall back to the ext JSON: a non-empty link url text is
                        // appended to the title, otherwise the title is shown alone.
                        ExtLinkBean extLinkBean = JsonUtils.fromJson(item.getExt(), ExtLinkBean.class);
                        String url = "";
                        if (extLinkBean != null && extLinkBean.getLink() != null) {
                            url = extLinkBean.getLink().getUrlText();
                        }
                        if (!TextUtils.isEmpty(url))
                            titlePreStr = item.getTitle() + url;
                        else
                            titlePreStr = item.getTitle();
                    }
                    // Notice 20019 shows its raw title as HTML, without the appended text or link
                    // movement; its picture is handled below.
                    if ("20019".equals(item.getId())) {
                        holder.setText(R.id.tv_content, Html.fromHtml(item.getTitle()));
                    } else {
                        holder.setText(R.id.tv_content, Html.fromHtml(titlePreStr));
                        TextView content = (TextView) holder.getView(R.id.tv_content);
                        content.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    // A tap on the whole bubble is the action path for plain notices, in addition
                    // to any links inside the HTML.
                    holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickItem(item);
                        }
                    });
                }
                // Picture card for notice 20019: the gift image comes from the ext picUrl. A tap
                // opens GiftShowActivity with the user's sex when it is 0 or 1 and does nothing
                // for other values. The card is hidden for other notices because holders are
                // recycled.
                if ("20019".equals(item.getId())) {
                    holder.getView(R.id.rl_image).setVisibility(View.VISIBLE);
                    ImageLoaderManager.getInstance().loadImage(mContext, R.mipmap.icon_notice_head40, (ImageView) holder.getView(R.id.iv_portrait_image), R.mipmap.icon_notice_head40, R.mipmap.icon_notice_head40);
                    String ext = item.getExt();
                    GiftPicBean giftPicBean = new Gson().fromJson(ext, GiftPicBean.class);
                    if (giftPicBean != null && giftPicBean.getPicUrl() != null) {
                        ImageLoaderManager.getInstance().loadImage(mContext, giftPicBean.getPicUrl(), (ImageView) holder.getView(R.id.iv_gift));
                    }
                    holder.getView(R.id.rl_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserUtil.getUserSex() == 0) {
                                GiftShowActivity.openActivity((Activity) mContext, 0);
                            } else if (UserUtil.getUserSex() == 1) {
                                GiftShowActivity.openActivity((Activity) mContext, 1);
                            }
                        }
                    });
                } else {
                    holder.getView(R.id.rl_image).setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * An ext link url comes first: it is opened with an ACTION_VIEW intent. Otherwise notice_link
     * decides. luckyReward passes the gift's id, product name and packet count to the listener.
     * AnswerGoodReward, if not yet claimed, hands over the gift, marks it claimed and logs the
     * click. Any other link goes to NoticeIntentHandler.
     */
    private void clickItem(NoticeBean item) {
        ExtLinkBean extLinkBean = JsonUtils.fromJson(item.getExt(), ExtLinkBean.class);
        String url = "";
        if (extLinkBean != null && extLinkBean.getLink() != null) {
            url = extLinkBean.getLink().getUrl();
        }
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            mContext.startActivity(intent);
        } else {
            String notice_link = ConfigNotifyUtil.notifyType(item.getId()).getNotice_link();
            AdminGiftBean adminGiftBean;
            switch (notice_link) {
                case "luckyReward":
                    adminGiftBean = new Gson().fromJson(item.getExt(), AdminGiftBean.class);
                    getRewardListener.setGetRewardListenerOnClick(adminGiftBean.getId(), adminGiftBean.getProductName(), adminGiftBean.getRedPacketCount());
                    break;
                case "AnswerGoodReward":
                    adminGiftBean = new Gson().fromJson(item.getExt(), AdminGiftBean.class);
                    if (!adminGiftBean.isGetGift()) {
                        getRewardListener.setGoodAnswerListenerOnClick(adminGiftBean);
                        setCurrentGetGiftBean(item, adminGiftBean);
                        UmsAgentApiManager.trackGoodAnswerRewardClick();
                    }
                    break;
                default:
                    NoticeIntentHandler.openActByNotice(mContext, item);
                    break;
            }
        }
    }

    /**
     * Changes the notice only in memory. The gift is flagged claimed and re-serialized into the
     * notice's ext, so the next bind shows the claimed label and a second tap is ignored.
     */
    private void setCurrentGetGiftBean(NoticeBean item, AdminGiftBean adminGiftBean) {
        adminGiftBean.setGetGift(true);
        currentGetGiftBean = item;
        currentGetGiftBean.setExt(new Gson().toJson(adminGiftBean));
    }

    /**
     * Persists the notice last marked by setCurrentGetGiftBean and refreshes the whole list once
     * the database update calls back.
     */
    public void savetCurrentGetGiftBean() {
        NoticeBeanDaoUtil.updateNotice(currentGetGiftBean, new ResultCallBack<Integer>() {
            @Override
            public void result(Integer bean) {
                notifyDataSetChanged();
            }
        });
    }
}
