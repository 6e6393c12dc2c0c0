/*
 * Presents the privacy consent notice: its text links to the two agreement screens, and its
 * buttons record consent or refuse it. buildContent puts the text together from plain pieces and
 * appendLink pieces, and each link gets both a ClickableSpan and a colour. Agreeing saves
 * USER_DIALOG_PRIVACY as true through ShareUtil and dismisses. Refusing reads the source argument
 * and finishes the activity only for the splash source.
 */
package com.yy.leopard.business.user.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.setting.SettingPrivacyProtocolActivity;
import com.yy.leopard.business.user.activity.RegistProtocolActivity;

/**
 * The privacy notice with links to the user agreement and the privacy policy. Agreeing is stored
 * (USER_DIALOG_PRIVACY) and the notice is not asked again. Argument "source": 0 the splash screen,
 * where refusing closes the app's screen; 1 the portrait upload, where refusing only closes the
 * notice.
 */
public class PrivacyDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final int SOURCE_SPLASH = 0;
    public static final int SOURCE_UPLOAD_PORTRAIT = 1;

    private TextView tvAgree;
    private TextView tvDisagree;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside touches cannot close the notice, so the user has to pick one of
        // the two buttons.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_privacy, container, false);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvAgree = (TextView) view.findViewById(R.id.tv_agree);
        tvDisagree = (TextView) view.findViewById(R.id.tv_disagree);
        tvContent.setText(buildContent());
        // Without this movement method the ClickableSpans would be drawn but their onClick would
        // never be called.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree.setOnClickListener(this);
        tvDisagree.setOnClickListener(this);
        return view;
    }

    private CharSequence buildContent() {
        SpannableStringBuilder builder = new SpannableStringBuilder("请你务必审慎阅读、充分理解");
        appendLink(builder, "《用户协议》", new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement screen from the host activity and leaves the notice open
                // underneath.
                RegistProtocolActivity.openActivity(getActivity());
            }
        });
        builder.append("和");
        appendLink(builder, "《隐私政策》", new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SettingPrivacyProtocolActivity.openActivity(getActivity());
            }
        });
        builder.append("各条款。我们会依据条款收集、使用你的信息，用于提供交友服务。点击“同意”即表示你已阅读并同意上述条款。");
        return builder;
    }

    private void appendLink(SpannableStringBuilder builder, String text, ClickableSpan span) {
        // start is taken before appending, so both spans cover exactly the appended text. For
        // example, after the 13-character opening, 《用户协议》 spans 13 to 19.
        int start = builder.length();
        builder.append(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the link, such as 和, out of the
        // link's span and colour.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new android.text.style.ForegroundColorSpan(Color.parseColor("#6638C2")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        if (v == tvAgree) {
            ShareUtil.saveUserBoolean("USER_DIALOG_PRIVACY", true);
            dismiss();
        } else if (v == tvDisagree) {
            // A missing bundle and a missing key both count as the splash source.
            int source = getArguments() == null ? SOURCE_SPLASH : getArguments().getInt("source", SOURCE_SPLASH);
            dismiss();
            // At the upload source, refusing only closes the notice. At the splash source, the
            // host activity is also finished if the dialog still has one.
            if (source == SOURCE_SPLASH && getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
