package com.yy.leopard.chat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.StandInApp;
import com.yy.leopard.entities.ChatV2;
import com.yy.leopard.socketio.chathandler.ChatManager;
import com.yy.leopard.socketio.utils.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;

import backend.MsgRoutes;

/** What a person sees on the message screens, and the notices the IM connection delivers. */
final class Screens {

    private Screens() {
    }

    /** The notices the stand-in holds for the user arrive, as the IM connection hands them on. */
    static void deliverNotices(String userId) {
        for (ChatV2 chat : new MsgRoutes().notices(StandInApp.BACKEND, userId).toJavaList(ChatV2.class)) {
            ChatManager.dispatchChat(chat, StatisticsUtil.PushSource.Renmevo);
        }
    }

    /** The parameters of the last request to that path, or null. */
    static JSONObject lastRequest(String path) {
        JSONObject last = null;
        for (String[] request : StandInApp.BACKEND.log) {
            if (request[0].equals(path)) {
                last = JSONObject.parseObject(request[1]);
            }
        }
        return last;
    }

    static int requests(String path) {
        int count = 0;
        for (String[] request : StandInApp.BACKEND.log) {
            if (request[0].equals(path)) {
                count++;
            }
        }
        return count;
    }

    /** The dialog of that kind the screen shows, with its view, or null. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The visible text view of a list whose text contains that text. */
    static TextView textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        return textView(view, text) != null;
    }

    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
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
}
