/*
 * Gives typed access to the views of the holder_33_1v1_send_gift layout: a ConstraintLayout root
 * with images, texts, a space, groups and a LinearLayout, plus one included rich-media layout
 * bound by its own Layout331v1RichMediaBinding. Construction fills a 21-slot array in which slot 1
 * is the included binding, assigns the fields, links the child and marks everything dirty. Two
 * flag bits track state: 0x2 for full invalidation and 0x1 for a whole-object change in the child.
 * Every rebind step also forwards to the child. No variables exist, so setVariable accepts any id
 * without storing anything.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.yy.leopard.R;

public class Holder331v1SendGiftBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Sized 21 like the bindings array; slot 0, the root, contains the include tagged
        // layout_33_1v1_rich_media, which lands in slot 1.
        includes = new IncludedLayouts(21);
        includes.setIncludes(
                0,
                new String[]{"layout_33_1v1_rich_media",},
                new int[]{1},
                new int[]{R.layout.layout_33_1v1_rich_media});
        viewsWithIds = new SparseIntArray();
        // The named views fill slots 2 to 20, one per entry.
        viewsWithIds.put(R.id.rcr_bg, 2);
        viewsWithIds.put(R.id.rcr_bg_girl, 3);
        viewsWithIds.put(R.id.tv_know_title, 4);
        viewsWithIds.put(R.id.iv_lock_top, 5);
        viewsWithIds.put(R.id.space_bg, 6);
        viewsWithIds.put(R.id.iv_know_head, 7);
        viewsWithIds.put(R.id.tv_know_girl_name, 8);
        viewsWithIds.put(R.id.tv_know_girl_sex_age, 9);
        viewsWithIds.put(R.id.g_user_info, 10);
        viewsWithIds.put(R.id.tv_rich_media, 11);
        viewsWithIds.put(R.id.tv_content, 12);
        viewsWithIds.put(R.id.iv_lock, 13);
        viewsWithIds.put(R.id.tv_lock, 14);
        viewsWithIds.put(R.id.group_lock, 15);
        viewsWithIds.put(R.id.tv_man_handle, 16);
        viewsWithIds.put(R.id.ll_man_handle, 17);
        viewsWithIds.put(R.id.tv_choose_no, 18);
        viewsWithIds.put(R.id.tv_choose_yes, 19);
        viewsWithIds.put(R.id.group_man_handle, 20);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    public final Group gUserInfo;
    @NonNull
    public final Group groupLock;
    @NonNull
    public final Group groupManHandle;
    @Nullable
    public final Layout331v1RichMediaBinding includedRichMedia;
    @NonNull
    public final ImageView ivKnowHead;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivLockTop;
    @NonNull
    public final LinearLayout llManHandle;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView rcrBg;
    @NonNull
    public final ImageView rcrBgGirl;
    @NonNull
    public final Space spaceBg;
    @NonNull
    public final TextView tvChooseNo;
    @NonNull
    public final TextView tvChooseYes;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvKnowGirlName;
    @NonNull
    public final TextView tvKnowGirlSexAge;
    @NonNull
    public final TextView tvKnowTitle;
    @NonNull
    public final TextView tvLock;
    @NonNull
    public final TextView tvManHandle;
    @NonNull
    public final TextView tvRichMedia;

    public Holder331v1SendGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 21, includes, viewsWithIds);
        this.gUserInfo = (Group) bindings[10];
        this.groupLock = (Group) bindings[15];
        this.groupManHandle = (Group) bindings[20];
        // mapBindings places the include's binding, not a view, in slot 1.
        this.includedRichMedia = (Layout331v1RichMediaBinding) bindings[1];
        // Links the child to this binding, so the child's rebind requests are handled through this
        // one.
        setContainedBinding(this.includedRichMedia);

        this.ivKnowHead = (ImageView) bindings[7];
        this.ivLock = (ImageView) bindings[13];
        this.ivLockTop = (ImageView) bindings[5];
        this.llManHandle = (LinearLayout) bindings[17];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // With the marker tag cleared, a later bind on this root fails the tag check.
        this.mboundView0.setTag(null);
        this.rcrBg = (ImageView) bindings[2];
        this.rcrBgGirl = (ImageView) bindings[3];
        this.spaceBg = (Space) bindings[6];
        this.tvChooseNo = (TextView) bindings[18];
        this.tvChooseYes = (TextView) bindings[19];
        this.tvContent = (TextView) bindings[12];
        this.tvKnowGirlName = (TextView) bindings[8];
        this.tvKnowGirlSexAge = (TextView) bindings[9];
        this.tvKnowTitle = (TextView) bindings[4];
        this.tvLock = (TextView) bindings[14];
        this.tvManHandle = (TextView) bindings[16];
        this.tvRichMedia = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor ends with this call too, so a fresh binding starts with 0x2 set and
            // the child invalidated.
            mDirtyFlags = 0x2L;
        }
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
        // Reports pending when either this binding's own flags are non-zero or the child reports
        // pending work.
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
     * Only fieldId 0, the whole-object change, sets bit 0x1; for example, a notification for a
     * single property id of the child returns false and leaves the flags unchanged.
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
        // Returns true for any variable id even though nothing is stored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass as part of this one, after this binding's own flags are
        // cleared.
        executeBindingsOn(includedRichMedia);
    }

    @NonNull
    public static Holder331v1SendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Holder331v1SendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Holder331v1SendGiftBinding>inflate(inflater, R.layout.holder_33_1v1_send_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Holder331v1SendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Holder331v1SendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate routes through bind, so the result is checked against the
        // holder_33_1v1_send_gift marker tag.
        return bind(inflater.inflate(R.layout.holder_33_1v1_send_gift, null, false), bindingComponent);
    }

    @NonNull
    public static Holder331v1SendGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Holder331v1SendGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker, naming the tag found.
        if (!"layout/holder_33_1v1_send_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Holder331v1SendGiftBinding(bindingComponent, view);
    }
}
