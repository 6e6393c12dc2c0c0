package com.yy.leopard.widget;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn without the link underline, in its own colour (or the text's colour when
 * none is given). Callers override onClick.
 */
public abstract class NoLineColorClickableSpan extends ClickableSpan {

    private final Integer color;

    public NoLineColorClickableSpan() {
        this.color = null;
    }

    public NoLineColorClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color != null ? color : ds.getColor());
        ds.setUnderlineText(false);
    }
}
