package com.yy.leopard.business.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.leopard.R;
import com.yy.leopard.business.cose.fragment.CoseShellFragment;
import com.yy.leopard.business.msg.favor.ShowCoseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab 0 of MainActivity, the home host. It shows one of two pages, the cose list (TAB_COSE) or the
 * like-you cards (TAB_LIKE_YOU), and switches on ShowCoseEvent. Each page is created the first
 * time it is shown and then kept (hidden) while the other one shows.
 */
public class TabMainFragment extends Fragment {
    public static final int TAB_COSE = 0;
    public static final int TAB_LIKE_YOU = 1;

    private static final String KEY_CURRENT_TAB = "CURRENT_TAB";
    private static final String[] PAGE_TAGS = {"TAB_COSE", "TAB_LIKE_YOU"};

    private int currentTab = TAB_COSE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, TAB_COSE);
        }
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.fl_tab_main_container);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showTab(currentTab);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_TAB, currentTab);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The host's visibility in MainActivity's pager goes on to the page it shows, so the pages
     * play and request only while the home tab is in front.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            Fragment page = getChildFragmentManager().findFragmentByTag(PAGE_TAGS[currentTab]);
            if (page != null) {
                page.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows page tab (TAB_COSE or TAB_LIKE_YOU); other values are ignored.
     */
    public void showTab(int tab) {
        if (tab != TAB_COSE && tab != TAB_LIKE_YOU) {
            return;
        }
        currentTab = tab;
        if (!isAdded() || getView() == null) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < PAGE_TAGS.length; i++) {
            Fragment page = fm.findFragmentByTag(PAGE_TAGS[i]);
            if (i == tab) {
                if (page == null) {
                    page = i == TAB_COSE ? new CoseShellFragment() : new LikeYouBoyFragment();
                    transaction.add(R.id.fl_tab_main_container, page, PAGE_TAGS[i]);
                } else {
                    transaction.show(page);
                }
                page.setUserVisibleHint(getUserVisibleHint());
            } else if (page != null) {
                transaction.hide(page);
                page.setUserVisibleHint(false);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCoseEvent(ShowCoseEvent event) {
        showTab(event.getTab());
    }
}
