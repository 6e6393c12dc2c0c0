/*
 * Hosts the four tab fragments in one ViewPager and keeps the bottom bar's selection and dots in
 * step with it. handleExtras applies the launch extras from onCreate, and again from onNewIntent
 * when CLEAR_TOP with SINGLE_TOP reuses this instance; choosing a tab there needs tabViews, which
 * initViews fills. initDataObserver obtains MainModel, binds its upgrade, red-dot and question
 * LiveData, and then fires the start-up requests, whose answers come back through those observers.
 * Dots are also refreshed by EventBus events and tab taps, local broadcasts drive a top banner,
 * and the unread message count is summed from the local database off the main thread.
 */
package com.yy.leopard.business.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.audiorecorder.utils.PermissionsUtil;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.renmevo.upgrade.UpgradeActivity2;
import com.renmevo.upgrade.UpgradeBean;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.BroadcastConstant;
import com.yy.leopard.online.OnlineStateService;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dialog.WelcomeDialog;
import com.yy.leopard.business.fastqa.girl.bean.InvitationProblemBean;
import com.yy.leopard.business.friends.FriendsFragment;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.friends.RefreshMessageInboxEvent;
import com.yy.leopard.business.main.bean.RedDot;
import com.yy.leopard.business.main.event.ShowWelcomeBackEvent;
import com.yy.leopard.business.main.response.RedDotResponse;
import com.yy.leopard.business.main.response.UpgradeResponse;
import com.yy.leopard.business.setting.SettingLogoutActivity;
import com.yy.leopard.business.user.activity.ThreeChooseOneFastQaActivity;
import com.yy.leopard.business.user.bean.RegisterTask;
import com.yy.leopard.databinding.AMainBinding;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.socketio.utils.HeaderBannerManager;
import com.yy.leopard.socketio.utils.HeaderBean;
import com.yy.leopard.event.RedDotEvent;
import com.yy.leopard.http.interceptor.ResponseInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The main screen: four tabs on nsvp_home (0 home, 1 square, 2 messages, 3 me) with the bottom
 * bar, its red dots (tab 2 shows the unread message count, tab 3 the sum of the Me rows' dots), and
 * the start-up requests of MainModel (upgrade, arrival, red dots, welcome back, the 3-choose-1
 * question, audio and assistant configuration, location).
 *
 * Extras (openActivity's bundle or generalIntent): TAB the tab to show, KEY_FROM where the
 * launch came from, TASK / IS_GETFREE_GIFT the register or first-login task for the home-page
 * task dialog, RED_DOT the tab red dots of the login answer.
 */
public class MainActivity extends BaseActivity<AMainBinding> implements View.OnClickListener {
    public static final String TAB = "TAB";
    public static final String KEY_FROM = "KEY_FROM";
    public static final String TASK = "TASK";
    public static final String IS_GETFREE_GIFT = "IS_GETFREE_GIFT";
    public static final String RED_DOT = "RED_DOT";
    /**
     * Filled only by the four-argument generalIntent.
     */
    public static final String MSG_TYPE = "MSG_TYPE";

    /**
     * These indices match the order of the fragment array in initViews and of tabViews.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_SQUARE = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_ME = 3;
    /**
     * Request code that links onRequestPermissionsResult back to the location request made in
     * initDataObserver.
     */
    private static final int LOCATION_CODE = 1;

    /**
     * Dynamics of the followed feed already counted for its guides during this run, by item id:
     * activity dynamics and normal dynamics.
     */
    public Set<String> dynamicItemIdSet = new HashSet<>();
    public Set<String> normalDynamicItemIdSet = new HashSet<>();

    /**
     * Assigned in initDataObserver; onClick and the EventBus handlers use it, so they depend on
     * that having run first.
     */
    private MainModel mModel;
    /**
     * Filled in tab order by initViews; selectTab and onClick index it with the TAB_ constants.
     */
    private TextView[] tabViews;
    /**
     * Updated by selectTab and by the page listener; showRedDots reads it so the square dot stays
     * hidden while that tab is open.
     */
    private int currentPosition = TAB_HOME;
    /**
     * Starts at 0, so the first back press of a run always shows the toast.
     */
    private long lastBackTime;

    /**
     * A null bundle opens the screen with no extras, and handleExtras then returns early.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // One main screen: an existing one is brought back and gets the extras in onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android needs NEW_TASK when an activity is started from a non-Activity context such as a
        // service or the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * An intent for notifications and in-app banners that opens the main screen of packageName on
     * tab; from tells the screen where the tap came from.
     */
    public static Intent generalIntent(String packageName, int tab, String from) {
        Intent intent = new Intent();
        // The component is named by package and class, so the intent reaches this screen without
        // needing a Context to build it.
        intent.setComponent(new ComponentName(packageName, MainActivity.class.getName()));
        intent.putExtra(TAB, tab);
        intent.putExtra(KEY_FROM, from);
        // NEW_TASK lets the intent start from a notification; CLEAR_TOP with SINGLE_TOP reuses a
        // running main screen through onNewIntent instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * As above, with the type of the system message that led here.
     */
    public static Intent generalIntent(String packageName, int tab, String from, String msgType) {
        Intent intent = generalIntent(packageName, tab, from);
        intent.putExtra(MSG_TYPE, msgType);
        return intent;
    }

    @Override
    public int getContentViewId() {
        return R.layout.a_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy, so the @Subscribe handlers below fire only between the two.
        EventBus.getDefault().register(this);
        // One receiver serves both actions: onReceive picks out the banner by its action and the
        // hide request by its EXTRA_KEY extra.
        IntentFilter bannerActions = new IntentFilter(BroadcastConstant.MAIN_BANNER_ACTION);
        bannerActions.addAction(BroadcastConstant.MAIN_TIMER_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(bannerReceiver, bannerActions);
        // The first launch's extras are handled the same way as those of a later onNewIntent.
        handleExtras(getIntent());
    }

    /**
     * The snackbar most recently shown, kept so that a hide broadcast can dismiss it.
     */
    private Snackbar banner;

    /**
     * The header banners HeaderBannerManager queues: shown at the top as a snackbar until its
     * countdown ends, with the sender's portrait before the words and the content's picture after.
     */
    private final BroadcastReceiver bannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The bean is fetched on every broadcast, but only the banner action uses it.
            final HeaderBean bean = HeaderBannerManager.getInstance().getHandBean();
            if (BroadcastConstant.MAIN_BANNER_ACTION.equals(intent.getAction()) && bean != null) {
                banner = Snackbar.make(mBinding.getRoot(), bean.getContentSpannable(), Snackbar.LENGTH_INDEFINITE);
                // The first child of the snackbar view is the row that holds its text and button,
                // and the pictures are inserted into that row.
                ViewGroup content = (ViewGroup) ((ViewGroup) banner.getView()).getChildAt(0);
                if (bean.isShowIcon()) {
                    // Index 0 puts the portrait before the text.
                    content.addView(bannerPicture(bean.getIcon(), true), 0);
                }
                if (!TextUtils.isEmpty(bean.getContentPic())) {
                    // Placed just after the text view, so the picture sits between the words and
                    // the action button.
                    content.addView(bannerPicture(bean.getContentPic(), false), content.indexOfChild(content.findViewById(android.support.design.R.id.snackbar_text)) + 1);
                }
                ((FrameLayout.LayoutParams) banner.getView().getLayoutParams()).gravity = Gravity.TOP;
                banner.setAction(bean.getBtnText(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A banner with no click event is still acted on; only the analytics call
                        // is skipped.
                        if (!TextUtils.isEmpty(bean.getClickEvent())) {
                            UmsAgentApiManager.onEvent(bean.getClickEvent(), bean.getClickParams());
                        }
                        if (bean.getIntent() != null) {
                            startActivity(bean.getIntent());
                        }
                        HeaderBannerManager.getInstance().dismissCurrent();
                    }
                });
                banner.show();
                HeaderBannerManager.getInstance().showNext();
            } else if (BroadcastConstant.ACTION_HIDE_BANNER_SNACK_BAR.equals(intent.getStringExtra(BroadcastConstant.EXTRA_KEY)) && banner != null) {
                // Reached when the broadcast is not a banner with a waiting bean but its EXTRA_KEY
                // asks to hide; if no banner was ever shown, nothing happens.
                banner.dismiss();
            }
        }
    };

    /** A banner's picture: the portrait round, the content's as it is. */
    private ImageView bannerPicture(String url, boolean portrait) {
        ImageView picture = new ImageView(this);
        // A 32 dp square, centred vertically in the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dpToPx(32), UIUtils.dpToPx(32));
        params.gravity = Gravity.CENTER_VERTICAL;
        picture.setLayoutParams(params);
        if (portrait) {
            ImageLoaderManager.getInstance().loadCircleImage(this, url, picture, 0, 0);
        } else {
            ImageLoaderManager.getInstance().loadImage(this, url, picture);
        }
        return picture;
    }

    /** The server no longer knows this session (ResponseInterceptor): log out, saying why when it does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonInfoLose(ResponseInterceptor.CommonInfoLoseEvent event) {
        // The toast appears only when the response carries text; the logout below happens either
        // way.
        if (event.response != null && !TextUtils.isEmpty(event.response.getToastMsg())) {
            ToolsUtil.showToast(event.response.getToastMsg());
        }
        SettingLogoutActivity.logOut(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return these extras instead of those of the first
        // launch.
        setIntent(intent);
        handleExtras(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bannerReceiver);
    }

    @Override
    public void initViews() {
        // This order must match TAB_HOME to TAB_ME and tabViews, because page index, tab index and
        // constant are used as one value.
        final Fragment[] fragments = {new TabMainFragment(), new TabSquareFragment(), new FriendsFragment(), new TabMeFragment()};
        // A limit of 3 with four pages keeps every fragment alive, so switching tabs never
        // rebuilds one.
        mBinding.nsvpHome.setOffscreenPageLimit(fragments.length - 1);
        mBinding.nsvpHome.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instance each time; FragmentPagerAdapter asks only when it
                // holds no fragment for that position.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        tabViews = new TextView[]{mBinding.tvHomeTab0, mBinding.tvHomeTab1, mBinding.tvHomeTab2, mBinding.tvHomeTab3};
        // The starting selection; handleExtras may move it to the tab named in the extras.
        selectTab(TAB_HOME);
    }

    @Override
    public void initEvents() {
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        mBinding.ivMessageClose.setOnClickListener(this);
        // Swipes arrive here as well as taps, so the bar's selection follows either way.
        mBinding.nsvpHome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                for (int i = 0; i < tabViews.length; i++) {
                    tabViews[i].setSelected(i == position);
                }
                // Each visit of the square tab counts as its dot read.
                if (position == TAB_SQUARE) {
                    mBinding.vDotTab1.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initDataObserver() {
        // Must come before the observers and requests below, and before any tap or event that uses
        // mModel.
        mModel = ModelProvider.get(this, MainModel.class);
        mModel.getUpgradeData().observe(this, new Observer<UpgradeResponse>() {
            @Override
            public void onChanged(@Nullable UpgradeResponse data) {
                if (data != null) {
                    UpgradeActivity2.Companion.start(MainActivity.this, new UpgradeBean(data.getDesc(), data.getR(), data.getUrl(), data.getTitle(), data.getProductName()));
                }
            }
        });
        mModel.getRedDotData().observe(this, new Observer<RedDotResponse>() {
            @Override
            public void onChanged(@Nullable RedDotResponse response) {
                if (response != null) {
                    showRedDots(response.getTagRedViewList());
                }
            }
        });
        mModel.getProblemData().observe(this, new Observer<InvitationProblemBean>() {
            @Override
            public void onChanged(@Nullable InvitationProblemBean bean) {
                if (bean != null) {
                    ThreeChooseOneFastQaActivity.openActivity(MainActivity.this, bean);
                }
            }
        });

        // Start-up requests, once per main screen.
        mModel.upgrade();
        // Each request below runs once for each main screen created, not again on onNewIntent.
        mModel.arrival(Constant.avatarUrl, this);
        mModel.refreshBottomRedDot();
        mModel.emptyAudioConfig();
        mModel.getGiftReceivedAudios();
        mModel.assistantConfig();
        mModel.requestDrama1V1LimitInfo();
        // When the check returns true, locate runs at once; otherwise the answer arrives in
        // onRequestPermissionsResult with LOCATION_CODE.
        if (PermissionsUtil.checkPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                LOCATION_CODE, R.string.permission_location_message, true)) {
            locate();
        }
        // Sent whether or not a position was found, so it may go out before Constant.ticket is
        // set; after a grant it is sent again.
        mModel.location();
        OnlineStateService.start();
        // The 3-choose-1 question is asked of women, after register or log in.
        if (!UserUtil.isMan()) {
            // getIntExtra gives 0 when KEY_FROM is absent or not stored as an int, and
            // generalIntent stores it as a String.
            int from = getIntent().getIntExtra(KEY_FROM, 0);
            // Only the register and login sources are passed through; any other value, for example
            // 0 from a notification launch, is sent as SOURCE_GET_QA_PROMPT_DEFAULT.
            mModel.getproblemData(from == MainModel.SOURCE_GET_QA_PROMPT_REGISTER || from == MainModel.SOURCE_GET_QA_PROMPT_LOGIN
                    ? from : MainModel.SOURCE_GET_QA_PROMPT_DEFAULT);
        }
        // Fills the messages tab count from the database at start, before any inbox event arrives.
        refreshUnreadCount();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Element 0 of the returned array is taken as granted; a refusal leaves the position unset
        // and skips mModel.location here.
        if (requestCode == LOCATION_CODE && PermissionsUtil.onRequestPermissionsResult(this, permissions, grantResults, false, R.string.permission_location_message)[0]) {
            locate();
            mModel.location();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Keeps the system's last known position in Constant.ticket, as "longitude,latitude". */
    @SuppressLint("MissingPermission")
    private void locate() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers, and the first one with a cached fix
        // wins. If none has one, Constant.ticket keeps its old value, because no new fix is
        // requested.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                // Longitude comes first; for example, longitude 116.4 and latitude 39.9 give
                // "116.4,39.9".
                Constant.ticket = last.getLongitude() + "," + last.getLatitude();
                return;
            }
        }
    }

    /**
     * Applies the launch extras: the task for the home-page task dialog (shown by the messages
     * tab), the red dots of the login answer, and the tab to show.
     */
    private void handleExtras(Intent intent) {
        // An intent without extras changes nothing, so the tab shown stays as it was.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        RegisterTask task = intent.getParcelableExtra(TASK);
        if (task != null) {
            Constant.registerTask = task;
            // Read only when a task is present; a missing IS_GETFREE_GIFT gives 0.
            Constant.pendingCount = intent.getIntExtra(IS_GETFREE_GIFT, 0);
        }
        ArrayList<RedDot> redDots = intent.getParcelableArrayListExtra(RED_DOT);
        if (redDots != null) {
            // The login answer's dots show at once, before the model's red-dot request returns.
            showRedDots(redDots);
        }
        // The hasExtra check keeps an intent that carries only other extras from jumping back to
        // home.
        if (intent.hasExtra(TAB)) {
            selectTab(intent.getIntExtra(TAB, TAB_HOME));
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private void selectTab(int position) {
        // Out-of-range values from the extras, such as TAB 5 or -1, are ignored, and the current
        // tab stays.
        if (position < 0 || position >= tabViews.length) {
            return;
        }
        currentPosition = position;
        // false switches the page at once without a scroll animation.
        mBinding.nsvpHome.setCurrentItem(position, false);
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == position);
        }
    }

    /**
     * Tags starting with "me_" are rows of the Me tab and add up on its dot; "square" lights the
     * square tab's dot and "home" the home tab's.
     */
    private void showRedDots(List<RedDot> redDots) {
        // For example, me_task 2 and me_vip 100 give meCount 102, which shows as "99+"; a square
        // dot of 3 shows only when the square tab is not open.
        int meCount = 0;
        for (RedDot redDot : redDots) {
            // A null tag is treated as empty and matches none of the cases, so that dot is
            // ignored.
            String tag = redDot.getTag() == null ? "" : redDot.getTag();
            if (tag.startsWith("me_")) {
                meCount += redDot.getNum();
            } else if ("square".equals(tag)) {
                // While the square tab is open, its dot stays hidden even when the count is
                // positive, which matches the page listener clearing it.
                mBinding.vDotTab1.setVisibility(redDot.getNum() > 0 && currentPosition != TAB_SQUARE ? View.VISIBLE : View.GONE);
            } else if ("home".equals(tag)) {
                mBinding.vDotTab0.setVisibility(redDot.getNum() > 0 ? View.VISIBLE : View.GONE);
            }
        }
        showCount(mBinding.vDotTab3, meCount);
        // The background behind the Me count shows only while there is a count.
        mBinding.vDotTab3Bg.setVisibility(meCount > 0 ? View.VISIBLE : View.GONE);
    }

    private void showCount(TextView dot, int count) {
        dot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while the dot is hidden; 99 shows as "99" and 100 shows as "99+".
        dot.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * The unread count on the messages tab: the sum over the current user's conversations.
     */
    private void refreshUnreadCount() {
        // The uid is read on the calling thread before the query is handed to ThreadsUtil.
        final String uid = UserUtil.getUidString();
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            @Override
            public Integer run() {
                int count = 0;
                // The database query runs inside ThreadRequest.run, and the sum is passed to the
                // callback below.
                List<MessageInboxBean> inboxs = AppDatabase.getmInstance().messageInboxDao().getConversations(uid);
                if (inboxs != null) {
                    for (MessageInboxBean inbox : inboxs) {
                        // For example, conversations with 3, 0 and 120 unread give 123, which the
                        // tab shows as "99+".
                        count += inbox.getUreadCount();
                    }
                }
                return count;
            }
        }, new ResultCallBack<Integer>() {
            @Override
            public void result(Integer count) {
                // A null result is shown as 0, which hides the dot.
                showCount(mBinding.vDotTab2, count == null ? 0 : count);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The close icon only hides the warning layout and does not change tabs.
        if (v == mBinding.ivMessageClose) {
            mBinding.messageWarnLayout.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < tabViews.length; i++) {
            if (v == tabViews[i]) {
                selectTab(i);
                // Only taps on the Me and messages tabs ask the server for dots again; reaching
                // them by swiping does not.
                if (i == TAB_ME || i == TAB_MESSAGE) {
                    mModel.refreshBottomRedDot();
                }
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageInbox(RefreshMessageInboxEvent event) {
        // Each inbox event re-sums the unread counts at once; the event's delayTime is not read
        // here.
        refreshUnreadCount();
    }

    /** A task or welfare change (-10003 push, a finished task): the tab dots are asked again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedDot(RedDotEvent event) {
        mModel.refreshBottomRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWelcomeBack(ShowWelcomeBackEvent event) {
        // An event without a welcome VIP shows nothing.
        if (event.getWelcomeVip() != null) {
            WelcomeDialog.newInstance(event.getWelcomeVip().getContent(), event.getWelcomeVip().getBtn()).show(getSupportFragmentManager());
        }
    }

    /**
     * Back goes to the home screen only on a second press within two seconds.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, presses at 0 ms and 1500 ms: the second is within 2000 ms, so the task
            // moves back. Presses 2500 ms apart each show the toast again.
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                lastBackTime = System.currentTimeMillis();
                ToolsUtil.showToast("再按一次退出程序");
            } else {
                // moveTaskToBack keeps this activity alive instead of finishing it.
                moveTaskToBack(true);
            }
            // Back is consumed in both branches, so super never finishes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
