/*
 * Runs one open conversation. The intent is read into the user fields first, initViews and
 * initEvents build the screen and wire the input bar, and initDataObserver observes ChatModel's
 * LiveData and then requests messages, user info and report status. Each posted message list is
 * filtered down to this user into mData, which ChatAdapter draws by viewTypeOf. Send results,
 * message counts and returns from other screens add or remove the cards in mTopLayout and
 * mInterceptLayout and switch the input bar between open, pay-intercepted and covered states.
 */
package com.yy.leopard.business.msg.chat.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.audiorecorder.play.AudioPlayer;
import com.ixtelix.imagepicker.ImagePickerBuilder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickType;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.friends.RefreshChatEvent;
import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.msg.assistant.activity.AssistantActivity;
import com.yy.leopard.business.msg.chat.ChatModel;
import com.yy.leopard.business.msg.chat.bean.AssistantDetailResponse;
import com.yy.leopard.business.msg.chat.bean.GetUserGiftResponse;
import com.yy.leopard.business.msg.chat.bean.ReportStatusResponse;
import com.yy.leopard.business.msg.chat.holders.ChatBaseHolder;
import com.yy.leopard.business.msg.chat.holders.ChatHeadInterceptHolder;
import com.yy.leopard.business.msg.chat.holders.ChatInitiativeInterceptHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemBaseMGQuestionHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemDynamicLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemFastBlindDateInviteHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemFastQaHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemFastQaListHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemFavorGradeHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemFavorGradeLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemFavorGradeRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemGiftRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemGirlFastQaHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemHostReplyLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemHostReplyRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemImageLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemImageRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemInputingLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemLikeYouLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemLikeYouRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemLocalInviteHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemLocationLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemOffcialPicTextHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemSystemHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemTextLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemTextRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatPassiveInterceptHolder;
import com.yy.leopard.business.msg.chat.holders.ChatVipBannerHolder;
import com.yy.leopard.business.msg.chat.input.ChatInputView;
import com.yy.leopard.socketio.bean.InputStatusBean;
import com.yy.leopard.business.msg.chat.inter.GetActivityListener;
import com.yy.leopard.business.msg.chat.inter.SendMsgListener;
import com.yy.leopard.business.msg.constants.ITypeId;
import com.yy.leopard.business.msg.constants.ViewStyle;
import com.yy.leopard.business.msg.constants.ViewType;
import com.yy.leopard.business.msg.favor.response.UserInfoBean;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.activity.ReportActivity;
import com.yy.leopard.config.model.ConfigMessage_MessageType;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.event.ReportStatsEvent;
import com.yy.leopard.http.SystemStatus;
import com.yy.leopard.socketio.bean.InputtingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The 1:1 chat with one user. The conversation is read from the local database (ChatModel over
 * ChatRepository) and reloaded whenever a RefreshChatEvent for this user arrives; each message is
 * drawn by the holder its view style names. The input bar sends texts with emoticons, voices and
 * picked images, and its assistant opens the voice assistant for this user; a failed message is
 * sent again from its error icon (SendMsgListener). Non-VIP
 * men see the VIP banner, and the intercept cards once the configured number of messages is
 * reached (Constant.manVipInterceptConfig); users without a passed portrait see the head
 * intercept. mThisUserid names the user whose chat is open, for ChatManager and InputtingManager.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, SendMsgListener {
    /**
     * Intent extra keys. MSG carries a parcelable MessageInboxBean, SOURCE an int that defaults to
     * 0, and IS_SEND_GIFT a boolean that initDataObserver reads.
     */
    public static final String MSG = "MSG";
    public static final String USER_ID = "USER_ID";
    public static final String NICK_NAME = "NICK_NAME";
    public static final String ICON = "ICON";
    public static final String SOURCE = "SOURCE";
    public static final String IS_SEND_GIFT = "IS_SEND_GIFT";
    /**
     * Request codes for onActivityResult, which acts only on the image pick and the head upload.
     */
    private static final int REQUEST_CHOOSE_IMAGE = 1001;
    private static final int REQUEST_ASSISTANT = 1002;
    /** The portrait upload opened from the head card (ChatHeadInterceptHolder). */
    private static final int REQUEST_UPLOAD_HEAD = 107;
    /** Status of a send refused until the man becomes VIP (the same code /mg/submitAns uses). */
    private static final int STATUS_NEED_VIP = -10002;
    /** View type of the match-go question row, which is a BaseHolder and not a ChatBaseHolder. */
    private static final int MATCHGO_QUESTION = ViewType.VIEW_TYPE_MATCHGO_QUESTION_LEFT;

    /** The user whose chat is open, or null when no chat is open. */
    public static String mThisUserid;

    /**
     * The other user's id. It must parse as a long, because initViews and the other-space menu
     * item call Long.parseLong on it.
     */
    private String mUserId;
    private String mNickName;
    private String mIcon;
    private int mSource;
    /**
     * Never null after readIntent, which builds it from the extras when the caller passed none.
     * Every holder and intercept card receives it.
     */
    private MessageInboxBean mInbox;
    private int mUserAge;
    /**
     * Set when the VIP page opens; onResume reads it and clears it.
     */
    private boolean mPayFlag;
    /**
     * Set as soon as an intercept is scheduled, not when it appears, so reloads during the delay
     * schedule nothing more.
     */
    private boolean mInterceptShown;

    private TextView mTitleText;
    /**
     * Its bottom padding grows by the upload button's height while the head card shows.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the VIP banner for non-VIP men; cleared in onResume after the man becomes VIP.
     */
    private FrameLayout mTopLayout;
    /**
     * Holds the head card and the initiative or passive card, each added at the bottom.
     */
    private FrameLayout mInterceptLayout;
    /** The head card while it shows. */
    private View mHeadIntercept;
    private ChatInputView mChatInputView;
    /**
     * Built on the first tap on the more icon. Until then, report status updates stay in the
     * model's LiveData.
     */
    private PopupMenu mPopupMenu;

    /**
     * Obtained in initDataObserver. The input callbacks and onClick use it only when the user
     * acts.
     */
    private ChatModel mModel;
    private ChatAdapter mAdapter;
    /**
     * Holds only this chat's messages and is rebuilt in full on every list the model posts. The
     * adapter reads positions from it directly.
     */
    private final List<MessageBean> mData = new ArrayList<>();
    /**
     * One player shared by every holder that plays audio; stopped in onDestroy.
     */
    private AudioPlayer mAudioPlayer;

    /**
     * Delegates with isSendGift false and source 0.
     */
    public static void openActivity(Activity activity, int requestCode, String userId, String nickName, String icon) {
        openActivity(activity, requestCode, userId, nickName, icon, false, 0);
    }

    /**
     * Delegates with isSendGift false.
     */
    public static void openActivity(Activity activity, int requestCode, String userId, String nickName, String icon, int source) {
        openActivity(activity, requestCode, userId, nickName, icon, false, source);
    }

    /**
     * isSendGift opens the gift sheet as soon as the chat shows.
     */
    public static void openActivity(Activity activity, int requestCode, String userId, String nickName, String icon, boolean isSendGift, int source) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(NICK_NAME, nickName);
        intent.putExtra(ICON, icon);
        intent.putExtra(SOURCE, source);
        intent.putExtra(IS_SEND_GIFT, isSendGift);
        // Started for a result; back() sets RESULT_OK before finishing.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * From the inbox: the conversation's entry goes under MSG and the result comes back to the
     * fragment.
     */
    public static void openActivity(Fragment fragment, int requestCode, MessageInboxBean messageInboxBean) {
        // SOURCE and IS_SEND_GIFT are not put, so the chat reads 0 and false for them.
        Intent intent = new Intent(fragment.getContext(), ChatActivity.class);
        intent.putExtra(MSG, messageInboxBean);
        intent.putExtra(USER_ID, messageInboxBean.getUserId());
        intent.putExtra(NICK_NAME, messageInboxBean.getNickName());
        intent.putExtra(ICON, messageInboxBean.getReceiveIcon());
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * An intent that opens the chat from outside an activity (in-app banners, notifications).
     */
    public static Intent generalIntent(String pkg, String userId, String nickName, String icon) {
        // Only the class name and the caller's package are set, so no Context is needed.
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from outside an activity
        // context.
        Intent intent = new Intent();
        intent.setClassName(pkg, ChatActivity.class.getName());
        intent.putExtra(USER_ID, userId);
        intent.putExtra(NICK_NAME, nickName);
        intent.putExtra(ICON, icon);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Set before the VIP page opens from this chat; the chat reloads the user's state on return.
     */
    public void setPayFlag(boolean payFlag) {
        mPayFlag = payFlag;
    }

    /** The other user's age, 0 until their info arrived. */
    public int getUserAge() {
        return mUserAge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the user fields are set before any setup the base class
        // performs. initViews and initDataObserver both read mUserId.
        readIntent(getIntent());
        super.onCreate(savedInstanceState);
        // Needed by the @Subscribe methods below; without it, refresh, typing and report events
        // would not reach this screen. Unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void readIntent(Intent intent) {
        // Null unless the caller used the Fragment overload, the only one that puts MSG.
        mInbox = intent.getParcelableExtra(MSG);
        mUserId = intent.getStringExtra(USER_ID);
        mNickName = intent.getStringExtra(NICK_NAME);
        mIcon = intent.getStringExtra(ICON);
        mSource = intent.getIntExtra(SOURCE, 0);
        if (mInbox == null) {
            // Holders read the other user's icon and id from the inbox entry.
            mInbox = new MessageInboxBean();
            // A null mUserId gives the entry an empty id rather than null.
            mInbox.setUserId(mUserId == null ? "" : mUserId);
            mInbox.setNickName(mNickName);
            mInbox.setReceiveIcon(mIcon);
        }
        // Marks this chat as open as soon as the intent is read.
        mThisUserid = mUserId;
        MessagesInboxDaoUtil.knowUser(mUserId, mNickName, mIcon);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initViews() {
        mTitleText = (TextView) findViewById(R.id.tv_chat_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_chat);
        mTopLayout = (FrameLayout) findViewById(R.id.fl_chat_top);
        mInterceptLayout = (FrameLayout) findViewById(R.id.fl_chat_intercept);
        mChatInputView = (ChatInputView) findViewById(R.id.chat_input_view);

        mTitleText.setText(mNickName);
        mAudioPlayer = new AudioPlayer();
        // Stacking from the end keeps a short conversation at the bottom, next to the input bar.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ChatAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mChatInputView.setUid(mUserId);
        // What the typing notice names: from whom, to whom, type 1 (typing).
        InputStatusBean typing = new InputStatusBean();
        typing.setFromUserId(UserUtil.getUid());
        // Throws NumberFormatException if mUserId is null or not numeric, so every opener must
        // pass a numeric id.
        typing.setToUserId(Long.parseLong(mUserId));
        typing.setType("1");
        mChatInputView.setInputStatusBean(typing);
        // No code names what the MatchGo entry opens: it stays hidden.
        mChatInputView.setMgStatus(0);
        // Checked once at creation. A man who buys VIP from this chat loses the banner in
        // onResume.
        if (UserUtil.isMan() && !UserUtil.isVip()) {
            ChatVipBannerHolder bannerHolder = new ChatVipBannerHolder();
            bannerHolder.setActivity(this);
            bannerHolder.setData(mInbox);
            mTopLayout.addView(bannerHolder.getRootView());
        }
        // A portrait under review (status 0, as an upload leaves it) unlocks the chat too.
        if (!UserUtil.isHasPassIcon() && UserUtil.getUser().getIconStatus() != 0) {
            // The card is added here and removed only by a successful upload in onActivityResult.
            mHeadIntercept = new ChatHeadInterceptHolder(this, mUserId).getRootView();
            mInterceptLayout.addView(mHeadIntercept);
            // The input is covered too, and the list keeps room below its last row for the card.
            mChatInputView.openTransparentIntercept();
            // The upload button's natural height is added to the list's bottom padding, and
            // onActivityResult subtracts the same measured height. For example, 120 px added to a
            // padding of 0 gives 120, then 0 again after the upload.
            View card = mHeadIntercept.findViewById(R.id.btn_upload);
            card.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mRecyclerView.setPadding(0, 0, 0, mRecyclerView.getPaddingBottom() + card.getMeasuredHeight());
        }
    }

    @Override
    public void initEvents() {
        findViewById(R.id.iv_chat_back).setOnClickListener(this);
        findViewById(R.id.iv_chat_more).setOnClickListener(this);

        mChatInputView.setSendMsgListener(new ChatInputView.SendMsgListener() {
            @Override
            public void onSendMsg(String content) {
                // Sends the typed text with this user's id, name and icon. How the send ended is
                // reported through the model's LiveData observed in initDataObserver.
                mModel.sendText(content, mUserId, mNickName, mIcon);
            }
        });
        mChatInputView.setRecordListener(new ChatInputView.RecordListener() {
            @Override
            public void onComplete(String audioPath, long recordTime) {
                // The recorded length is narrowed from long to int for sendVoice.
                mModel.sendVoice(audioPath, (int) recordTime, mUserId, mNickName, mIcon);
            }

            @Override
            public void onClickVoice(boolean showing) {
            }
        });
        mChatInputView.setAddListener(new ChatInputView.AddListener() {
            @Override
            public void toAddVideo() {
            }

            @Override
            public void toAddImage() {
                // A single pick of at most one image. The result returns to onActivityResult under
                // REQUEST_CHOOSE_IMAGE.
                new ImagePickerBuilder().pickType(ImagePickType.SINGLE).maxNum(1).start(ChatActivity.this, REQUEST_CHOOSE_IMAGE);
            }

            @Override
            public void toSendGift() {
                showGiftDialog();
            }
        });
        mChatInputView.setAssistantListener(new ChatInputView.AssistantListener() {
            @Override
            public void onClickMatchGirl() {
            }

            // Passes an empty AssistantDetailResponse along with the inbox entry. onActivityResult
            // has no branch for REQUEST_ASSISTANT.
            @Override
            public void onClickAssistantChat() {
                // The voice assistant records an answer to a template question for this user.
                AssistantActivity.openActivity(ChatActivity.this, mInbox, new AssistantDetailResponse(), REQUEST_ASSISTANT);
            }
        });
        mChatInputView.setInterceptListener(new ChatInputView.InterceptListener() {
            @Override
            public void payIntercept() {
                // Set before the VIP page opens so that onResume checks VIP again on return.
                setPayFlag(true);
                PayInterceptH5Activity.openVIP(ChatActivity.this, 4, mUserId);
            }

            @Override
            public void transparentIntercept() {
                // The input covered by the head card: the portrait upload, as the card's button.
                SettingUploadHeadActivity.openActivity(ChatActivity.this, SettingUploadHeadActivity.CHAT, REQUEST_UPLOAD_HEAD);
            }
        });
    }

    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, ChatModel.class);
        // Bound to this activity's lifecycle, so it runs only while the screen is started.
        mModel.getMessages().observe(this, new Observer<List<MessageBean>>() {
            @Override
            public void onChanged(@Nullable List<MessageBean> messageBeans) {
                // The list is shared by every open chat: another chat's conversation leaves this one as it is.
                if (messageBeans != null && !messageBeans.isEmpty() && !mUserId.equals(messageBeans.get(0).getSendId())
                        && !mUserId.equals(messageBeans.get(0).getReceiveId())) {
                    return;
                }
                // Past the check, the list is rebuilt from scratch, keeping only messages sent to
                // or from mUserId. For example, with mUserId "100", a message from "100" to self
                // is kept. A null or empty list leaves mData empty and clears the screen.
                mData.clear();
                if (messageBeans != null) {
                    for (MessageBean bean : messageBeans) {
                        // Messages of another chat (loaded last by another screen) are not shown.
                        if (mUserId != null && (mUserId.equals(bean.getSendId()) || mUserId.equals(bean.getReceiveId()))) {
                            mData.add(bean);
                        }
                    }
                }
                // A full refresh, since any row may have changed; each holder also gets its new
                // position on rebind.
                mAdapter.notifyDataSetChanged();
                if (!mData.isEmpty()) {
                    // Jumps to the newest message without animation after every reload.
                    mRecyclerView.scrollToPosition(mData.size() - 1);
                }
                // Runs only after mData is rebuilt, because it counts mData.
                checkIntercept();
            }
        });
        mModel.getSendResultData().observe(this, new Observer<GetUserGiftResponse>() {
            @Override
            public void onChanged(@Nullable GetUserGiftResponse response) {
                if (response == null) {
                    return;
                }
                // Status 0 is success; the points dialog shows only when the send earned more than
                // 0 points.
                if (response.getStatus() == 0) {
                    if (response.getIntegralCount() > 0) {
                        NewUserGiftGetDialog.newInstance(response.getIntegralCount()).show(getSupportFragmentManager(), "NewUserGiftGetDialog");
                    }
                } else if (response.getStatus() == STATUS_NEED_VIP) {
                    // Shows the card at once and cancels any delayed initiative card still
                    // pending.
                    showInitiativeIntercept();
                } else if (isForbidden(response.getStatus())) {
                    // A block or timed ban closes the input with the server's text. Any other
                    // non-zero status is only shown as a toast.
                    mChatInputView.openTvIntercept(response.getToastMsg());
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
        mModel.getSendFailData().observe(this, new Observer<MessageBean>() {
            @Override
            public void onChanged(@Nullable MessageBean messageBean) {
                // Only a toast; the failed row's own error icon leads to sendFailureMsg.
                ToolsUtil.showToast("发送失败");
            }
        });
        mModel.getUserInfoData().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    // A null answer leaves the age at 0.
                    mUserAge = userInfoBean.getAge();
                }
            }
        });
        mModel.getResponseMutableLiveData().observe(this, new Observer<ReportStatusResponse>() {
            @Override
            public void onChanged(@Nullable ReportStatusResponse response) {
                // Before the menu exists the value stays in the LiveData, and onClick applies it
                // when building the menu.
                if (response != null && mPopupMenu != null) {
                    mPopupMenu.setReportStatus(response.getReportStatus());
                }
            }
        });
        // Requests messages, user info and report status for this user; their results arrive in
        // the observers above.
        mModel.requestAllMsg(mUserId);
        mModel.requestUserInfo(mUserId);
        mModel.getReportStatus(mUserId);
        // Read from the creating intent, so the gift sheet opens once at creation.
        if (getIntent().getBooleanExtra(IS_SEND_GIFT, false)) {
            showGiftDialog();
        }
    }

    /**
     * True for the block, the 5-minute, 24-hour and 48-hour bans and the message ban, each
     * compared by its SystemStatus code.
     */
    private static boolean isForbidden(int status) {
        return status == SystemStatus.BLOCK_USER.getCode() || status == SystemStatus.FORBIDDEN_5_MINUTE.getCode()
                || status == SystemStatus.FORBIDDEN_24_HOUR.getCode() || status == SystemStatus.FORBIDDEN_48_HOUR.getCode()
                || status == SystemStatus.FORBIDDEN_MESSAGE.getCode();
    }

    /**
     * With the intercept switch on, a non-VIP man gets the initiative card once he sent
     * interceptCount messages, or the passive card once the other user sent that many, each after
     * delayInterceptTime seconds.
     */
    private void checkIntercept() {
        // Returns at once for women, VIP men, a switch value other than 1, or once an intercept
        // was scheduled or shown.
        if (mInterceptShown || !UserUtil.isMan() || UserUtil.isVip() || Constant.manVipInterceptConfig.getInterceptSwitch() != 1) {
            return;
        }
        // Counts every row in mData by direction, whatever its message type.
        int mine = 0;
        int others = 0;
        for (MessageBean bean : mData) {
            if (bean.isSendFromSelf()) {
                mine++;
            } else {
                others++;
            }
        }
        int count = Constant.manVipInterceptConfig.getInterceptCount();
        // The config's delay is in seconds, so 3 becomes 3000 ms; the 1000L keeps the product in
        // long.
        long delay = Constant.manVipInterceptConfig.getDelayInterceptTime() * 1000L;
        // The initiative card wins when both counts pass. For example, with a count of 5, 6 sent
        // and 7 received schedules only the initiative card.
        if (mine >= count) {
            mInterceptShown = true;
            // Posts the shared field runnable so that showInitiativeIntercept can cancel it if a
            // refused send shows the card first.
            mRecyclerView.postDelayed(mDelayedInitiative, delay);
        } else if (others >= count) {
            mInterceptShown = true;
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delay may end after the user left; then nothing is added.
                    if (isFinishing()) {
                        return;
                    }
                    ChatPassiveInterceptHolder holder = new ChatPassiveInterceptHolder(ChatActivity.this);
                    holder.setData(mInbox);
                    // The card takes its own height at the bottom of the list, so the messages stay in sight.
                    mInterceptLayout.addView(holder.getRootView(), new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                    mChatInputView.openPayIntercept();
                }
            }, delay);
        }
    }

    /**
     * A field rather than an anonymous runnable, so removeCallbacks can find it by identity.
     */
    private final Runnable mDelayedInitiative = new Runnable() {
        @Override
        public void run() {
            showInitiativeIntercept();
        }
    };

    private void showInitiativeIntercept() {
        if (isFinishing()) {
            return;
        }
        // Drops a pending delayed post so the same card is not added a second time when it fires.
        mRecyclerView.removeCallbacks(mDelayedInitiative);
        // Marks the card as shown so that checkIntercept schedules nothing afterwards.
        mInterceptShown = true;
        ChatInitiativeInterceptHolder holder = new ChatInitiativeInterceptHolder(this);
        holder.setData(mInbox);
        // Full width, its own height, at the bottom of the intercept layer, the same as the
        // passive card.
        mInterceptLayout.addView(holder.getRootView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mChatInputView.openPayIntercept();
    }

    private void showGiftDialog() {
        GiftDialog dialog = GiftDialog.newInstant(GiftDialog.SOURCE_CHAT, mUserId);
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_chat_back) {
            back();
        } else if (v.getId() == R.id.iv_chat_more) {
            // Built on first use; later taps reuse it together with its listener.
            if (mPopupMenu == null) {
                mPopupMenu = new PopupMenu(this);
                mPopupMenu.setOnItemClickListener(new PopupMenu.OnItemClickListener() {
                    @Override
                    public void onClickOtherSpace() {
                        // Parses mUserId, so this needs the numeric id that initViews also
                        // assumes.
                        OtherSpaceActivity.openActivity(ChatActivity.this, Long.parseLong(mUserId), OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
                    }

                    @Override
                    public void onClickFollow() {
                    }

                    @Override
                    public void onClickReport() {
                        ReportActivity.openActivity(ChatActivity.this, mUserId, 2);
                    }
                });
                // Applies a report status that arrived before the menu existed.
                ReportStatusResponse response = mModel.getResponseMutableLiveData().getValue();
                if (response != null) {
                    mPopupMenu.setReportStatus(response.getReportStatus());
                }
            }
            mPopupMenu.showLocation(v);
        }
    }

    /**
     * Resends a message whose send failed.
     */
    @Override
    public void sendFailureMsg(MessageBean messageBean, int position) {
        // The position is not used; only the message itself goes to the model.
        mModel.resend(messageBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChat(RefreshChatEvent event) {
        // Events for other users are ignored. A matching event reloads this chat, and the list
        // comes back through the messages observer.
        if (event != null && mUserId != null && mUserId.equals(event.getUserId())) {
            mModel.requestAllMsg(mUserId);
        }
    }

    /**
     * A report sent from this chat: its menu shows the new report status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportStats(ReportStatsEvent event) {
        // Setting the LiveData runs the report observer, which updates the menu if one exists, and
        // keeps the value for a menu built later.
        mModel.getResponseMutableLiveData().setValue(event.report);
    }

    /**
     * The other user is typing: the title says so for a few seconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputting(InputtingEvent event) {
        mTitleText.setText("对方正在输入...");
        // Each new event removes the pending restore and restarts the timer, so the notice stays
        // until 5 seconds after the last event.
        mTitleText.removeCallbacks(mRestoreTitle);
        mTitleText.postDelayed(mRestoreTitle, 5000);
    }

    private final Runnable mRestoreTitle = new Runnable() {
        @Override
        public void run() {
            // Puts back the nickname that initViews set.
            mTitleText.setText(mNickName);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Set again because a chat opened on top may have changed the static field.
        mThisUserid = mUserId;
        if (mPayFlag) {
            // Back from the VIP page: the intercepts go away once the user became VIP.
            mPayFlag = false;
            // If he is still not VIP the cards stay, and since the flag is already cleared, only
            // the next VIP page visit sets it again.
            if (UserUtil.isVip()) {
                // Clearing both layouts also removes the head card, which is added back just below
                // if it was still showing.
                mInterceptLayout.removeAllViews();
                mTopLayout.removeAllViews();
                mChatInputView.openInput();
                if (mHeadIntercept != null) {
                    // The head card stays until a portrait is uploaded.
                    mInterceptLayout.addView(mHeadIntercept);
                    mChatInputView.openTransparentIntercept();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_IMAGE && resultCode == RESULT_OK && data != null) {
            // Only the first picked image is sent, and only when it has a non-empty path.
            ArrayList<ImageBean> images = data.getParcelableArrayListExtra("ImageBeans");
            if (images != null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0).getPath())) {
                mModel.sendImage(images.get(0).getPath(), mUserId, mNickName, mIcon);
            }
        } else if (requestCode == REQUEST_UPLOAD_HEAD && resultCode == RESULT_OK && mHeadIntercept != null) {
            // The portrait was uploaded from the head card: the chat is unlocked.
            View card = mHeadIntercept.findViewById(R.id.btn_upload);
            // Subtracts the same button height that initViews added, restoring the list's original
            // bottom padding.
            mRecyclerView.setPadding(0, 0, 0, mRecyclerView.getPaddingBottom() - card.getMeasuredHeight());
            mInterceptLayout.removeView(mHeadIntercept);
            mHeadIntercept = null;
            mChatInputView.closeTransparentIntercept();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static field only if it still names this chat, so a chat for another user
        // opened later keeps its mark.
        if (mUserId != null && mUserId.equals(mThisUserid)) {
            mThisUserid = null;
        }
        if (mAudioPlayer != null) {
            // Stops any voice still playing when the chat closes.
            mAudioPlayer.stop();
        }
    }

    /**
     * View type of a message: its configured view style, left for received and right for sent.
     */
    public static int viewTypeOf(MessageBean bean) {
        // Direction picks left or right for most styles; several styles below ignore it.
        boolean self = bean.isSendFromSelf();
        String style = null;
        ConfigMessage_MessageType type = bean.getMessageType();
        if (type != null) {
            style = type.getViewStyle();
        }
        // A null message type or an empty style falls back to the type id. For example, no type
        // with typeId IMAGE, sent by self, becomes MSG_IMAGE and then IMAGE_RIGHT, and any other
        // id becomes MSG_TEXT.
        if (TextUtils.isEmpty(style)) {
            // Without a configured style (an unknown type id has an empty one), the common type ids still show.
            if (ITypeId.IMAGE.equals(bean.getTypeId())) {
                style = ViewStyle.MSG_IMAGE;
            } else if (ITypeId.SYSTEM.equals(bean.getTypeId())) {
                style = ViewStyle.MSG_SYSTEM;
            } else if (ITypeId.FAST_BLIND_DATE_INVITE.equals(bean.getTypeId())) {
                style = ViewStyle.MSG_FAST_BLIND_DATE_INVITE;
            } else {
                style = ViewStyle.MSG_TEXT;
            }
        }
        // Style is never null here, since the fallback above always assigns one, so the String
        // switch cannot throw on null.
        switch (style) {
            case ViewStyle.MSG_IMAGE:
            case ViewStyle.MSG_SIGNAL_IMAGE:
                return self ? ViewType.IMAGE_RIGHT : ViewType.IMAGE_LEFT;
            case ViewStyle.MSG_AUDIO:
            case ViewStyle.MSG_SIGNAL_AUDIO:
                return self ? ViewType.VOICE_RIGHT : ViewType.VOICE_LEFT;
            case ViewStyle.MSG_SYSTEM:
            case ViewStyle.MSG_MATCHGO_OTHER_ANSWER_TIPS:
                return ViewType.SYSTEM;
            case ViewStyle.MSG_LOCATION:
                return ViewType.LOCATION_SHARE;
            case ViewStyle.MSG_FAST_BLIND_DATE_INVITE:
                return ViewType.VIEW_TYPE_FAST_BLIND_DATE_INVITE;
            case ViewStyle.MSG_WOMAN_ONE2ONE_INVITED:
                return ViewType.WOMAN_ONE2ONE_INVITED;
            case ViewStyle.MSG_GIFT:
                // Gift rows always use the right-side holder, whatever their direction.
                return ViewType.GIFT_RIGHT;
            case ViewStyle.MSG_SOURCE_CARD:
                return self ? ViewType.SOURCE_CARD_RIGHT : ViewType.SOURCE_CARD_LEFT;
            case ViewStyle.MSG_FAVOR_GRADE:
                return self ? ViewType.FAVOR_GRADE_RIGHT : ViewType.FAVOR_GRADE_LEFT;
            case ViewStyle.MSG_FAVOR_GRADE_EATH_OTHER:
            case ViewStyle.MSG_FAVOR_GRADE_HIGH_MARKS:
                return ViewType.POKER_LEFT;
            case ViewStyle.MSG_BOY_HEART:
            case ViewStyle.MSG_GIRL_HEART:
                // For both heart styles the direction picks the holder: sent by self gives
                // HEART_GIRL, received gives HEART_BOY.
                return self ? ViewType.HEART_GIRL : ViewType.HEART_BOY;
            case ViewStyle.MSG_DYNAMIC_UPDATE:
                return ViewType.DYNAMIC_SHOW;
            case ViewStyle.MSG_FAST_QA:
                return ViewType.FAST_QA;
            case ViewStyle.MSG_FASTQA_SEND_GIFT:
            case ViewStyle.MSG_FASTQA_SEND_GIFT_TO_GIRL:
                return ViewType.FAST_QA_LIST;
            case ViewStyle.MSG_GIRL_ASK_QA:
                return ViewType.GIRL_ASK_QA;
            case ViewStyle.MSG_OFFCIAL_ACCOUNT_TEXT_PIC:
                return ViewType.OFFCIAL_ACCOUNT_TEXT_PIC;
            case ViewStyle.MSG_INPUTING:
                return ViewType.INPUTING;
            case ViewStyle.MSG_MATCHGO_QUESTION:
            case ViewStyle.MSG_MATCHGO_SYSTEM_QUESTION:
                // Both question styles share one type, whose holder is built apart from the
                // ChatBaseHolder cases in onCreateViewHolder.
                return MATCHGO_QUESTION;
            default:
                return self ? ViewType.TEXT_RIGHT : ViewType.TEXT_LEFT;
        }
    }

    /**
     * Holds a BaseHolder row (the match-go question) in the list.
     */
    private static class MGQuestionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that onBindViewHolder can pass each message to the question holder.
         */
        private final ChatItemBaseMGQuestionHolder holder;

        MGQuestionViewHolder(ChatItemBaseMGQuestionHolder holder) {
            super(holder.getRootView());
            this.holder = holder;
        }
    }

    /**
     * Reads mData directly, so every change to mData must be followed by a notify, as the messages
     * observer does.
     */
    private class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * One listener shared by every holder this adapter creates; each call returns this
         * activity.
         */
        private final GetActivityListener activityListener = new GetActivityListener() {
            @Override
            public FragmentActivity getActivity() {
                return ChatActivity.this;
            }
        };

        @Override
        public int getItemViewType(int position) {
            // The type follows the message, and RecyclerView recycles a holder only among rows of
            // the same type.
            return viewTypeOf(mData.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Checked before the switch because this holder is not a ChatBaseHolder and needs its
            // own ViewHolder wrapper.
            if (viewType == MATCHGO_QUESTION) {
                ChatItemBaseMGQuestionHolder holder = new ChatItemBaseMGQuestionHolder();
                holder.setActivity(ChatActivity.this);
                holder.setUid(mUserId);
                holder.getRootView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new MGQuestionViewHolder(holder);
            }
            ChatBaseHolder holder;
            switch (viewType) {
                case ViewType.IMAGE_LEFT:
                    holder = new ChatItemImageLeftHolder();
                    break;
                case ViewType.IMAGE_RIGHT:
                    holder = new ChatItemImageRightHolder();
                    break;
                case ViewType.TEXT_RIGHT:
                case ViewType.VOICE_RIGHT:
                    // Sent text and voice rows share one holder, which branches on the message's
                    // view type.
                    holder = new ChatItemTextRightHolder(mAudioPlayer);
                    break;
                case ViewType.SYSTEM:
                    holder = new ChatItemSystemHolder();
                    break;
                case ViewType.LOCATION_SHARE:
                    holder = new ChatItemLocationLeftHolder();
                    break;
                case ViewType.VIEW_TYPE_FAST_BLIND_DATE_INVITE:
                    holder = new ChatItemFastBlindDateInviteHolder();
                    break;
                case ViewType.WOMAN_ONE2ONE_INVITED:
                    holder = new ChatItemLocalInviteHolder();
                    break;
                case ViewType.GIFT_RIGHT:
                    holder = new ChatItemGiftRightHolder();
                    break;
                case ViewType.SOURCE_CARD_LEFT:
                    holder = new ChatItemHostReplyLeftHolder();
                    break;
                case ViewType.SOURCE_CARD_RIGHT:
                    holder = new ChatItemHostReplyRightHolder();
                    break;
                case ViewType.FAVOR_GRADE_LEFT:
                    holder = new ChatItemFavorGradeLeftHolder();
                    break;
                case ViewType.FAVOR_GRADE_RIGHT:
                    holder = new ChatItemFavorGradeRightHolder();
                    break;
                case ViewType.POKER_LEFT:
                    holder = new ChatItemFavorGradeHolder();
                    break;
                case ViewType.HEART_BOY:
                    holder = new ChatItemLikeYouLeftHolder();
                    break;
                case ViewType.HEART_GIRL:
                    holder = new ChatItemLikeYouRightHolder();
                    break;
                case ViewType.DYNAMIC_SHOW:
                    holder = new ChatItemDynamicLeftHolder();
                    break;
                case ViewType.FAST_QA:
                    holder = new ChatItemFastQaHolder(mAudioPlayer);
                    break;
                case ViewType.FAST_QA_LIST:
                    holder = new ChatItemFastQaListHolder(mAudioPlayer);
                    break;
                case ViewType.GIRL_ASK_QA:
                    holder = new ChatItemGirlFastQaHolder(mAudioPlayer);
                    break;
                case ViewType.OFFCIAL_ACCOUNT_TEXT_PIC:
                    holder = new ChatItemOffcialPicTextHolder();
                    break;
                case ViewType.INPUTING:
                    holder = new ChatItemInputingLeftHolder();
                    break;
                default:
                    // Covers TEXT_LEFT, VOICE_LEFT and any type without its own case, so received
                    // voice rows are built here.
                    holder = new ChatItemTextLeftHolder(mAudioPlayer);
                    break;
            }
            // Both are given once at creation, since the host activity and the inbox entry stay
            // the same for the whole chat.
            holder.setGetActivityListener(activityListener);
            holder.setMessageInboxBean(mInbox);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            MessageBean bean = mData.get(position);
            if (viewHolder instanceof MGQuestionViewHolder) {
                ((MGQuestionViewHolder) viewHolder).holder.setData(bean);
            } else {
                ChatBaseHolder holder = (ChatBaseHolder) viewHolder;
                // Set on every bind before the data, since a recycled holder moves between
                // positions.
                holder.setItemPosition(position);
                holder.setData(bean);
            }
        }

        @Override
        public int getItemCount() {
            // Counts only this chat's filtered messages.
            return mData.size();
        }
    }
}
