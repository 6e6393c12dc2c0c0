/*
 * Binds a list of user cards into the swipe card layout that getLayoutId names. Each card shows a
 * name, age and constellation, a source label, an avatar, a VIP mark and a media count badge.
 * convertView caches a card's child views in a ViewHolder stored under the swipe_vh tag, then
 * fills them from the FavorCardBean at that position. The star bar on each card reports a rating
 * through GradeListener. A cover with stars and a random feedback line is shown only on the rated
 * card whose position matches the running counter currentI. remove drops entries from the list
 * given to the constructor, which the adapter holds by reference.
 */
package com.yy.leopard.business.msg.favor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.favor.swpie.SwipeBaseAdapter;
import com.yy.leopard.business.msg.favor.ui.RatefeedbackBean;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.widget.RatingStarBar;
import com.yy.util.util.StringUtils;

import java.util.List;

public class FavorCardAdapter extends SwipeBaseAdapter {

    /**
     * Held by reference, so a removal here also changes the caller's list. getCount treats null as
     * zero cards.
     */
    private List<FavorCardBean> mData;
    private Activity activity;
    private GradeListener gradeListener;
    /**
     * Index of the next card allowed to show the rating cover. It goes up by one each time a rated
     * card at this index is bound, so such a card shows the cover only on its first bind.
     */
    private int currentI = 0;
    /**
     * Created on the first cover shown, then reused for later feedback picks.
     */
    private RatefeedbackBean ratefeedbackBean;

    public FavorCardAdapter(Activity activity, List<FavorCardBean> items, GradeListener gradeListener) {
        this.mData = items;
        this.activity = activity;
        this.gradeListener = gradeListener;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_swipe_card;
    }

    /**
     * Cached child views of one card, kept on the card's root view under the swipe_vh tag, so
     * findViewById runs only once for each recycled view.
     */
    private class ViewHolder {
        public TextView tvNickName;
        public TextView tvAge;
        public TextView tvOperate;
        public ImageView icon;
        public RatingStarBar starBar;
        public View coverView;
        public View layoutBottomCard;
        public ImageView ivVip;

        public ImageView iv_user_select_icon;
        public TextView tv_user_select_size;
        public View view_swipe_transparent;
    }

    @Override
    public void convertView(final int position, View convertView) {

        final ViewHolder holder;
        // A view without the tag is new, so its children are found and stored. A recycled view
        // reuses the stored holder.
        if (convertView.getTag(R.id.swipe_vh) == null) {
            holder = new FavorCardAdapter.ViewHolder();
            convertView.setTag(R.id.swipe_vh, holder);
            holder.tvNickName = convertView.findViewById(R.id.tv_nick_name);
            holder.tvAge = convertView.findViewById(R.id.tv_age);
            holder.tvOperate = convertView.findViewById(R.id.tv_operate);
            holder.icon = convertView.findViewById(R.id.iv_user_icon);
            holder.starBar = convertView.findViewById(R.id.rating_star_nar);
            holder.coverView = convertView.findViewById(R.id.favor_grade_cover);
            holder.layoutBottomCard = convertView.findViewById(R.id.favor_layout_bottom_card);
            holder.ivVip = convertView.findViewById(R.id.iv_isvip);
            holder.view_swipe_transparent = convertView.findViewById(R.id.view_swipe_transparent);
            holder.iv_user_select_icon = convertView.findViewById(R.id.iv_user_select_icon);
            holder.tv_user_select_size = convertView.findViewById(R.id.tv_user_select_size);
        } else {
            holder = (FavorCardAdapter.ViewHolder) convertView.getTag(R.id.swipe_vh);
        }
        final FavorCardBean favorCardBean = mData.get(position);
        // The cover shows only for a rated card at currentI. Example: currentI is 0 and card 0 has
        // 3 stars, so the cover shows and currentI becomes 1. Binding card 0 again, or binding
        // card 2 while currentI is 1, hides it.
        if (favorCardBean.getStars() == 0 || position != currentI) {
            holder.coverView.setVisibility(View.INVISIBLE);
        } else {
            currentI++;
            // Adds one star image for each rating star to the cover's layout.
            addStarView(holder.coverView.findViewById(R.id.favor_grade_cover_layout), favorCardBean.getStars());
            if (ratefeedbackBean == null) {
                ratefeedbackBean = new RatefeedbackBean();
            }
            // The feedback text is picked from the star count. An empty result leaves the cover
            // text as it already was.
            String randomFeedBack = ratefeedbackBean.getRandomFeedBack(favorCardBean.getStars());
            TextView coverTv = holder.coverView.findViewById(R.id.favor_grade_cover_text);
            if (!TextUtils.isEmpty(randomFeedBack)) {
                coverTv.setText(randomFeedBack);
            }
            holder.coverView.setVisibility(View.VISIBLE);
            // The score is the star count minus one, so 3 stars set a score of 2.
            holder.starBar.setScore(favorCardBean.getStars() - 1);
            // 拦截遮罩层的点击
            holder.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.layoutBottomCard.setVisibility(View.GONE);
        }
        holder.tvNickName.setText(favorCardBean.getNickName());
        // The age part is left out when age is 0 or less. Age 22 with 双鱼 gives "22岁 双鱼座", while
        // age 0 gives " 双鱼座" with a leading space.
        StringBuilder sb = new StringBuilder();
        int age = favorCardBean.getAge();
        if (age > 0) {
            sb.append(age).append("岁");
        }
        sb.append(" ").append(favorCardBean.getConstellation() + "座");
        holder.tvAge.setText(sb.toString());
        holder.tvOperate.setText(favorCardBean.getSource());
        ImageLoaderManager.getInstance().loadImage(activity, favorCardBean.getUserIcon(), holder.icon);
        // The bar disables itself on its first mark, then passes the bean, the mark and the star
        // count to the listener, in that order.
        holder.starBar.setListener(new RatingStarBar.StarCountListener() {
            @Override
            public void onMarking(int mark, int starCount) {
                holder.starBar.setEnabled(false);
                if (gradeListener != null) {
                    gradeListener.onGrade(favorCardBean, mark, starCount);
                }
            }
        });

        // Tapping the avatar opens that user's profile page, marked with the favor-card source.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherSpaceActivity.openActivity(activity, favorCardBean.getUserId(), OtherSpaceActivity.SOURCE_FAVOR_CARD);
            }
        });
        // The label's background must be a GradientDrawable, and the color text must be in a form
        // Color.parseColor accepts, such as #RRGGBB; otherwise parsing throws
        // IllegalArgumentException.
        if (!StringUtils.isEmpty(favorCardBean.getLabelColor())) {
            GradientDrawable gradientDrawable = (GradientDrawable) holder.tvOperate.getBackground();
            gradientDrawable.setColor(Color.parseColor(favorCardBean.getLabelColor()));
            holder.tvOperate.setBackground(gradientDrawable);
        }

        // Any VIP level above 0 colors the name and shows the VIP icon. Both branches set these
        // views because views are recycled.
        if (favorCardBean.getVipLevel() > 0) {
            holder.tvNickName.setTextColor(Color.parseColor("#FEA11D"));
            holder.ivVip.setVisibility(View.VISIBLE);
        } else {
            holder.tvNickName.setTextColor(Color.parseColor("#262B3D"));
            holder.ivVip.setVisibility(View.GONE);

        }
        // The badge views are made visible first because a recycled card may have hidden them in
        // the default case below.
        holder.view_swipe_transparent.setVisibility(View.VISIBLE);
        holder.iv_user_select_icon.setVisibility(View.VISIBLE);
        holder.tv_user_select_size.setVisibility(View.VISIBLE);

        switch (favorCardBean.getIconType()) {
            case 1:
                holder.iv_user_select_icon.setImageResource(R.mipmap.icon_moment_dynamic);
                // The dynamic count is capped: 8 shows "8", and 9 or more shows "9+".
                if (favorCardBean.getIconNum() < 9) {
                    holder.tv_user_select_size.setText("" + favorCardBean.getIconNum());
                } else {
                    holder.tv_user_select_size.setText("9+");
                }
                break;
            case 2:
                holder.iv_user_select_icon.setImageResource(R.mipmap.icon_moment_photo);
                holder.tv_user_select_size.setText("" + favorCardBean.getIconNum());
                break;
            case 3:
                holder.iv_user_select_icon.setImageResource(R.mipmap.icon_moment_voice);
                holder.tv_user_select_size.setText("" + favorCardBean.getIconNum());
                break;
            case 4:
                holder.iv_user_select_icon.setImageResource(R.mipmap.icon_moment_video);
                holder.tv_user_select_size.setText("" + favorCardBean.getIconNum());
                break;
            // Any icon type other than 1 to 4 hides the whole badge.
            default:
                holder.view_swipe_transparent.setVisibility(View.GONE);
                holder.iv_user_select_icon.setVisibility(View.GONE);
                holder.tv_user_select_size.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each star gets 20dp of right padding from getStarImageView, except the last, whose padding
     * is reset to zero. For example, 3 stars give 20, 20 and 0 dp.
     */
    private void addStarView(LinearLayout layout, int stars) {
        for (int i = 0; i < stars; i++) {
            ImageView imageView = getStarImageView();
            if (i == (stars - 1)) {
                imageView.setPadding(0, 0, 0, 0);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(imageView, layoutParams);
        }
    }

    /**
     * Builds a new star image on each call, so addStarView never adds the same view to a parent
     * twice.
     */
    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(activity);
        imageView.setPadding(0, 0, UIUtils.dpToPx(20), 0);
        imageView.setImageResource(R.mipmap.icon_star);
        return imageView;
    }

    /**
     * Does nothing on a null or empty list. Otherwise the position must be in range, or
     * List.remove throws IndexOutOfBoundsException. It does not refresh the displayed cards
     * itself.
     */
    public void remove(int position) {
        if (!(mData == null || mData.isEmpty())) {
            mData.remove(position);
        }

    }

    /**
     * Receives the card's bean, then the mark and star count from RatingStarBar, in that order.
     */
    public interface GradeListener {
        void onGrade(FavorCardBean cardBean, int stars, int layoutPosition);
    }
}
