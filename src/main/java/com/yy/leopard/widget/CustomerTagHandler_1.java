package com.yy.leopard.widget;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Takes the font tags of server texts, &lt;font color="#RRGGBB" size="14"&gt;, which the framework
 * reads without their size: the enclosed text gets the colour and a size in dp. Nested font tags
 * are matched to their own closing tags.
 */
public class CustomerTagHandler_1 implements HtmlParser.TagHandler {

    private static final String TAG_FONT = "font";

    private static class Open {
        int start;
        String color;
        String size;
    }

    private final Deque<Open> opened = new ArrayDeque<>();

    @Override
    public boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
        if (!TAG_FONT.equalsIgnoreCase(tag)) {
            return false;
        }
        if (opening) {
            Open open = new Open();
            open.start = output.length();
            open.color = attributes.getValue("color");
            open.size = attributes.getValue("size");
            opened.push(open);
            return true;
        }
        if (opened.isEmpty()) {
            return true;
        }
        Open open = opened.pop();
        int end = output.length();
        if (end <= open.start) {
            return true;
        }
        if (open.color != null) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(open.color.trim())), open.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException ignored) {
                // an unknown colour leaves the text in its own colour
            }
        }
        if (open.size != null) {
            try {
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(open.size.trim().replace("px", "").replace("dp", "")), true),
                        open.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException ignored) {
                // a size that is not a number leaves the text in its own size
            }
        }
        return true;
    }
}
