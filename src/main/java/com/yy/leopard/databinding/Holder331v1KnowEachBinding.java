/*
 * Gives typed access to the views of the holder_33_1v1_know_each layout: a ConstraintLayout root
 * with image, text, space, group and list views, plus one included rich-media layout that has its
 * own binding. The constructor maps the tree into a 25-slot array in which slot 1 holds the
 * included binding rather than a view, and it registers that binding as a child. Dirty state is
 * kept in two bits: 0x2 for a full invalidation and 0x1 for a change reported by the included
 * binding. invalidateAll, hasPendingBindings and executeBindings each pass through to the child,
 * so the pair is refreshed and queried as one unit.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.yy.leopard.R;

public class Holder331v1KnowEachBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The 25 matches the bindings array size; setIncludes says the view at slot 0 contains one
        // include tagged layout_33_1v1_rich_media, whose binding goes into slot 1 and is built
        // from that layout resource.
        includes = new IncludedLayouts(25);
        includes.setIncludes(
                0,
                new String[]{"layout_33_1v1_rich_media",},
                new int[]{1},
                new int[]{R.layout.layout_33_1v1_rich_media});
        viewsWithIds = new SparseIntArray();
        // Plain views take slots 2 to 24, after the root at 0 and the include at 1.
        viewsWithIds.put(R.id.rcr_bg, 2);
        viewsWithIds.put(R.id.rcr_bg_girl, 3);
        viewsWithIds.put(R.id.rcr_bg_girl_anim, 4);
        viewsWithIds.put(R.id.tv_know_title, 5);
        viewsWithIds.put(R.id.iv_lock_top, 6);
        viewsWithIds.put(R.id.space_bg, 7);
        viewsWithIds.put(R.id.iv_know_head, 8);
        viewsWithIds.put(R.id.tv_know_girl_name, 9);
        viewsWithIds.put(R.id.tv_know_girl_sex_age, 10);
        viewsWithIds.put(R.id.g_user_info, 11);
        viewsWithIds.put(R.id.tv_know_uploading, 12);
        viewsWithIds.put(R.id.space_bg_boy, 13);
        viewsWithIds.put(R.id.iv_know_boy_head, 14);
        viewsWithIds.put(R.id.tv_know_boy_title, 15);
        viewsWithIds.put(R.id.group_boy_first, 16);
        viewsWithIds.put(R.id.rv_know_boy_tag, 17);
        viewsWithIds.put(R.id.iv_know_boy_head_select, 18);
        viewsWithIds.put(R.id.ll_know_boy_tag_select, 19);
        viewsWithIds.put(R.id.tv_konw_boy_tag_select, 20);
        viewsWithIds.put(R.id.group_bog_has_choose, 21);
        viewsWithIds.put(R.id.ll_konw_ready_girl, 22);
        viewsWithIds.put(R.id.ll_konw_ready_boy, 23);
        viewsWithIds.put(R.id.tv_know_1v1_customize, 24);
    }

    /**
     * All bits start set, so the binding is pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final Group gUserInfo;
    @NonNull
    public final Group groupBogHasChoose;
    @NonNull
    public final Group groupBoyFirst;
    @Nullable
    public final Layout331v1RichMediaBinding includedRichMedia;
    @NonNull
    public final ImageView ivKnowBoyHead;
    @NonNull
    public final ImageView ivKnowBoyHeadSelect;
    @NonNull
    public final ImageView ivKnowHead;
    @NonNull
    public final ImageView ivLockTop;
    @NonNull
    public final LinearLayout llKnowBoyTagSelect;
    @NonNull
    public final LinearLayout llKonwReadyBoy;
    @NonNull
    public final LinearLayout llKonwReadyGirl;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView rcrBg;
    @NonNull
    public final ImageView rcrBgGirl;
    @NonNull
    public final ImageView rcrBgGirlAnim;
    @NonNull
    public final RecyclerView rvKnowBoyTag;
    @NonNull
    public final Space spaceBg;
    @NonNull
    public final Space spaceBgBoy;
    @NonNull
    public final TextView tvKnow1v1Customize;
    @NonNull
    public final TextView tvKnowBoyTitle;
    @NonNull
    public final TextView tvKnowGirlName;
    @NonNull
    public final TextView tvKnowGirlSexAge;
    @NonNull
    public final TextView tvKnowTitle;
    @NonNull
    public final TextView tvKnowUploading;
    @NonNull
    public final TextView tvKonwBoyTagSelect;

    public Holder331v1KnowEachBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field; onFieldChange treats local id 0 as the included
        // binding.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 25, includes, viewsWithIds);
        this.gUserInfo = (Group) bindings[11];
        this.groupBogHasChoose = (Group) bindings[21];
        this.groupBoyFirst = (Group) bindings[16];
        // Slot 1 holds the binding object that mapBindings created for the include, not a view,
        // which is why it is cast to Layout331v1RichMediaBinding.
        this.includedRichMedia = (Layout331v1RichMediaBinding) bindings[1];
        // Registering the child ties it to this binding, so a rebind the child requests is routed
        // through this one.
        setContainedBinding(this.includedRichMedia);

        this.ivKnowBoyHead = (ImageView) bindings[14];
        this.ivKnowBoyHeadSelect = (ImageView) bindings[18];
        this.ivKnowHead = (ImageView) bindings[8];
        this.ivLockTop = (ImageView) bindings[6];
        this.llKnowBoyTagSelect = (LinearLayout) bindings[19];
        this.llKonwReadyBoy = (LinearLayout) bindings[23];
        this.llKonwReadyGirl = (LinearLayout) bindings[22];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's marker tag; bind rejects this view afterwards.
        this.mboundView0.setTag(null);
        this.rcrBg = (ImageView) bindings[2];
        this.rcrBgGirl = (ImageView) bindings[3];
        this.rcrBgGirlAnim = (ImageView) bindings[4];
        this.rvKnowBoyTag = (RecyclerView) bindings[17];
        this.spaceBg = (Space) bindings[7];
        this.spaceBgBoy = (Space) bindings[13];
        this.tvKnow1v1Customize = (TextView) bindings[24];
        this.tvKnowBoyTitle = (TextView) bindings[15];
        this.tvKnowGirlName = (TextView) bindings[9];
        this.tvKnowGirlSexAge = (TextView) bindings[10];
        this.tvKnowTitle = (TextView) bindings[5];
        this.tvKnowUploading = (TextView) bindings[12];
        this.tvKonwBoyTagSelect = (TextView) bindings[20];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit with the full-invalidation bit alone.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh covers the included views as well as
        // this layout's.
        includedRichMedia.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report this binding as pending.
        if (includedRichMedia.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRichMediaChanged((Layout331v1RichMediaBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (fieldId 0) marks bit 0x1 and returns true; a notification about
     * one specific field of the child returns false and leaves the flags as they are.
     */
    private boolean onRichMediaChanged(Layout331v1RichMediaBinding includedRichMedia, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's bindings after this binding's flags are cleared; this layout has no
        // expressions of its own, so that is all the pass does.
        executeBindingsOn(includedRichMedia);
    }

    @NonNull
    public static Holder331v1KnowEachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Holder331v1KnowEachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Holder331v1KnowEachBinding>inflate(inflater, R.layout.holder_33_1v1_know_each, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Holder331v1KnowEachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Holder331v1KnowEachBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_33_1v1_know_each, null, false), bindingComponent);
    }

    @NonNull
    public static Holder331v1KnowEachBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Holder331v1KnowEachBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the marker on the root of holder_33_1v1_know_each; any other view
        // throws.
        if (!"layout/holder_33_1v1_know_each_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Holder331v1KnowEachBinding(bindingComponent, view);
    }
}
