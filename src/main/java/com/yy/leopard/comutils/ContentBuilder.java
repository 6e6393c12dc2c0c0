/*
 * Builds styled text through SpannableStringUtils.Builder. appendSegments splits a string on ASCII
 * or full-width commas and treats the first three parts as text, colour code and user id.
 * appendText adds plain text, and build returns the result.
 */
package com.yy.leopard.comutils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.yy.leopard.business.space.OtherSpaceActivity;

public class ContentBuilder {
    private SpannableStringUtils.Builder builder;
    private Context context;

    public ContentBuilder(Context context) {
        this.builder = SpannableStringUtils.of("");
        this.context = context;
    }

    public ContentBuilder appendSegments(String text) {
        // String.split drops trailing empty parts, so "Tom,0," yields two parts and gets no click
        // span.
        String[] segments = text.split(",|，");
        for (int i = 0; i < segments.length; i++) {
            // Example: "Tom,0,123" appends "Tom", sets colour #1DB8F1 and a click span that opens
            // user 123's space; any other code gives #F86A7B, and parts after the third are
            // appended as plain text.
            switch (i) {
                case 0:
                    builder.append((CharSequence) segments[0]);
                    break;
                case 1:
                    if ("0".equals(segments[1])) {
                        builder.setForegroundColor(Color.parseColor("#1DB8F1"));
                    } else {
                        builder.setForegroundColor(Color.parseColor("#F86A7B"));
                    }
                    break;
                case 2:
                    final String userId = segments[2];
                    builder.setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The id is parsed only when clicked, so a non-numeric third part
                            // fails at click time, not while building.
                            OtherSpaceActivity.openActivity(context, Long.parseLong(userId), 3);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // The clickable part is drawn without underline or shadow.
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    });
                    break;
                default:
                    builder.append((CharSequence) segments[i]);
                    break;
            }
        }
        return this;
    }

    public ContentBuilder appendText(String text) {
        builder.append((CharSequence) text);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder.build();
    }
}
