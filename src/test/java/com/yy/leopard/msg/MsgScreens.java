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

    static AppTestCase.Condition showing(final View view, final String text) {
        return new AppTestCase.Condition() {
            @Override
            public boolean holds() {
                return AppTestCase.texts(view).contains(text);
            }
        };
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
