/*
 * Builds the chat input bar by inflating its layout into itself. It wires a text field, a
 * hold-to-record voice button, an emoticon panel, send/image/gift buttons, cover views that block
 * input, and an assistant panel. Every click goes through one onClick switch to private handlers.
 * These toggle the emoticon, voice or assistant panel, close the other two, hide the soft keyboard
 * and forward to host-set listeners, each null-checked before use. The host drives the covers
 * through the open/close methods, the match group through setMgStatus, and supplies the
 * typing-status bean and uid used for typing reports and analytics.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.socketio.bean.InputStatusBean;
import com.yy.leopard.socketio.utils.InputtingManager;
import com.yy.leopard.widget.CircleWaveView;
import com.yy.util.util.SoftKeyBroadManager;

import java.util.HashMap;

public class ChatInputView extends FrameLayout implements View.OnClickListener {
    private EditText etInput;
    private ChatRecordButtonV2 voiceInput;
    private View voiceLayout;
    private View send;
    private ImageView meme;
    private ImageView voice;
    private View addPic;
    private ImageView addGift;
    private Emoticon emoticon;
    /**
     * Host callbacks below are null until their setters run; every use checks for null, so an
     * unset listener just skips that forwarding.
     */
    private SendMsgListener sendMsgListener;
    private RecordListener recordListener;
    private AddListener addListener;
    /**
     * Created lazily on the first emoticon insert or delete and reused afterwards.
     */
    private SmileyParser parser;
    private InterceptListener interceptListener;
    private View payIntercept;
    private TextView tvIntercept;
    private View transparentIntercept;

    private View ivAssistantMore;
    private View ivMg;
    private View assistantLayout;

    private CircleWaveView cwv;
    private TextView tvVoice;

    private View ivAssistantChat;
    /**
     * mGMgView's visibility also decides which edge of the assistant panel the chat button is
     * anchored to in showAssistantMore.
     */
    private Group mGMgView, mGMgCover;
    private View ivInfinite;
    private TextView tvMgNotify;
    /**
     * While null, text edits are not reported through InputtingManager.
     */
    private InputStatusBean inputStatusBean;
    /**
     * Passed to the analytics calls; null until setUid is called.
     */
    private String mUid;
    private AssistantListener mAssistantListener;

    public ChatInputView(@NonNull Context context) {
        this(context, null);
    }

    public ChatInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching, then added with explicit params so the bar fills the width
        // and wraps its height whatever the layout root declares.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_input_view, this, false);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Views must be looked up before initEvent, which registers listeners on them.
        initView(view);
        initEvent();
    }

    private void initView(View view) {
        etInput = view.findViewById(R.id.et_input);
        voiceInput = view.findViewById(R.id.voice_input);
        voiceLayout = view.findViewById(R.id.voice_layout);

        send = view.findViewById(R.id.send);

        meme = view.findViewById(R.id.meme);

        voice = view.findViewById(R.id.voice);

        addPic = view.findViewById(R.id.add_pic);
        addGift = view.findViewById(R.id.add_gift);

        payIntercept = view.findViewById(R.id.pay_intercept);
        tvIntercept = view.findViewById(R.id.tv_intercept);
        emoticon = view.findViewById(R.id.emoticon);
        transparentIntercept = view.findViewById(R.id.tv_transparent);
        cwv = view.findViewById(R.id.cwv);
        tvVoice = view.findViewById(R.id.tv_voice);

        ivAssistantMore = view.findViewById(R.id.iv_assistant_more);
        assistantLayout = view.findViewById(R.id.cl_assistant_more);
        ivMg = view.findViewById(R.id.iv_mg);
        ivAssistantChat = view.findViewById(R.id.iv_assistant_chat);
        mGMgView = view.findViewById(R.id.g_mg);
        mGMgCover = view.findViewById(R.id.g_mg_cover);
        ivInfinite = view.findViewById(R.id.iv_infinite);
        tvMgNotify = view.findViewById(R.id.tv_mg_notify);

        // Users for whom UserUtil.isMan() is false get a different hint from the layout default.
        if (!UserUtil.isMan()) {
            etInput.setHint("发语音可以获得更多礼物哦");
        }
    }

    private void initEvent() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs for every change, including setText("") after sending, setContent and
                // emoticon deletion. The send image reflects empty versus non-empty, and a typing
                // notice goes out whenever a status bean is set.
                if (TextUtils.isEmpty(editable.toString())) {
                    send.setBackgroundResource(R.mipmap.icon_chat_bottom_send_dis);
                } else {
                    send.setBackgroundResource(R.mipmap.icon_chat_bottom_send);
                }
                if (inputStatusBean != null) {
                    InputtingManager.sendInputting(inputStatusBean);
                }
            }
        });
        etInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
        voiceInput.setRecordEventListener(new ChatRecordButtonV2.RecordEventListener() {
            @Override
            public void onFinishedRecord(String audioPath, int recordTime) {
                if (recordListener != null) {
                    recordListener.onComplete(audioPath, recordTime);
                }
                tvVoice.setTextColor(Color.parseColor("#8B909B"));
                tvVoice.setText("按住，2s以上");
                cwv.stopWave();
            }

            @Override
            public void onStartRecord() {
                tvVoice.setTextColor(Color.parseColor("#8B909B"));
                tvVoice.setText("滑出按钮取消0s");
                cwv.startWave();
            }

            @Override
            public void onRecording(int playTime, int needCancel) {
                // needCancel 1 means the finger has slid off the button, so the label turns red; 0
                // restores the grey counting label; any other value leaves the label as it was.
                if (needCancel == 1) {
                    tvVoice.setTextColor(Color.parseColor("#ff0000"));
                    tvVoice.setText("松手取消发送" + playTime + "s");
                } else if (needCancel == 0) {
                    tvVoice.setTextColor(Color.parseColor("#8B909B"));
                    tvVoice.setText("滑出按钮取消" + playTime + "s");
                }
            }
        });
        voiceInput.setOnCancelListener(new ChatRecordButtonV2.OnRecordCancelListener() {
            @Override
            public void onCancelRecord(int playTime) {
                tvVoice.setTextColor(Color.parseColor("#8B909B"));
                tvVoice.setText("按住，2s以上");
                cwv.stopWave();
            }
        });
        emoticon.setEmoticonListener(new Emoticon.EmoticonListener() {
            @Override
            public void emoticonCallBack(HashMap<String, Object> mapEmoticon) {
                // Lazy creation here and in deleteEmoticon makes whichever callback runs first
                // build the parser.
                if (null == parser) {
                    parser = SmileyParser.getInstance(getContext());
                }

                // A space separates a new emoticon from existing text, e.g. "hi" becomes "hi "
                // followed by the emoticon text.
                if (!TextUtils.isEmpty(etInput.getText().toString())) {
                    etInput.append(" ");
                }

                // The emoticon text is read from the map under "emo_name" and turned into spans
                // before appending.
                etInput.append(parser.addSmileySpans((CharSequence) mapEmoticon.get("emo_name")));
                setEtTextFocus();
            }

            @Override
            public void deleteEmoticon() {
                if (null == parser) {
                    parser = SmileyParser.getInstance(getContext());
                }
                // Trimming first also drops trailing spaces, such as the one inserted before each
                // emoticon, before anything is removed.
                String text = etInput.getText().toString().trim();
                String desStr = "";

                if (!TextUtils.isEmpty(text) && text.length() > 0) {
                    // Defaults to removing one character; e.g. "abc" becomes "ab" when no emoticon
                    // text matches the end.
                    int desLength = 1;
                    // Iterates mIconIds.length entries of getmSmileyTexts(), so that array must
                    // have at least that many entries; the first entry the text ends with decides
                    // how many characters go.
                    for (int i = 0, length = SmileyParser.mIconIds.length; i < length; i++) {
                        if (text.endsWith(parser.getmSmileyTexts()[i])) {
                            desLength = parser.getmSmileyTexts()[i].length();
                            break;
                        }
                    }
                    desStr = text.substring(0, text.length() - desLength);
                    // The remainder is re-parsed so any emoticons left in it keep their spans.
                    etInput.setText(parser.addSmileySpans(desStr));
                } else {
                    // Nothing to delete, so focus and cursor are left unchanged.
                    return;
                }
                setEtTextFocus();
            }
        });

        send.setOnClickListener(this);
        meme.setOnClickListener(this);
        voice.setOnClickListener(this);
        addPic.setOnClickListener(this);
        addGift.setOnClickListener(this);

        payIntercept.setOnClickListener(this);
        tvIntercept.setOnClickListener(this);
        etInput.setOnClickListener(this);
        transparentIntercept.setOnClickListener(this);
        ivAssistantMore.setOnClickListener(this);
        ivMg.setOnClickListener(this);
        ivAssistantChat.setOnClickListener(this);
    }

    /**
     * 设置焦点
     */
    public void setEtTextFocus() {
        // Puts the cursor after the last character so later appends and deletes act at the end;
        // focus is requested only when the text is null.
        if (null != etInput.getText()) {
            etInput.setSelection(etInput.getText().toString().length());
        } else {
            etInput.requestFocus();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; unknown ids do nothing.
        switch (view.getId()) {
            case R.id.send:
                sendMsg();
                break;
            case R.id.add_pic:
                toAddImage();
                break;
            case R.id.add_gift:
                toSendGift();
                break;
            case R.id.meme:
                showMeme();
                break;
            case R.id.voice:
                showVoice();
                break;
            case R.id.pay_intercept:
                if (interceptListener != null){
                    interceptListener.payIntercept();
                }
                // Tracked even when no intercept listener is set.
                UmsAgentApiManager.trackPayInterceptClick();
                break;
            case R.id.et_input:
                // Analytics only; 2 is sent for VIP users and 1 otherwise.
                UmsAgentApiManager.trackInputClick(UserUtil.isVip() ?2:1,mUid);
                break;

            case R.id.tv_transparent:
                if (interceptListener != null) {
                    interceptListener.transparentIntercept();
                }
                break;
            case R.id.iv_assistant_more:
                assistantMore();
                break;
            case R.id.iv_mg:
                if (mAssistantListener != null) {
                    mAssistantListener.onClickMatchGirl();
                }
                break;
            case R.id.iv_assistant_chat:
                if (mAssistantListener != null) {
                    mAssistantListener.onClickAssistantChat();
                }
                break;

        }
    }

    /**
     * Users for whom isMan() is true toggle the assistant panel. Others skip the panel and close
     * all panels, open the assistant chat callback and hide the keyboard.
     */
    private void assistantMore() {
        UmsAgentApiManager.trackAssistantMoreClick(mUid);
        if (UserUtil.isMan()) {
            showAssistantMore();
        } else {
            hideAllExtra();
            if (mAssistantListener != null) {
                mAssistantListener.onClickAssistantChat();
            }
            SoftKeyBroadManager.hideKeyboard(getContext(),etInput);
        }
    }

    private void showAssistantMore() {

        // Toggles the panel; the chat button is repositioned only when opening.
        if (assistantLayout.getVisibility() == VISIBLE) {
            assistantLayout.setVisibility(GONE);
        } else {
            ViewGroup.LayoutParams params1 = ivAssistantChat.getLayoutParams();
            if (params1 instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) params1;
                // With the match group shown the chat button pins to the panel's right edge,
                // otherwise to its left. The opposite constraint is unset so both edges are never
                // set together, which ConstraintLayout would treat as centering.
                if (mGMgView.getVisibility() == VISIBLE) {
                    params.rightToRight = R.id.cl_assistant_more;
                    params.leftToLeft = ConstraintSet.UNSET;
                } else {
                    params.leftToLeft = R.id.cl_assistant_more;
                    params.rightToRight = ConstraintSet.UNSET;
                }
                // Reassigning the params applies the changed constraints to the layout.
                ivAssistantChat.setLayoutParams(params);
            }
            assistantLayout.setVisibility(VISIBLE);
        }
        // The other panels and the keyboard close whether this call opened or closed the assistant
        // panel.
        hideMeme();
        hideVoice();
        SoftKeyBroadManager.hideKeyboard(getContext(),etInput);
    }

    private void toSendGift() {
        hideAllExtra();
        if (addListener != null) {
            addListener.toSendGift();
        }
    }

    private void sendMsg() {
        String content = etInput.getText().toString();
        // The text is not trimmed, so whitespace-only input passes this check and is sent.
        if (TextUtils.isEmpty(content)) {
            ToolsUtil.showToast("内容不能为空");
        } else {
            // Tracked before the listener check, so a click is counted even with no listener.
            UmsAgentApiManager.trackSendMsgClick(UserUtil.isVip() ?2:1,mUid);
            if (sendMsgListener != null) {
                sendMsgListener.onSendMsg(content);
                // The field is cleared only after a listener took the text; with no listener the
                // text stays.
                etInput.setText("");
            }
        }
    }

    /**
     * Toggles the emoticon panel and swaps the icon between normal and pressed. The keyboard,
     * voice and assistant panels close either way.
     */
    private void showMeme() {
        if (emoticon.getVisibility() == VISIBLE) {
            emoticon.setVisibility(GONE);
            meme.setImageResource(R.mipmap.icon_chat_meme);
        } else {
            emoticon.setVisibility(VISIBLE);
            meme.setImageResource(R.mipmap.icon_chat_meme_pressed);
        }
        SoftKeyBroadManager.hideKeyboard(getContext(),etInput);
        hideVoice();
        hideAssistant();
    }

    /**
     * Unlike showVoice, this close does not call recordListener.onClickVoice(false).
     */
    private void hideVoice() {
        if (voiceLayout.getVisibility() == VISIBLE) {
            voiceLayout.setVisibility(GONE);
            voice.setImageResource(R.mipmap.icon_chat_voice);
        }
    }

    /**
     * Toggles the voice panel and tells recordListener the new state: true when opened, false when
     * closed.
     */
    private void showVoice() {
        if (voiceLayout.getVisibility() == VISIBLE) {
            voiceLayout.setVisibility(GONE);
            voice.setImageResource(R.mipmap.icon_chat_voice);
            if (recordListener != null) {
                recordListener.onClickVoice(false);
            }
        } else {
            voice.setImageResource(R.mipmap.icon_chat_voice_pressed);
            voiceLayout.setVisibility(VISIBLE);
            if (recordListener != null) {
                recordListener.onClickVoice(true);
            }
        }
        SoftKeyBroadManager.hideKeyboard(getContext(),etInput);
        hideMeme();
        hideAssistant();
    }

    private void hideMeme() {
        if (emoticon.getVisibility() == VISIBLE) {
            emoticon.setVisibility(GONE);
            meme.setImageResource(R.mipmap.icon_chat_meme);
        }
    }

    private void toAddImage() {
        hideAllExtra();
        if (addListener != null) {
            addListener.toAddImage();
        }
    }

    /**
     * Closes emoticon, voice and assistant panels; each close is a no-op when that panel is
     * already hidden.
     */
    public void hideAllExtra() {
        hideMeme();
        hideVoice();
        hideAssistant();
    }

    private void hideAssistant() {
        if (assistantLayout.getVisibility() == VISIBLE) {
            assistantLayout.setVisibility(GONE);
        }
    }

    /**
     * Forwards to addListener only when one is set.
     */
    private void toAddVideo() {
        if (addListener != null) {
            addListener.toAddVideo();
        }
    }

    /**
     * Shows the notice each time, replacing any earlier text.
     */
    public void setMgNotifyText(String text) {
        tvMgNotify.setVisibility(VISIBLE);
        tvMgNotify.setText(text);
    }

    public void hideMgNotify() {
        if (tvMgNotify.getVisibility() == View.VISIBLE) tvMgNotify.setVisibility(GONE);
    }

    /**
     * openInput first clears all three covers, so only the pay cover is visible afterwards.
     */
    public void openPayIntercept() {
        openInput();
        if (payIntercept.getVisibility() != View.VISIBLE) {
            payIntercept.setVisibility(VISIBLE);
        }
    }

    /**
     * Removes every cover so the input is usable again; the open methods call it first so at most
     * one cover is visible.
     */
    public void openInput() {
        closePayIntercept();
        closeTvIntercept();
        closeTransparentIntercept();
    }

    public void closePayIntercept() {
        if (payIntercept.getVisibility() == View.VISIBLE) {
            payIntercept.setVisibility(View.GONE);
        }
    }

    public void closeTvIntercept() {
        if (tvIntercept.getVisibility() == View.VISIBLE) {
            tvIntercept.setVisibility(View.GONE);
        }
    }

    public void closeTransparentIntercept() {
        if (transparentIntercept.getVisibility() == View.VISIBLE) {
            transparentIntercept.setVisibility(View.GONE);
        }
    }

    public void openTransparentIntercept() {
        openInput();
        if (transparentIntercept.getVisibility() != View.VISIBLE) {
            transparentIntercept.setVisibility(View.VISIBLE);
        }
    }

    /**
     * openInput has just hidden this cover when it was VISIBLE, so the check passes and the text
     * is updated on each call.
     */
    public void openTvIntercept(String text) {
        openInput();
        if (tvIntercept.getVisibility() != View.VISIBLE) {
            tvIntercept.setVisibility(View.VISIBLE);
            tvIntercept.setText(text);
        }
    }

    public void showKeyBoard(boolean show) {
        if (show) {
            SoftKeyBroadManager.showKeyboard(getContext(), etInput);
        } else {
            SoftKeyBroadManager.hideKeyboard(getContext(), etInput);
        }
    }

    public void setSendMsgListener(SendMsgListener sendMsgListener) {
        this.sendMsgListener = sendMsgListener;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    public void setInterceptListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    /**
     * Replaces the field text, which triggers afterTextChanged and so the send image and typing
     * notice.
     */
    public void setContent(String avater) {
        etInput.setText(avater);
    }

    public InputStatusBean getInputStatusBean() {
        return inputStatusBean;
    }

    public void setInputStatusBean(InputStatusBean inputStatusBean) {
        this.inputStatusBean = inputStatusBean;
    }

    /**
     * onComplete gets the recorded file path and duration; onClickVoice gets true when the voice
     * panel opens and false when it closes.
     */
    public interface RecordListener {
        void onComplete(String audioPath, long recordTime);

        void onClickVoice(boolean showing);
    }

    public interface AddListener {
        void toAddVideo();

        void toAddImage();

        void toSendGift();
    }

    public interface InterceptListener {
        void payIntercept();

        void transparentIntercept();
    }

    public interface SendMsgListener {
        void onSendMsg(String content);
    }

    public void setAssistantListener(AssistantListener mAssistantListener) {
        this.mAssistantListener = mAssistantListener;
    }

    /**
     * Both callbacks come from the assistant panel's buttons; onClickAssistantChat also runs
     * directly from assistantMore for users who never see the panel.
     */
    public interface AssistantListener {
        void onClickMatchGirl();

        void onClickAssistantChat();
    }


    /**
     * Status 0 hides the whole match group and its cover. 1 shows the cover and hides the infinite
     * icon. 2 and 4 hide both. 3 shows the infinite icon without the cover. Other values change
     * nothing, and no status makes mGMgView visible again after 0.
     */
    public void setMgStatus(int status) {
        switch (status) {
            case 1:
                ivInfinite.setVisibility(GONE);
                mGMgCover.setVisibility(VISIBLE);
                break;
            case 0://关闭视图
                mGMgView.setVisibility(GONE);
                mGMgCover.setVisibility(GONE);
                break;
            case 2:
            case 4:
                ivInfinite.setVisibility(GONE);
                mGMgCover.setVisibility(GONE);
                break;
            case 3:
                ivInfinite.setVisibility(VISIBLE);
                mGMgCover.setVisibility(GONE);
                break;
        }
    }

    /**
     * Stored only for the analytics calls in onClick, assistantMore and sendMsg.
     */
    public void setUid(String uid) {
        mUid = uid;
    }
}
