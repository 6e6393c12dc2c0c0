package com.yy.leopard.comutils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.yy.leopard.app.LeopardApp;

/**
 * Utils about spannable string.
 */
public class SpannableStringUtils {

    private SpannableStringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return the span string builder.
     *
     * @param text The text.
     * @return the span string builder
     */
    public static Builder of(@NonNull CharSequence text) {
        return new Builder(text);
    }

    /**
     * The builder of spannable string.
     */
    public static class Builder {

        private SpannableStringBuilder result;
        private CharSequence text;
        private int flag;
        private int defaultColor = 0x12000000;
        @ColorInt
        private int foregroundColor;
        @ColorInt
        private int backgroundColor;
        private boolean hasLeadingMargin;
        private int leadingMarginFirst;
        private int leadingMarginRest;
        @ColorInt
        private int quoteColor;
        private boolean hasBullet;
        private int bulletGapWidth;
        private int bulletColor;
        private float relativeSize;
        private float scaleX;
        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private String typeface;
        private Layout.Alignment alignment;
        private boolean hasBitmap;
        private Bitmap bitmap;
        private boolean hasDrawable;
        private Drawable drawable;
        private boolean hasUri;
        private Uri uri;
        private boolean hasDrawableRes;
        @DrawableRes
        private int drawableRes;
        private ClickableSpan clickSpan;
        private String url;
        private boolean hasBlurMask;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;

        /**
         * Return the builder of spannable string.
         *
         * @param text The text.
         */
        private Builder(@NonNull CharSequence text) {
            this.text = text;
            this.flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = defaultColor;
            this.backgroundColor = defaultColor;
            this.quoteColor = defaultColor;
            this.relativeSize = -1;
            this.scaleX = -1;
            result = new SpannableStringBuilder();
        }

        /**
         * Set the spans's flag.
         * <p>The default is {@link Spanned#SPAN_EXCLUSIVE_EXCLUSIVE}.</p>
         *
         * @param flag The flag.
         * @return the single {@link Builder} instance
         */
        public Builder setSpanFlags(int flag) {
            this.flag = flag;
            return this;
        }

        /**
         * Set the spans's foreground color.
         *
         * @param color The color.
         * @return the single {@link Builder} instance
         */
        public Builder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            return this;
        }

        /**
         * Set the spans's background color.
         *
         * @param color The color.
         * @return the single {@link Builder} instance
         */
        public Builder setBackgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * Set the spans's quote color.
         *
         * @param color The color.
         * @return the single {@link Builder} instance
         */
        public Builder setQuoteColor(@ColorInt int color) {
            this.quoteColor = color;
            return this;
        }

        /**
         * Set the spans's leading margin.
         *
         * @param first The indent of the first line of the paragraph.
         * @param rest  The indent of the rest lines of the paragraph.
         * @return the single {@link Builder} instance
         */
        public Builder setLeadingMargin(int first, int rest) {
            this.leadingMarginFirst = first;
            this.leadingMarginRest = rest;
            this.hasLeadingMargin = true;
            return this;
        }

        /**
         * Sets the spans's bullet.
         *
         * @param gapWidth The gap width.
         * @param color    The color of bullet.
         * @return the single {@link Builder} instance
         */
        public Builder setBullet(int gapWidth, int color) {
            this.bulletGapWidth = gapWidth;
            this.bulletColor = color;
            this.hasBullet = true;
            return this;
        }

        /**
         * Set the spans's relative size.
         *
         * @param proportion The proportion.
         * @return the single {@link Builder} instance
         */
        public Builder setRelativeSize(float proportion) {
            this.relativeSize = proportion;
            return this;
        }

        /**
         * Set the spans's scale x.
         *
         * @param proportion The proportion.
         * @return the single {@link Builder} instance
         */
        public Builder setScaleX(float proportion) {
            this.scaleX = proportion;
            return this;
        }

        /**
         * Set the text of spans's is strikethrough.
         *
         * @return the single {@link Builder} instance
         */
        public Builder setStrikethrough() {
            this.strikethrough = true;
            return this;
        }

        /**
         * Set the text of spans's is underline.
         *
         * @return the single {@link Builder} instance
         */
        public Builder setUnderline() {
            this.underline = true;
            return this;
        }

        /**
         * Set the spans's is superscript.
         *
         * @return the single {@link Builder} instance
         */
        public Builder setSuperscript() {
            this.superscript = true;
            return this;
        }

        /**
         * Set the spans's is subscript.
         *
         * @return the single {@link Builder} instance
         */
        public Builder setSubscript() {
            this.subscript = true;
            return this;
        }

        /**
         * Set the spans's is bold.
         *
         * @return the single {@link Builder} instance
         */
        public Builder setBold() {
            this.bold = true;
            return this;
        }

        /**
         * Set the spans's is italic.
         *
         * @return the single {@link Builder} instance
         */
        public Builder setItalic() {
            this.italic = true;
            return this;
        }

        /**
         * Set the spans's is bold italic.
         *
         * @return the single {@link Builder} instance
         */
        public Builder setBoldItalic() {
            this.boldItalic = true;
            return this;
        }

        /**
         * Set the spans's family name.
         * <pre>{@code
         * monospace
         * serif
         * sans-serif
         * }</pre>
         *
         * @param fontFamily The family name.
         * @return the single {@link Builder} instance
         */
        public Builder setTypeface(@Nullable String fontFamily) {
            this.typeface = fontFamily;
            return this;
        }

        /**
         * Set the spans's alignment.
         *
         * @param alignment The alignment.
         * @return the single {@link Builder} instance
         */
        public Builder setAlignment(@Nullable Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        /**
         * Set the spans's bitmap.
         *
         * @param bitmap The bitmap.
         * @return the single {@link Builder} instance
         */
        public Builder setImage(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
            this.hasBitmap = true;
            return this;
        }

        /**
         * Set the spans's drawable.
         *
         * @param drawable The drawable.
         * @return the single {@link Builder} instance
         */
        public Builder setDrawable(@NonNull Drawable drawable) {
            this.drawable = drawable;
            this.hasDrawable = true;
            return this;
        }

        /**
         * Set the spans's uri image.
         *
         * @param uri The uri.
         * @return the single {@link Builder} instance
         */
        public Builder setImageUri(@NonNull Uri uri) {
            this.uri = uri;
            this.hasUri = true;
            return this;
        }

        /**
         * Set the spans' drawable's id.
         *
         * @param resourceId The resource identifier.
         * @return the single {@link Builder} instance
         */
        public Builder setDrawableRes(@DrawableRes int resourceId) {
            this.drawableRes = resourceId;
            this.hasDrawableRes = true;
            return this;
        }

        /**
         * Set the spans's click span.
         *
         * @param clickSpan The click span.
         * @return the single {@link Builder} instance
         */
        public Builder setClickSpan(@NonNull ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * Set the spans's url.
         *
         * @param url The url.
         * @return the single {@link Builder} instance
         */
        public Builder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }

        /**
         * Set the spans's blur mask.
         *
         * @param radius The blurring radius gt 0.
         * @param style  The normal, solid, outer or inner.
         * @return the single {@link Builder} instance
         */
        public Builder setBlurMask(float radius, BlurMaskFilter.Blur style) {
            this.blurRadius = radius;
            this.blurStyle = style;
            this.hasBlurMask = true;
            return this;
        }

        /**
         * Append the text.
         *
         * @param text The text.
         * @return the single {@link Builder} instance
         */
        public Builder append(@NonNull CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }

        /**
         * Return the spans's text.
         *
         * @return the spans's text
         */
        public SpannableStringBuilder build() {
            applySpans();
            return result;
        }

        private void applySpans() {
            int start = result.length();
            result.append(text);
            int end = result.length();

            if (foregroundColor != defaultColor) {
                result.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
                foregroundColor = defaultColor;
            }
            if (backgroundColor != defaultColor) {
                result.setSpan(new BackgroundColorSpan(backgroundColor), start, end, flag);
                backgroundColor = defaultColor;
            }
            if (hasLeadingMargin) {
                result.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest),
                        start, end, flag);
                hasLeadingMargin = false;
            }
            if (quoteColor != defaultColor) {
                result.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultColor;
            }
            if (hasBullet) {
                result.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }
            if (relativeSize != -1) {
                result.setSpan(new RelativeSizeSpan(relativeSize), start, end, flag);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                result.setSpan(new ScaleXSpan(scaleX), start, end, flag);
                scaleX = -1;
            }
            if (strikethrough) {
                result.setSpan(new StrikethroughSpan(), start, end, flag);
                strikethrough = false;
            }
            if (underline) {
                result.setSpan(new UnderlineSpan(), start, end, flag);
                underline = false;
            }
            if (superscript) {
                result.setSpan(new SuperscriptSpan(), start, end, flag);
                superscript = false;
            }
            if (subscript) {
                result.setSpan(new SubscriptSpan(), start, end, flag);
                subscript = false;
            }
            if (bold) {
                result.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
                bold = false;
            }
            if (italic) {
                result.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flag);
                italic = false;
            }
            if (boldItalic) {
                result.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, flag);
                boldItalic = false;
            }
            if (typeface != null) {
                result.setSpan(new TypefaceSpan(typeface), start, end, flag);
                typeface = null;
            }
            if (alignment != null) {
                result.setSpan(new AlignmentSpan.Standard(alignment), start, end, flag);
                alignment = null;
            }
            if (hasBitmap || hasDrawable || hasUri || hasDrawableRes) {
                if (hasBitmap) {
                    result.setSpan(new ImageSpan(LeopardApp.getInstance().getApplicationContext(), bitmap), start, end, flag);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    result.setSpan(new ImageSpan(drawable), start, end, flag);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    result.setSpan(new ImageSpan(LeopardApp.getInstance().getApplicationContext(), uri), start, end, flag);
                    uri = null;
                    hasUri = false;
                } else {
                    result.setSpan(new ImageSpan(LeopardApp.getInstance().getApplicationContext(), drawableRes), start, end, flag);
                    drawableRes = 0;
                    hasDrawableRes = false;
                }
            }
            if (clickSpan != null) {
                result.setSpan(clickSpan, start, end, flag);
                clickSpan = null;
            }
            if (url != null) {
                result.setSpan(new URLSpan(url), start, end, flag);
                url = null;
            }
            if (hasBlurMask) {
                result.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, flag);
                hasBlurMask = false;
            }
            flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
