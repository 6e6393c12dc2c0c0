package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.yy.leopard.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the emoticon names of a text (R.array.emoticon_name, e.g. "[微笑]") into the emoticon
 * pictures. mIconIds and the name array are in the same order as in Emoticon, so index i pairs a
 * picture with its name.
 */
public class SmileyParser {
    public static final int[] mIconIds = {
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

    /** Size in dp of an emoticon drawn inside the input field and in the bubbles. */
    private static final int SMILEY_SIZE_DP = 22;

    private static SmileyParser sInstance;

    private final Context mContext;
    private final String[] mSmileyTexts;
    private final Pattern mPattern;
    private final HashMap<String, Integer> mSmileyToRes;

    public static synchronized SmileyParser getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SmileyParser(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    private SmileyParser(Context context) {
        mContext = context;
        mSmileyTexts = context.getResources().getStringArray(R.array.emoticon_name);
        mSmileyToRes = new HashMap<>();
        int count = Math.min(mSmileyTexts.length, mIconIds.length);
        for (int i = 0; i < count; i++) {
            mSmileyToRes.put(mSmileyTexts[i], mIconIds[i]);
        }
        StringBuilder patternString = new StringBuilder(mSmileyTexts.length * 3);
        patternString.append('(');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                patternString.append('|');
            }
            patternString.append(Pattern.quote(mSmileyTexts[i]));
        }
        patternString.append(')');
        mPattern = Pattern.compile(patternString.toString());
    }

    public String[] getmSmileyTexts() {
        return mSmileyTexts;
    }

    /**
     * Emoticons at the fixed input size, aligned to the text bottom (used in the input field).
     */
    public CharSequence addSmileySpans(CharSequence text) {
        return addSpans(text, true, DynamicDrawableSpan.ALIGN_BOTTOM);
    }

    /**
     * Emoticons at the pictures' own size (used in the message bubbles); alignBaseline puts them on
     * the text baseline instead of the bottom.
     */
    public CharSequence addSmileySpansWithoutScal(CharSequence text, boolean alignBaseline) {
        return addSpans(text, false, alignBaseline ? DynamicDrawableSpan.ALIGN_BASELINE : DynamicDrawableSpan.ALIGN_BOTTOM);
    }

    private CharSequence addSpans(CharSequence text, boolean scale, int align) {
        if (text == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = mPattern.matcher(text);
        int size = (int) (SMILEY_SIZE_DP * mContext.getResources().getDisplayMetrics().density + 0.5f);
        while (matcher.find()) {
            Integer resId = mSmileyToRes.get(matcher.group());
            if (resId == null) {
                continue;
            }
            Drawable drawable = mContext.getResources().getDrawable(resId);
            if (scale) {
                drawable.setBounds(0, 0, size, size);
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            builder.setSpan(new ImageSpan(drawable, align), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
