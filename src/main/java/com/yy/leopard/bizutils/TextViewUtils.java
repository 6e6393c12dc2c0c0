/*
 * Shows a string in a TextView one more character per tick, like typing, and returns a handle to
 * cancel it.
 */
package com.yy.leopard.bizutils;

import android.text.TextUtils;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TextViewUtils {
    public static long intervalMillis = 100;

    public static Disposable typeText(final TextView textView, final String text) {
        if (textView != null && !TextUtils.isEmpty(text)) {
            // Single-element array so the callback can advance the count; starting at 1 makes the
            // first tick show one character.
            final int[] charIndex = {1};
            // The first tick comes at once, then one every intervalMillis; take(length) stops at
            // the full text, so "abc" shows "a", "ab", "abc".
            return Observable.interval(0, intervalMillis, TimeUnit.MILLISECONDS)
                    .take(text.length())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            revealNextChar((Long) o);
                        }

                        public void revealNextChar(Long aLong) throws Exception {
                            String subString = text.substring(0, charIndex[0]++);
                            textView.setText(subString);
                        }
                    });
        }
        // Null when textView is null or text is empty, so callers must check before disposing.
        return null;
    }
}
