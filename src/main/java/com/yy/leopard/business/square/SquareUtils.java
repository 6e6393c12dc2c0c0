/*
 * Static helpers for the square feed. One builds styled topic text as a SpannableString from a
 * topic name and body. One opens an image viewer or a full-screen video for a post's media list.
 * Two estimate how far a RecyclerView with a LinearLayoutManager has scrolled vertically. The
 * scroll helpers share static fields that cache the height of the item at position 0, and that
 * cache is refreshed only while that item is on screen, so their results depend on earlier calls
 * having seen it.
 */
package com.yy.leopard.business.square;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.widget.CenterAlignImageSpan;
import com.yy.leopard.widget.FullScreenVideoAct;
import com.yy.leopard.widget.NoLineColorClickableSpan;
import com.yy.util.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SquareUtils {
    /**
     * Height of position 0 as last measured by getScollYDistance. It stays 0 until that method
     * runs with position 0 visible, and it is shared by every list that calls the method.
     */
    private static int headerHeight = 0;
    /**
     * Separate cache read and written only by getScollYDistance2, so a height recorded by one
     * method never changes the result of the other.
     */
    private static int headerHeight2 = 0;
    /**
     * Returns null for any type other than 0, 1, 2 and 10. Inputs that StringUtils.isEmpty treats
     * as empty are replaced by empty strings first.
     */
    public static SpannableString handleTopicContent(final Context context, int type, String huatiName, String hContent) {
        SpannableString spannableString = null;
        hContent = StringUtils.isEmpty(hContent) ? "" : hContent;
        huatiName = StringUtils.isEmpty(huatiName) ? "" : huatiName;
        if (type == 0 || type == 1 || type == 2) {
            // With a topic name the visible text starts with #name#, so the spans below cover
            // name.length() + 2 characters; for example, name abc gives #abc# at indices 0 to 5.
            // Without a name only the content is shown and no spans are added.
            Spanned spanned = Html.fromHtml(TextUtils.isEmpty(huatiName) ? hContent :
                    ("<font color='#262B3D'>#" + huatiName + "#</font><font color='#6F7485'>"
                            + hContent + "</font>"));
            spannableString = new SpannableString((spanned));
            if (!TextUtils.isEmpty(huatiName)) {
                spannableString.setSpan(new NoLineColorClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }
                }, 0, huatiName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The colour span is laid over the HTML font colour on the same #name# range.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#262B3D")), 0, huatiName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (type == 10) {
            // The bounds must be set to the drawable's minimum size before an image span can draw
            // it.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.iv_square_list_activitypic);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(context, drawable);
            // The leading character and space serve only as a slot: the image span over index 0 to
            // 1 draws the icon in place of that character.
            Spanned spanned = Html.fromHtml("墨 <font color='#986BDF'>#" + huatiName + "#</font><font color='#323232'>" + hContent + "</font>");
            spannableString = new SpannableString(spanned);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /***
     * 查看大图
     *
     * @param context
     * @param photoList
     * @param type
     * @param networkPrefix
     */
    public static void showBigPhoto(Context context, List<MultiMediaBean> photoList, int type, String networkPrefix) {
        // A null or empty list does nothing. A list of more than three items also falls through
        // the switch without opening anything.
        if (photoList == null || photoList.size() <= 0) return;
        switch (photoList.size()) {
            case 1:
                // A single item is routed by its type: 1 opens the image viewer, 3 plays it full
                // screen with its first-image path, and any other type opens nothing.
                if (photoList.get(0).getType() == 1) {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(photoList.get(0).getFileUrl());
                    BigPhotoShowActivity.openActivity(context, paths, type, networkPrefix);
                } else if (photoList.get(0).getType() == 3) {
                    FullScreenVideoAct.start(context, photoList.get(0).getFileUrl(), photoList.get(0).getFirstImagePath());
                }
                break;
            case 2:
                // With two or three items every URL goes to the image viewer, whatever each item's
                // type.
                ArrayList<String> paths2 = new ArrayList<>();
                paths2.add(photoList.get(0).getFileUrl());
                paths2.add(photoList.get(1).getFileUrl());
                BigPhotoShowActivity.openActivity(context, paths2, type, networkPrefix);
                break;
            case 3:
                ArrayList<String> paths3 = new ArrayList<>();
                paths3.add(photoList.get(0).getFileUrl());
                paths3.add(photoList.get(1).getFileUrl());
                paths3.add(photoList.get(2).getFileUrl());
                BigPhotoShowActivity.openActivity(context, paths3, type, networkPrefix);
                break;
        }
    }


    /**
     * Estimates the offset as position × height of the first visible row − that row's top + the
     * cached header height, which assumes the rows above share the first visible row's height.
     * Example: header 300, first visible row 3 with height 200 and top −50 gives 3×200 + 50 + 300
     * = 950; with row 0 visible at top −120 the result is 120. Returns 0 for other layout managers
     * or when the row view is not found.
     */
    public static  int getScollYDistance(RecyclerView recyclerView) {
        int position;
        View firstVisiableChildView = null;
        if((recyclerView.getLayoutManager() != null)&&(recyclerView.getLayoutManager() instanceof LinearLayoutManager)){
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            position = layoutManager.findFirstVisibleItemPosition();
            // The header height can only be measured while position 0 is laid out, so it is cached
            // here for later calls made after it scrolls off.
            if(position==0){
                View firstVisiableChildView2 = layoutManager.findViewByPosition(0);
                if(firstVisiableChildView2!=null){
                     headerHeight = firstVisiableChildView2.getHeight();
                }
            }

            firstVisiableChildView = layoutManager.findViewByPosition(position);

            if (firstVisiableChildView == null) {
                return 0;
            }
            int itemHeight = 0;
            if (firstVisiableChildView != null) {
                itemHeight = firstVisiableChildView.getHeight();
            }
            int   distance   =0;
            if(position==0){
                distance  = (position) * itemHeight - firstVisiableChildView.getTop();
            }else {
                distance  = (position) * itemHeight - firstVisiableChildView.getTop() +headerHeight;
            }

            return distance;
        }
        return 0;

    }

    /**
     * Same calculation as getScollYDistance, but it reads and updates headerHeight2.
     */
    public static  int getScollYDistance2(RecyclerView recyclerView) {
        int position;
        View firstVisiableChildView = null;
        if((recyclerView.getLayoutManager() != null)&&(recyclerView.getLayoutManager() instanceof LinearLayoutManager)){
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            position = layoutManager.findFirstVisibleItemPosition();
            if(position==0){
                View firstVisiableChildView2 = layoutManager.findViewByPosition(0);
                if(firstVisiableChildView2!=null){
                    headerHeight2 = firstVisiableChildView2.getHeight();
                }
            }
            firstVisiableChildView = layoutManager.findViewByPosition(position);

            if (firstVisiableChildView == null) {
                return 0;
            }
            int itemHeight = firstVisiableChildView.getHeight();
            int   distance   =0;
            if(position==0){
                distance  = (position) * itemHeight - firstVisiableChildView.getTop();
            }else {
                distance  = (position) * itemHeight - firstVisiableChildView.getTop() +headerHeight2;
            }

            return distance;

        }
        return 0;

    }
}
