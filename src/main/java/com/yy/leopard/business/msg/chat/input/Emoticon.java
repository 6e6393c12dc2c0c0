/*
 * A picker panel for emoticons. It inflates a layout holding a ViewPager and a row of page dots,
 * then pairs each emoticon image with the name at the same index from a string array. These pairs
 * are split into pages of 14 maps and handed to EmoticonViewPagerAdapter, with the panel itself as
 * the item listener. A cell tap or delete press comes back through EmoticonItemListener and is
 * forwarded to the EmoticonListener, if one is set. The dot for the shown page is highlighted as
 * pages change. In edit mode nothing is inflated.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yy.leopard.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 自定义view， 表情选择
 */
public class Emoticon extends RelativeLayout implements ViewPager.OnPageChangeListener, EmoticonGridViewAdapter.EmoticonItemListener {
    private static final String TAG = "Emoticon";
    /**
     * Map keys shared with EmoticonGridViewAdapter, which reads EMO_ID to draw each cell.
     */
    public static final String EMO_ID = "emo_id";
    public static final String EMO_NAME = "emo_name";
    private ViewPager mViewPager;
    private EmoticonListener mListener;

    /**
     * 每一个表情数据用一个Map来表示
     * Map{key-value}
     * Map{
     * {"emo_id", value},
     * {"emo_name", value}
     * }
     * 然后以ArrayList把这些表情放到一起，作为一页的显示内容
     * 最后把每页的内容跟放到一个ArrayList里
     */
    private ArrayList<ArrayList<HashMap<String, Object>>> listGrid;

    /**
     * Assigned after initView runs, so initView works from its own parameter.
     */
    private Context context;

    /**
     * viewpager下方的点
     */
    private LinearLayout mPointLayout;
    /**
     * One dot per page, at the same index as its page in listGrid.
     */
    private ArrayList<ImageView> pointList;

    /**
     * 表情资源id
     */
    private int[] emoticonIds;
    /**
     * 表情标识
     */
    private String[] emoticonNames;

    public Emoticon(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    public Emoticon(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
        this.context = context;
    }

    private void initView(Context context) {

        // Skips inflation and data loading in the layout preview, which leaves every view and list
        // field null.
        if (isInEditMode()) return;
        LayoutInflater lf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        lf.inflate(R.layout.chat_input_emoticon_layout, Emoticon.this);
        mViewPager = (ViewPager) findViewById(R.id.chat_input_emoticon_vp);
        mPointLayout = (LinearLayout) findViewById(R.id.chat_input_emoticon_point);
        pointList = new ArrayList<ImageView>();
        listGrid = new ArrayList<ArrayList<HashMap<String, Object>>>();
        initData(context);
        addGridView(context);
    }

    /**
     * 初始化表情图片数据
     */
    private void initData(Context context) {
        emoticonIds = new int[]{
                R.mipmap.imo_01, R.mipmap.imo_02, R.mipmap.imo_03, R.mipmap.imo_04, R.mipmap.imo_05,
                R.mipmap.imo_06, R.mipmap.imo_07, R.mipmap.imo_08, R.mipmap.imo_09, R.mipmap.imo_10,
                R.mipmap.imo_11, R.mipmap.imo_12, R.mipmap.imo_13, R.mipmap.imo_14, R.mipmap.imo_15,
                R.mipmap.imo_16, R.mipmap.imo_17, R.mipmap.imo_18, R.mipmap.imo_19, R.mipmap.imo_20,
                R.mipmap.imo_21, R.mipmap.imo_22, R.mipmap.imo_23, R.mipmap.imo_24, R.mipmap.imo_25,
                R.mipmap.imo_26, R.mipmap.imo_27, R.mipmap.imo_28, R.mipmap.imo_29, R.mipmap.imo_30,
                R.mipmap.imo_31, R.mipmap.imo_32, R.mipmap.imo_33, R.mipmap.imo_34, R.mipmap.imo_35,
                R.mipmap.imo_36, R.mipmap.imo_37, R.mipmap.imo_38, R.mipmap.imo_39, R.mipmap.imo_40,
                R.mipmap.imo_41, R.mipmap.imo_42, R.mipmap.imo_43, R.mipmap.imo_44, R.mipmap.imo_45,
                R.mipmap.imo_46, R.mipmap.imo_47, R.mipmap.imo_48, R.mipmap.imo_49, R.mipmap.imo_50,
        };

        // Read by the same index as emoticonIds, so the array needs at least as many entries as
        // there are images.
        emoticonNames = context.getResources().getStringArray(R.array.emoticon_name);
        for (int i = 0; i < emoticonIds.length; ++i) {
            // A new page opens every 14 items: 50 images give pages of 14, 14, 14 and 8, which is
            // four pages.
            if (i % 14 == 0) {
                ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
                listGrid.add(list);
            }
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(EMO_ID, emoticonIds[i]);
            map.put(EMO_NAME, emoticonNames[i]);

            // For example, i = 30 gives page 2, which was created at i = 28.
            int index = i / 14;
            listGrid.get(index).add(map);
        }
    }

    private void addGridView(Context context) {
        // The panel is passed as the listener so that taps from every page's grid reach
        // onClickEmoticonItem and onDeleteEmoticon.
        mViewPager.setAdapter(new EmoticonViewPagerAdapter(context, listGrid, Emoticon.this));
        mViewPager.setOnPageChangeListener(Emoticon.this);
        mViewPager.setCurrentItem(0);
        // Builds one dot per page, so the dot count follows the page count.
        for (int i = 0; i < listGrid.size(); ++i) {
            View view = LayoutInflater.from(context).inflate(R.layout.point_layout, null);
            ImageView pointImage = (ImageView) view.findViewById(R.id.point_layout_image);
            mPointLayout.addView(view);
            pointList.add(pointImage);
        }
        // Matches setCurrentItem(0) above.
        setPointEffect(0);
    }

    /**
     * Clears every dot, then marks the one at position, which must be a valid page index.
     */
    private void setPointEffect(int position) {
        for (int i = 0; i < pointList.size(); ++i) {
            pointList.get(i).setBackgroundResource(R.drawable.point_nor);
        }
        pointList.get(position).setBackgroundResource(R.drawable.point_foc);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        setPointEffect(position);
    }

    @Override
    public void onClickEmoticonItem(HashMap<String, Object> map) {
        // Taps before a listener is set are dropped.
        if (null != mListener)
            mListener.emoticonCallBack(map);
    }

    @Override
    public void onDeleteEmoticon() {
        if (null != mListener)
            mListener.deleteEmoticon();
    }

    public void setEmoticonListener(EmoticonListener listener) {
        this.mListener = listener;
    }

    /**
     * 表情选择监听
     */
    public interface EmoticonListener {
        /**
         * 点击选中表情
         */
        void emoticonCallBack(HashMap<String, Object> map);

        /**
         * 点击删除表情
         */
        void deleteEmoticon();
    }
}
