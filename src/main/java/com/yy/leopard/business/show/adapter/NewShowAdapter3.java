/*
 * Binds a sectioned list of posts: header rows go through convertHead and post rows through
 * convert, and both read DynamicSection entries from the adapter's data list. Three recognised
 * header texts are swapped for an image, and the one equal to "Top 9" also fills a block of up to
 * three featured posts from the section's ts list, each opening SquareDetailsActivity when its
 * picture is tapped. Post rows become square cells a third of the screen wide, and their taps go
 * to the listener given to setOnDynamicClickListener. The index counter, advanced once per bound
 * post row, picks which of three placeholder drawables the avatar loads use, so the placeholder
 * follows bind order rather than position.
 */
package com.yy.leopard.business.show.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalmerel.common.util.ScreenUtils;
import com.renmevo.engine.core.adapter.BaseSectionQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.show.response.DynamicListBean;
import com.yy.leopard.business.show.response.DynamicSection;
import com.yy.leopard.business.square.SquareDetailsActivity;

import java.util.List;

public class NewShowAdapter3 extends BaseSectionQuickAdapter<DynamicSection, BaseViewHolder> {
    public static final int TYPE_SHOW_TITLE = 0x1;
    public static final int TYPE_SHOW_THREE = 0x2;
    public static final int TYPE_SHOW_NORMAL = 0x3;
    /**
     * Placeholder drawables chosen by index % 3; for example index 4 gives 4 % 3 = 1, the second
     * entry.
     */
    private int[] defultColor = new int[]{R.drawable.color_f3f3f3, R.drawable.color_eaeaea, R.drawable.color_e1e1e1};
    /**
     * Receives taps on post rows; it stays null until setOnDynamicClickListener is called, and
     * taps are ignored while it is null.
     */
    private OnDynamicClickListener mListener;
    private int[] mRankList = new int[]{R.mipmap.icon_rank_1_newshow, R.mipmap.icon_rank_2_newshow, R.mipmap.icon_rank_3_newshow};

    /**
     * Callback handed the post bound to the tapped row in convert.
     */
    public interface OnDynamicClickListener {
        void onClick(DynamicListBean subscriberStatusBean);
    }

    public NewShowAdapter3(List<DynamicSection> mData) {
        // The first layout is used for post rows and the second for header rows, matching convert
        // and convertHead.
        super(R.layout.item_new_show_list, R.layout.item_new_show_title, mData);
        setLoadMoreEndText("没有更多啦");
        // Background shown behind the end-of-list footer once loading more has finished.
        setLoadMoreEndBackgroundColor(Color.parseColor("#f3f3f3"));
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final DynamicSection item) {
        // The raw header text is set first; each recognised header below blanks it again and shows
        // an image instead, so only other headers keep their text.
        helper.setText(R.id.tv_title_newshow_item, item.header);
        if ("最新人气".equals(item.header)) {
            helper.setText(R.id.tv_title_newshow_item, "");
            helper.setImageResource(R.id.iv_title_newshow_item, R.mipmap.icon_newpeople_title);
            // The featured block belongs only to the Top 9 header; it is hidden here because a
            // recycled header view may still show it from an earlier Top 9 row.
            helper.getView(R.id.rl_show_three).setVisibility(View.GONE);
        } else if ("全部参与".equals(item.header)) {
            helper.setText(R.id.tv_title_newshow_item, "");
            helper.setImageResource(R.id.iv_title_newshow_item, R.mipmap.icon_alljoin_title);
            helper.getView(R.id.rl_show_three).setVisibility(View.GONE);
        } else if ("Top 9".equals(item.header)) {
            helper.setText(R.id.tv_title_newshow_item, "");
            helper.setImageResource(R.id.iv_title_newshow_item, R.mipmap.icon_top9_title);

            // These hold the bean shown in each slot so click listeners can be attached after the
            // switch; a slot left null gets no new listener.
            DynamicListBean first = null;
            DynamicListBean two = null;
            DynamicListBean third = null;
            if (item.ts != null && item.ts.size() > 0) {
                helper.getView(R.id.rl_show_three).setVisibility(View.VISIBLE);
                // Only sizes 1 to 3 are handled: 1 shows the first slot, 2 the first two, and 3
                // all three. With more entries the switch matches no case, so the block stays
                // visible but no slot is filled and no listener is set.
                switch (item.ts.size()) {
                    case 1:
                        helper.getView(R.id.rl_show_three_first).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_show_three_second).setVisibility(View.GONE);
                        helper.getView(R.id.rl_show_three_third).setVisibility(View.GONE);

                        DynamicListBean firstBean = item.ts.get(0);
                        first = firstBean;
                        if (firstBean != null) {
                            // A non-null file list is read with get(0) and no size check, so it
                            // must hold at least one entry; convert checks the size as well.
                            if (firstBean.getDynamicFileList() != null) {

                                // File type 3 loads the first entry's first-image path and any
                                // other type loads its file URL; color_eaeaea is both the loading
                                // and the error drawable, and 4 is the rounding value.
                                ImageLoaderManager.getInstance().loadRoundImage(mContext, firstBean.getFileType() == 3 ? firstBean
                                        .getDynamicFileList().get(0).getFirstImagePath() : firstBean.getDynamicFileList()
                                        .get(0).getFileUrl(), (ImageView) helper.getView(R.id.iv_first_bg),
                                        R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);
                                if (firstBean.getSimpleUserInfo() != null) {

                                    // The avatar placeholder comes from defultColor at the current
                                    // index, which only convert advances, so every slot of one
                                    // header bind gets the same placeholder.
                                    ImageLoaderManager.getInstance().loadImage(mContext,
                                            firstBean.getSimpleUserInfo().getUserIcon(), (ImageView) helper.getView(R.id
                                                    .iv_head_first), defultColor[index % 3], defultColor[index % 3]);
                                }
                            } else {
                                // With no file list, the background gets a placeholder and no
                                // avatar load starts, so iv_head_first keeps whatever image it
                                // already had.
                                helper.setImageResource(R.id.iv_first_bg, defultColor[index % 3]);
                            }
                            // The play tag marks file type 3, the same type whose first-image path
                            // is loaded above.
                            helper.setVisible(R.id.iv_play_tag_first, firstBean.getFileType() == 3 ? true : false);
                            // Concatenating with an empty string turns the numeric like count into
                            // text.
                            helper.setText(R.id.tv_vote_number_three, firstBean.getLikeNum() + "");
                        }

                        break;
                    case 2:
                        helper.getView(R.id.rl_show_three_first).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_show_three_second).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_show_three_third).setVisibility(View.GONE);

                        // The first slot is filled the same way as in the one-item case, then the
                        // second slot is filled from ts.get(1).
                        DynamicListBean firstBean2 = item.ts.get(0);
                        first = firstBean2;
                        if (firstBean2 != null) {
                            if (firstBean2.getDynamicFileList() != null) {

                                ImageLoaderManager.getInstance().loadRoundImage(mContext, firstBean2.getFileType() == 3 ? firstBean2
                                        .getDynamicFileList().get(0).getFirstImagePath() : firstBean2.getDynamicFileList()
                                        .get(0).getFileUrl(), (ImageView) helper.getView(R.id.iv_first_bg),
                                        R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);
                                if (firstBean2.getSimpleUserInfo() != null) {

                                    ImageLoaderManager.getInstance().loadImage(mContext,
                                            firstBean2.getSimpleUserInfo().getUserIcon(), (ImageView) helper.getView(R
                                                    .id.iv_head_first), defultColor[index % 3], defultColor[index %
                                            3]);
                                }
                            } else {
                                helper.setImageResource(R.id.iv_first_bg, R.drawable.color_eaeaea);
                            }
                            helper.setVisible(R.id.iv_play_tag_first, firstBean2.getFileType() == 3);
                            helper.setText(R.id.tv_vote_number_three, firstBean2.getLikeNum() + "");
                        }

                        // The second slot follows the first slot's rules but uses the second-slot
                        // views.
                        DynamicListBean two3 = item.ts.get(1);
                        two = two3;

                        if (two3 != null) {

                            if (two3.getDynamicFileList() != null) {

                                ImageLoaderManager.getInstance().loadRoundImage(mContext, two3.getFileType() == 3 ? two3
                                        .getDynamicFileList().get(0).getFirstImagePath() : two3.getDynamicFileList()
                                        .get(0).getFileUrl(), (ImageView) helper.getView(R.id.iv_second_bg),
                                        R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);

                                if (two3.getSimpleUserInfo() != null) {

                                    ImageLoaderManager.getInstance().loadImage(mContext, two3.getSimpleUserInfo().getUserIcon(),
                                            (ImageView) helper.getView(R.id.iv_head_second), defultColor[index % 3],
                                            defultColor[index % 3]);
                                }
                            } else {
                                helper.setImageResource(R.id.iv_second_bg, R.drawable.color_eaeaea);
                            }

                            helper.setVisible(R.id.iv_play_tag_second, two3.getFileType() == 3 ? true : false);
                            helper.setText(R.id.tv_vote_number_three_second, two3.getLikeNum() + "");
                        }

                        break;
                    case 3:
                        helper.getView(R.id.rl_show_three_first).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_show_three_second).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_show_three_third).setVisibility(View.VISIBLE);

                        // All three slots are filled in order from ts entries 0, 1 and 2.
                        DynamicListBean firstBean3 = item.ts.get(0);
                        first = firstBean3;
                        if (firstBean3 != null) {
                            if (firstBean3.getDynamicFileList() != null) {

                                ImageLoaderManager.getInstance().loadRoundImage(mContext, firstBean3.getFileType() == 3 ? firstBean3
                                        .getDynamicFileList().get(0).getFirstImagePath() : firstBean3.getDynamicFileList
                                        ().get(0).getFileUrl(), (ImageView) helper.getView(R.id.iv_first_bg),
                                        R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);
                                if (firstBean3.getSimpleUserInfo() != null) {

                                    ImageLoaderManager.getInstance().loadImage(mContext,
                                            firstBean3.getSimpleUserInfo().getUserIcon(), (ImageView) helper.getView(R
                                                    .id.iv_head_first), defultColor[index % 3], defultColor[index %
                                            3]);
                                }
                            } else {
                                helper.setImageResource(R.id.iv_first_bg, defultColor[index % 3]);
                            }
                            helper.setVisible(R.id.iv_play_tag_first, firstBean3.getFileType() == 3);
                            helper.setText(R.id.tv_vote_number_three, firstBean3.getLikeNum() + "");
                        }

                        DynamicListBean two1 = item.ts.get(1);
                        two = two1;
                        if (two1 != null) {

                            if (two1.getDynamicFileList() != null) {

                                ImageLoaderManager.getInstance().loadRoundImage(mContext, two1.getFileType() == 3 ? two1
                                        .getDynamicFileList().get(0).getFirstImagePath() : two1.getDynamicFileList()
                                        .get(0).getFileUrl(), (ImageView) helper.getView(R.id.iv_second_bg),
                                        R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);

                                if (two1.getSimpleUserInfo() != null) {

                                    ImageLoaderManager.getInstance().loadImage(mContext, two1.getSimpleUserInfo().getUserIcon(),
                                            (ImageView) helper.getView(R.id.iv_head_second), defultColor[index % 3],
                                            defultColor[index % 3]);
                                }
                            } else {
                                helper.setImageResource(R.id.iv_second_bg, R.drawable.color_eaeaea);
                            }

                            helper.setVisible(R.id.iv_play_tag_second, two1.getFileType() == 3);
                            helper.setText(R.id.tv_vote_number_three_second, two1.getLikeNum() + "");
                        }

                        // The third slot is filled only when ts holds exactly three entries.
                        third = item.ts.get(2);

                        if (third != null) {
                            if (third.getDynamicFileList() != null) {

                                ImageLoaderManager.getInstance().loadRoundImage(mContext, third.getFileType() == 3 ? third
                                        .getDynamicFileList().get(0).getFirstImagePath() : third.getDynamicFileList()
                                        .get(0).getFileUrl(), (ImageView) helper.getView(R.id.iv_third_bg),
                                        R.drawable.color_eaeaea, R.drawable.color_eaeaea, 4);
                                if (third.getSimpleUserInfo() != null) {

                                    ImageLoaderManager.getInstance().loadImage(mContext, third.getSimpleUserInfo().getUserIcon(),
                                            (ImageView) helper.getView(R.id.iv_head_third), defultColor[index % 3],
                                            defultColor[index % 3]);
                                }
                            } else {
                                helper.setImageResource(R.id.iv_third_bg, R.drawable.color_eaeaea);
                            }

                            helper.setVisible(R.id.iv_play_tag_third, third.getFileType() == 3 ? true : false);
                            helper.setText(R.id.tv_vote_number_three_third, third.getLikeNum() + "");
                        }

                        break;

                }
                // The bean is copied into a final local so the anonymous listener can capture it;
                // each tap opens the post that slot shows.
                if (first != null) {
                    final DynamicListBean finalFirst = first;
                    helper.getView(R.id.iv_first_bg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mContext must be an Activity here, because it is cast before the
                            // detail screen is opened with the post id.
                            SquareDetailsActivity.openActivity((Activity) mContext, finalFirst.getId());
                        }
                    });
                }

                if (two != null) {
                    final DynamicListBean finalTwo = two;
                    helper.getView(R.id.iv_second_bg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SquareDetailsActivity.openActivity((Activity) mContext, finalTwo.getId());
                        }
                    });
                }

                if (third != null) {
                    final DynamicListBean finalThird = third;
                    helper.getView(R.id.iv_third_bg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SquareDetailsActivity.openActivity((Activity) mContext, finalThird.getId());
                        }
                    });
                }


            } else {
                // A null or empty ts hides the whole featured block.
                helper.getView(R.id.rl_show_three).setVisibility(View.GONE);
            }


        } else {
            // Any other header (the past shows) is its text alone.
            helper.setImageResource(R.id.iv_title_newshow_item, 0);
            // Hiding the block keeps a recycled Top 9 header view from showing its slots under
            // another title.
            helper.getView(R.id.rl_show_three).setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicSection item) {
        // item.t carries the post of a post row; if it is null, the row is left unbound and index
        // is not advanced.
        final DynamicListBean item2 = item.t;
        if (item2 != null) {
            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The cell is forced square at a third of the screen width, using integer division: a
            // 1080-pixel screen gives 360 by 360, and a 1000-pixel screen gives 333 by 333.
            para.width = ScreenUtils.getScreenWidth() / 3;
            para.height = para.width;
            helper.itemView.setLayoutParams(para);
            // Unlike the header slots, this path checks that the list is non-empty before reading
            // entry 0.
            if (item2.getDynamicFileList() != null && item2.getDynamicFileList().size() > 0) {
                ImageLoaderManager.getInstance().loadRoundImage(mContext, item2.getFileType() == 3 ? item2
                        .getDynamicFileList().get(0).getFirstImagePath() : item2.getDynamicFileList()
                        .get(0).getFileUrl(), (ImageView) helper.getView(R.id.iv_icon_bg), R.drawable.color_eaeaea,
                        R.drawable.color_eaeaea, 4);
                if (item2.getSimpleUserInfo() != null) {
                    ImageLoaderManager.getInstance().loadImage(mContext,
                            item2.getSimpleUserInfo().getUserIcon(), (ImageView) helper.getView(R.id.iv_head),
                            defultColor[index % 3], defultColor[index % 3]);
                }
            } else {
                helper.setImageResource(R.id.iv_icon_bg, R.drawable.color_eaeaea);
            }
            // The play tag is shown only for file type 3, the type whose first-image path is
            // loaded above.
            helper.setVisible(R.id.iv_play_tag, item2.getFileType() == 3);
            helper.setText(R.id.tv_vote_number, item2.getLikeNum() + "");
            // Rank 0 hides the badge; any other value is shown as its number.
            if (item2.getRank() != 0) {
                helper.getView(R.id.tv_rank_item_show).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_rank_item_show, "" + item2.getRank());
            } else {
                helper.getView(R.id.tv_rank_item_show).setVisibility(View.GONE);
            }

            // The listener is set again on every bind so a recycled row reports its current post,
            // and mListener is read only at tap time.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onClick(item2);
                    }
                }
            });
            // Advancing once per bound post moves the next row's placeholder to the next drawable;
            // rebinding the same row on scroll advances it again.
            index++;
        }

    }

    /**
     * This can be called before or after rows are bound, since the tap handlers read mListener
     * only when a tap happens.
     */
    public void setOnDynamicClickListener(OnDynamicClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Bind counter shared by convert and convertHead; it starts at 0 and is never reset in this
     * class.
     */
    private int index;
}
