/*
 * Edits the user's nickname. The current name is trimmed to 14 units, where a Chinese character
 * counts 2 and a letter or digit counts 1. Each edit is stripped to letters, digits and Chinese
 * characters and cut back to 14 units, while updateType records whether save is allowed. Saving
 * with updateType 2 and at least 2 units posts the name to "/setting/updateNickname". On status 0
 * the name is synced locally and returned under "nickname" with result code 2. The static helpers
 * stringFilter, getContentWordCount and getContentWord share this unit rule.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.databinding.ActivitySettingNicknameBinding;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.util.util.EditTextUtils;
import com.yy.util.util.SoftKeyBroadManager;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SettingNicknameActivity extends BaseActivity<ActivitySettingNicknameBinding> implements View.OnClickListener {
    /**
     * Holds the truncated starting name, not the raw extra; the watcher compares edits against it
     * to decide whether anything changed.
     */
    private String nickNamePsss; //记录修改前的昵称

    private int updateType;// 0 昵称没有改变 1-昵称为空 2-昵称改变，点亮保存按钮
    /**
     * The last text that passed both the character filter and the 14-unit limit; this is what save
     * sends.
     */
    private String submitMessage;

    public static void openActivityForResult(Activity activity, int requestCode, String nickName) {
        Intent intent = new Intent(activity, SettingNicknameActivity.class);
        intent.putExtra("nickName", nickName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard is requested for the nickname field 300 ms after creation rather than
        // immediately.
        UIUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                SoftKeyBroadManager.showKeyboard(SettingNicknameActivity.this, mBinding.etNickname);
            }
        }, 300L);
    }

    @Override
    public void initViews() {
        updateType = 0;

        // Example: a name of 8 Chinese characters is 16 units, so only the first 7 (14 units) are
        // kept as the baseline.
        nickNamePsss = getContentWord(getIntent().getStringExtra("nickName"), 14);
        mBinding.etNickname.setText(nickNamePsss);
        // getContentWord returns "" for empty input, so the cursor goes to the end, or to 0 when
        // there is no name.
        mBinding.etNickname.setSelection(nickNamePsss != null ? nickNamePsss.length() : 0);
        mBinding.etNickname.setFilters(new InputFilter[]{EditTextUtils.inputFilter});
    }


    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.tv_save, R.id.iv_del);

        mBinding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Classifies the raw text before filtering: empty gives 1, equal to the baseline
                // gives 0, anything else gives 2 and lights up the save text.
                if (s.length() == 0 || s.toString().equals(nickNamePsss)) {
                    mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_C2C4CB));
                    if (s.length() == 0) {
                        updateType = 1;
                    } else if (s.toString().equals(nickNamePsss)) {
                        updateType = 0;
                    }
                } else {
                    mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_6638C2));
                    updateType = 2;
                }

                String inputString = s.toString();
                String rule = stringFilter(s.toString());
                // setText re-enters this watcher with the filtered text, which then passes the
                // check, so updateType and submitMessage are recomputed on that second pass.
                if (!inputString.equals(rule)) {
                    mBinding.etNickname.setText(rule);
                    Toast.makeText(SettingNicknameActivity.this, "昵称只允许输入汉字，字母和数字哦~", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("TAG", "字符数量：" + getContentWordCount(rule));
                    // Example: 8 Chinese characters count 16 units, which is over 14, so the text
                    // is cut to 7 characters; the setText re-entry then sees 14 units and stores
                    // it in submitMessage.
                    if (getContentWordCount(rule) > 14) {
                        ToolsUtil.showToast("超过限定长度哦~");
                        rule = getContentWord(rule, 14);
                        mBinding.etNickname.setText(rule);
                    } else {
                        submitMessage = rule;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every change, including the programmatic
                // setText calls above.
                mBinding.etNickname.setSelection(mBinding.etNickname.getText().toString().length());
                Log.e("TAG", "afterTextChanged");
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.tv_save:
                submitNickname();
                break;
            case R.id.iv_del:
                mBinding.etNickname.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 提交昵称
     */
    private void submitNickname() {
        if (updateType == 0) {
            ToolsUtil.showToast("昵称没有修改");
        } else if (updateType == 1) {
            ToolsUtil.showToast("请填写昵称");
        } else if (updateType == 2) {

            // A minimum of 2 units means one Chinese character (2) is accepted but a single letter
            // or digit (1) is not.
            if (getContentWordCount(submitMessage) < 2) {
                ToolsUtil.showToast("输入长度不够~");
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("nickname", submitMessage);
                HttpApiManger.getInstance().requestWithParams("/setting/updateNickname", params, new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse data) {
                        if (data.getStatus() == 0) {


                            // Only the nickname is set on a fresh User before it is passed to
                            // UserUtil.syncUser.
                            User user = new User();
                            user.setNickName(submitMessage);
                            UserUtil.syncUser(user);

                            Bundle bundle = new Bundle();
                            bundle.putString("nickname", submitMessage);
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            setResult(2, intent);
                            finish();
                        } else {
                            ToolsUtil.showToast(TextUtils.isEmpty(data.getToastMsg()) ? "修改失败" : data.getToastMsg());
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        ToolsUtil.showToast(errorMsg);
                    }
                });
            }
        }
    }


    /**
     * 过滤特殊字符
     *
     * @param str
     * @return
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Matches any character that is not an ASCII letter, a digit or in the range 4E00–9FA5;
        // every match is removed, so spaces and punctuation disappear too.
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String filter = m.replaceAll("").trim();
        return filter;


    }

    /**
     * 超过不截位 ，计算字符数量，英文和数字占一个字符，中文占两个字符
     *
     * @param content
     * @return
     */
    public static int getContentWordCount(String content) {
        // Whitespace is removed first. Digits and letters count 1, Chinese characters count 2 and
        // any other character counts 0; for example, "ab中" gives 1+1+2=4.
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        int apatCount = 0;
        try {
            content = content.replaceAll("\\s", "");

            int count = 0;
            int pat = 0;
            String temp = null;
            for (int i = 0; i < content.length(); i++) {
                char charAt = content.charAt(i);
                if (charAt >= '0' && charAt <= '9') {
                    count++;
                } else if (charAt >= 'a' && charAt <= 'z' || charAt >= 'A' && charAt <= 'Z') {
                    //输入英文
                    pat++;
                } else {
                    temp = Character.toString(charAt);
                    if (temp.matches("[\\u4E00-\\u9FA5]+")) {//Unicode中中文汉字范围  4E00 - 9FA5
                        //输入中文
                        apatCount = apatCount + 2;
                    }
                }
            }
            apatCount = apatCount + count + pat;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return 0;
        }
        return apatCount;
    }

    /**
     * 根据需要的内容长度截取字串
     *
     * @param content   原字串
     * @param maxLength 最大长度
     * @return
     */
    public static String getContentWord(String content, int maxLength) {
        // Adds characters until the next one would push the running count past maxLength, then
        // stops; unlike getContentWordCount, characters outside the three groups count 1 here.
        // Example with maxLength 14: "abcdefghijklm中" keeps the 13 letters, because 中 would bring
        // the count to 15.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Whitespace is dropped before counting, so the result never contains any.
        content = content.replaceAll("\\s", "");
        int count = 0;
        String temp = null;
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            char charAt = content.charAt(i);
            if (charAt >= '0' && charAt <= '9') {//输入数字
                count += 1;
                if (count > maxLength) break;
                buffer.append(charAt);
            } else if (charAt >= 'a' && charAt <= 'z' || charAt >= 'A' && charAt <= 'Z') {//输入英文
                count += 1;
                if (count > maxLength) break;
                buffer.append(charAt);
            } else {
                temp = Character.toString(charAt);
                if (temp.matches("[\\u4E00-\\u9FA5]+")) {//Unicode中中文汉字范围  4E00 - 9FA5
                    count = count + 2;
                    if (count > maxLength) break;
                    buffer.append(charAt);
                } else {// 其他字符
                    count += 1;
                    if (count > maxLength) break;
                    buffer.append(charAt);
                }
            }
        }
        return buffer.toString();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_nickname;
    }

}
