package com.yy.leopard.msg;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.StandInApp;

import java.util.ArrayList;
import java.util.List;

/** What a person sees on the message side screens and what reached the stand-in. */
final class MsgScreens {

    private MsgScreens() {
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static AppTestCase.Condition showing(final View view, final String text) {
        return new AppTestCase.Condition() {
            @Override
            public boolean holds() {
                return texts(view).contains(text);
            }
        };
    }

    /** The row of a list showing that text. */
    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** The dialog of that kind the screen shows. */
    static <T extends DialogFragment> T dialog(FragmentActivity screen, Class<T> type) {
        for (Fragment each : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        return null;
    }

    /** Whether the app asked the stand-in for that path since the log had that many entries. */
    static boolean asked(int since, String path) {
        List<String[]> log = StandInApp.BACKEND.log;
        for (int i = since; i < log.size(); i++) {
            if (log.get(i)[0].equals(path)) {
                return true;
            }
        }
        return false;
    }
}
