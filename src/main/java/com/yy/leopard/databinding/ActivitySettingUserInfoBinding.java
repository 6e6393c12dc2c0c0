/*
 * Binds the user-info settings screen to 62 typed view fields plus a private root LinearLayout.
 * The layout is a navigation bar, a progress block (tips, value, state image, ProgressBar), then a
 * series of editable rows. Each row is a RelativeLayout with its arrow image, value text and
 * sometimes a label, flow layout or RecyclerView. mapBindings walks the inflated tree with the
 * static id table and fills a 63-slot array, and the constructor casts each slot into its field.
 * No variables or observables are bound: invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one dirty bit. The static inflate and bind methods are the entry
 * points, and bind rejects a view that doesn't carry this layout's tag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

public class ActivitySettingUserInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The table is grouped row by row: each rl_setting_* row id is followed by the ids of its
     * child views. For example, rl_setting_height is slot 23, iv_userinfo_height_right is 24 and
     * tv_userinfo_height is 25. Slot 0 is left out because the constructor reads the root from it.
     */
    @Nullable
    private static final android.util.SparseIntArray idToIndex = new android.util.SparseIntArray();
    static {
        idToIndex.put(R.id.navigation_bar, 1);
        idToIndex.put(R.id.tv_progress_tips, 2);
        idToIndex.put(R.id.tv_progress, 3);
        idToIndex.put(R.id.iv_progress_state, 4);
        idToIndex.put(R.id.setting_progress, 5);
        idToIndex.put(R.id.rl_setting_portrait, 6);
        idToIndex.put(R.id.iv_setting_portrait, 7);
        idToIndex.put(R.id.iv_userinfo_portrait, 8);
        idToIndex.put(R.id.tv_userinfo_portrait_status, 9);
        idToIndex.put(R.id.rl_setting_nickname, 10);
        idToIndex.put(R.id.iv_userinfo_nickname_right, 11);
        idToIndex.put(R.id.tv_userinfo_nickname, 12);
        idToIndex.put(R.id.rl_setting_area, 13);
        idToIndex.put(R.id.iv_userinfo_area_right, 14);
        idToIndex.put(R.id.tv_userinfo_area, 15);
        idToIndex.put(R.id.rl_setting_birthday, 16);
        idToIndex.put(R.id.tv_birthday_title, 17);
        idToIndex.put(R.id.iv_userinfo_birthday_right, 18);
        idToIndex.put(R.id.tv_userinfo_birthday, 19);
        idToIndex.put(R.id.rl_setting_constellation, 20);
        idToIndex.put(R.id.iv_userinfo_constellation_right, 21);
        idToIndex.put(R.id.tv_userinfo_constellation, 22);
        idToIndex.put(R.id.rl_setting_height, 23);
        idToIndex.put(R.id.iv_userinfo_height_right, 24);
        idToIndex.put(R.id.tv_userinfo_height, 25);
        idToIndex.put(R.id.rl_setting_weight, 26);
        idToIndex.put(R.id.iv_userinfo_weight_right, 27);
        idToIndex.put(R.id.tv_userinfo_weight, 28);
        idToIndex.put(R.id.rl_setting_wonderful, 29);
        idToIndex.put(R.id.tv_setting_wonderful, 30);
        idToIndex.put(R.id.iv_userinfo_wonderful_right, 31);
        idToIndex.put(R.id.tv_userinfo_wonderful, 32);
        // The wonderful row alone also maps a RecyclerView, at slot 33, which is stored as
        // wonderfulRecycler.
        idToIndex.put(R.id.rv_wonderful, 33);
        idToIndex.put(R.id.rl_setting_sign, 34);
        idToIndex.put(R.id.tv_setting_sign, 35);
        idToIndex.put(R.id.iv_userinfo_sign_right, 36);
        idToIndex.put(R.id.tv_userinfo_sign, 37);
        idToIndex.put(R.id.rl_setting_tag, 38);
        idToIndex.put(R.id.tv_userinfo_tag_left, 39);
        idToIndex.put(R.id.iv_userinfo_tag_right, 40);
        // The tag row's flow layout sits at slot 41. The interest row's, id_flowlayout_interest,
        // sits at slot 52. Both are cast to the same TagFlowLayout class.
        idToIndex.put(R.id.id_flowlayout, 41);
        idToIndex.put(R.id.tv_userinfo_tag, 42);
        idToIndex.put(R.id.rl_setting_career, 43);
        idToIndex.put(R.id.iv_userinfo_career_right, 44);
        idToIndex.put(R.id.tv_userinfo_career, 45);
        idToIndex.put(R.id.rl_setting_earning, 46);
        idToIndex.put(R.id.iv_userinfo_earning_right, 47);
        idToIndex.put(R.id.tv_userinfo_earning, 48);
        idToIndex.put(R.id.rl_setting_interest, 49);
        // tv_userinfo_interest_right is a TextView, not an arrow. The constructor reads it into
        // interestLabel, while the arrow image is iv_userinfo_interest_right at slot 51.
        idToIndex.put(R.id.tv_userinfo_interest_right, 50);
        idToIndex.put(R.id.iv_userinfo_interest_right, 51);
        idToIndex.put(R.id.id_flowlayout_interest, 52);
        idToIndex.put(R.id.tv_userinfo_interest, 53);
        idToIndex.put(R.id.rl_setting_aim, 54);
        idToIndex.put(R.id.tv_userinfo_aim_left, 55);
        idToIndex.put(R.id.iv_userinfo_aim_right, 56);
        idToIndex.put(R.id.tv_userinfo_aim, 57);
        idToIndex.put(R.id.rl_setting_emotional, 58);
        idToIndex.put(R.id.tv_userinfo_emotional_left, 59);
        idToIndex.put(R.id.iv_userinfo_emotional_right, 60);
        idToIndex.put(R.id.tv_userinfo_emotional, 61);
        // rv_except takes the last slot, 62, which is why the constructor asks mapBindings for 63
        // entries.
        idToIndex.put(R.id.rv_except, 62);
    }
    /**
     * Starts at -1 and becomes 1 in the constructor's invalidateAll. hasPendingBindings stays true
     * until the first executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TagFlowLayout tagFlowLayout;
    /**
     * The two flow layouts share a type, so only the slot they come from (41 versus 52) tells them
     * apart. Swapping those indices would silently exchange them.
     */
    @NonNull
    public final TagFlowLayout interestFlowLayout;
    @NonNull
    public final android.widget.ImageView progressStateImage;
    /**
     * Read from slot 7 (iv_setting_portrait). userPortraitImage below comes from slot 8
     * (iv_userinfo_portrait) in the same portrait row.
     */
    @NonNull
    public final android.widget.ImageView portraitSettingImage;
    /**
     * The *RightArrow fields each come from the iv_userinfo_*_right id of their row. For example,
     * aimRightArrow is slot 56 and wonderfulRightArrow is slot 31.
     */
    @NonNull
    public final android.widget.ImageView aimRightArrow;
    @NonNull
    public final android.widget.ImageView areaRightArrow;
    @NonNull
    public final android.widget.ImageView birthdayRightArrow;
    @NonNull
    public final android.widget.ImageView careerRightArrow;
    @NonNull
    public final android.widget.ImageView constellationRightArrow;
    @NonNull
    public final android.widget.ImageView earningRightArrow;
    @NonNull
    public final android.widget.ImageView emotionalRightArrow;
    @NonNull
    public final android.widget.ImageView heightRightArrow;
    @NonNull
    public final android.widget.ImageView interestRightArrow;
    @NonNull
    public final android.widget.ImageView nicknameRightArrow;
    @NonNull
    public final android.widget.ImageView userPortraitImage;
    @NonNull
    public final android.widget.ImageView signRightArrow;
    @NonNull
    public final android.widget.ImageView tagRightArrow;
    @NonNull
    public final android.widget.ImageView weightRightArrow;
    @NonNull
    public final android.widget.ImageView wonderfulRightArrow;
    /**
     * Private, unlike the other fields. Outside code reaches the root LinearLayout through
     * getRoot().
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final NavigationBar navigationBar;
    /**
     * Each *Row field is the RelativeLayout listed just before its child views in idToIndex. For
     * example, areaRow (slot 13) precedes areaRightArrow (14) and areaValue (15).
     */
    @NonNull
    public final RelativeLayout aimRow;
    @NonNull
    public final RelativeLayout areaRow;
    @NonNull
    public final RelativeLayout birthdayRow;
    @NonNull
    public final RelativeLayout careerRow;
    @NonNull
    public final RelativeLayout constellationRow;
    @NonNull
    public final RelativeLayout earningRow;
    @NonNull
    public final RelativeLayout emotionalRow;
    @NonNull
    public final RelativeLayout heightRow;
    @NonNull
    public final RelativeLayout interestRow;
    @NonNull
    public final RelativeLayout nicknameRow;
    @NonNull
    public final RelativeLayout portraitRow;
    @NonNull
    public final RelativeLayout signRow;
    @NonNull
    public final RelativeLayout tagRow;
    @NonNull
    public final RelativeLayout weightRow;
    @NonNull
    public final RelativeLayout wonderfulRow;
    /**
     * exceptRecycler (slot 62) and wonderfulRecycler (slot 33) are RecyclerViews that this class
     * only looks up. Nothing here sets an adapter or layout manager on them.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView exceptRecycler;
    @NonNull
    public final android.support.v7.widget.RecyclerView wonderfulRecycler;
    /**
     * The progress views use slots 2 to 5: progressTipsText 2, progressText 3, progressStateImage
     * 4 and this ProgressBar 5.
     */
    @NonNull
    public final android.widget.ProgressBar settingProgress;
    @NonNull
    public final TextView birthdayTitle;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView progressTipsText;
    @NonNull
    public final TextView signTitle;
    @NonNull
    public final TextView wonderfulTitle;
    /**
     * The *Value fields come from the tv_userinfo_* ids and the *Label fields from the *_left ids.
     * For example, aimValue is slot 57 and aimLabel is slot 55.
     */
    @NonNull
    public final TextView aimValue;
    @NonNull
    public final TextView aimLabel;
    @NonNull
    public final TextView areaValue;
    @NonNull
    public final TextView birthdayValue;
    @NonNull
    public final TextView careerValue;
    @NonNull
    public final TextView constellationValue;
    @NonNull
    public final TextView earningValue;
    @NonNull
    public final TextView emotionalValue;
    @NonNull
    public final TextView emotionalLabel;
    @NonNull
    public final TextView heightValue;
    /**
     * interestValue comes from tv_userinfo_interest (slot 53). interestLabel comes from
     * tv_userinfo_interest_right (slot 50).
     */
    @NonNull
    public final TextView interestValue;
    @NonNull
    public final TextView interestLabel;
    @NonNull
    public final TextView nicknameValue;
    @NonNull
    public final TextView portraitStatusText;
    @NonNull
    public final TextView signValue;
    @NonNull
    public final TextView tagValue;
    @NonNull
    public final TextView tagLabel;
    @NonNull
    public final TextView weightValue;
    @NonNull
    public final TextView wonderfulValue;

    public ActivitySettingUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 63 slots span indices 0 to 62. Each assignment below casts its slot to the field's
        // type, so if a view's class changes in the layout, construction fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 63, includedLayouts, idToIndex);
        this.tagFlowLayout = (TagFlowLayout) bindings[41];
        this.interestFlowLayout = (TagFlowLayout) bindings[52];
        this.progressStateImage = (android.widget.ImageView) bindings[4];
        this.portraitSettingImage = (android.widget.ImageView) bindings[7];
        this.aimRightArrow = (android.widget.ImageView) bindings[56];
        this.areaRightArrow = (android.widget.ImageView) bindings[14];
        this.birthdayRightArrow = (android.widget.ImageView) bindings[18];
        this.careerRightArrow = (android.widget.ImageView) bindings[44];
        this.constellationRightArrow = (android.widget.ImageView) bindings[21];
        this.earningRightArrow = (android.widget.ImageView) bindings[47];
        this.emotionalRightArrow = (android.widget.ImageView) bindings[60];
        this.heightRightArrow = (android.widget.ImageView) bindings[24];
        this.interestRightArrow = (android.widget.ImageView) bindings[51];
        this.nicknameRightArrow = (android.widget.ImageView) bindings[11];
        this.userPortraitImage = (android.widget.ImageView) bindings[8];
        this.signRightArrow = (android.widget.ImageView) bindings[36];
        this.tagRightArrow = (android.widget.ImageView) bindings[40];
        this.weightRightArrow = (android.widget.ImageView) bindings[27];
        this.wonderfulRightArrow = (android.widget.ImageView) bindings[31];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag means a later bind on this same view fails the layout-name
        // check.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.aimRow = (RelativeLayout) bindings[54];
        this.areaRow = (RelativeLayout) bindings[13];
        this.birthdayRow = (RelativeLayout) bindings[16];
        this.careerRow = (RelativeLayout) bindings[43];
        this.constellationRow = (RelativeLayout) bindings[20];
        this.earningRow = (RelativeLayout) bindings[46];
        this.emotionalRow = (RelativeLayout) bindings[58];
        this.heightRow = (RelativeLayout) bindings[23];
        this.interestRow = (RelativeLayout) bindings[49];
        this.nicknameRow = (RelativeLayout) bindings[10];
        this.portraitRow = (RelativeLayout) bindings[6];
        this.signRow = (RelativeLayout) bindings[34];
        this.tagRow = (RelativeLayout) bindings[38];
        this.weightRow = (RelativeLayout) bindings[26];
        this.wonderfulRow = (RelativeLayout) bindings[29];
        this.exceptRecycler = (android.support.v7.widget.RecyclerView) bindings[62];
        this.wonderfulRecycler = (android.support.v7.widget.RecyclerView) bindings[33];
        this.settingProgress = (android.widget.ProgressBar) bindings[5];
        this.birthdayTitle = (TextView) bindings[17];
        this.progressText = (TextView) bindings[3];
        this.progressTipsText = (TextView) bindings[2];
        this.signTitle = (TextView) bindings[35];
        this.wonderfulTitle = (TextView) bindings[30];
        this.aimValue = (TextView) bindings[57];
        this.aimLabel = (TextView) bindings[55];
        this.areaValue = (TextView) bindings[15];
        this.birthdayValue = (TextView) bindings[19];
        this.careerValue = (TextView) bindings[45];
        this.constellationValue = (TextView) bindings[22];
        this.earningValue = (TextView) bindings[48];
        this.emotionalValue = (TextView) bindings[61];
        this.emotionalLabel = (TextView) bindings[59];
        this.heightValue = (TextView) bindings[25];
        this.interestValue = (TextView) bindings[53];
        this.interestLabel = (TextView) bindings[50];
        this.nicknameValue = (TextView) bindings[12];
        this.portraitStatusText = (TextView) bindings[9];
        this.signValue = (TextView) bindings[37];
        this.tagValue = (TextView) bindings[42];
        this.tagLabel = (TextView) bindings[39];
        this.weightValue = (TextView) bindings[28];
        this.wonderfulValue = (TextView) bindings[32];
        // setRootTag must run after the fields are set. It links the root back to this binding,
        // and invalidateAll then schedules the first, empty bind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole binding. No other bits exist, because nothing bound
                // can change on its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value. A caller checking the result cannot
        // tell that nothing was bound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, consistent with the 0 observable fields given to the super constructor. No
        // field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared in one locked step, so an invalidateAll from another
        // thread either lands before the read or sets the bit again afterward. The copied value
        // goes unused, because there are no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivitySettingUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a non-null root with attachToRoot false still applies the parent's layout params
        // to the inflated view.
        return DataBindingUtil.<ActivitySettingUserInfoBinding>inflate(inflater, com.yy.leopard.R.layout.activity_setting_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent skips the parent's layout params. bind then checks the root
        // tag before the binding is built.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_setting_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is compared against the view's tag, so a null or foreign tag fails here and
        // its value is shown in the exception message.
        if (!"layout/activity_setting_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingUserInfoBinding(bindingComponent, view);
    }
}
