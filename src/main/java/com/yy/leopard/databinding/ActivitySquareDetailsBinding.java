/*
 * Gives typed access to twenty views of the activity_square_details layout, root included, with no
 * variables or expressions bound. Each tagged view id gets a slot from the static table, and
 * mapBindings fills a twenty-slot array from the inflated tree. The constructor casts each slot to
 * a field whose type must match the view class in the layout. Every inflate and bind factory
 * reaches that constructor; the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings just clears the flags.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class ActivitySquareDetailsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 19 follow the order of the puts, with 0 held for the root. Field order does
        // not follow slots: for instance et_square_details_up gets 16, which is read into upInput.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation_bar, 1);
        sViewsWithIds.put(R.id.iv_square_details_delete, 2);
        sViewsWithIds.put(R.id.rv_square_details, 3);
        sViewsWithIds.put(R.id.rl_layer, 4);
        sViewsWithIds.put(R.id.rl_square_details_normal, 5);
        sViewsWithIds.put(R.id.et_square_details_normal, 6);
        sViewsWithIds.put(R.id.tv_cannt_comment, 7);
        sViewsWithIds.put(R.id.rl_square_list_view, 8);
        sViewsWithIds.put(R.id.tv_square_list_view, 9);
        sViewsWithIds.put(R.id.rl_square_list_comment, 10);
        sViewsWithIds.put(R.id.tv_square_list_comment, 11);
        sViewsWithIds.put(R.id.rl_square_list_praise, 12);
        sViewsWithIds.put(R.id.iv_square_list_praise, 13);
        sViewsWithIds.put(R.id.tv_square_list_praise, 14);
        sViewsWithIds.put(R.id.rl_square_details_up, 15);
        sViewsWithIds.put(R.id.et_square_details_up, 16);
        sViewsWithIds.put(R.id.tv_square_textsize, 17);
        sViewsWithIds.put(R.id.tv_square_details_send, 18);
        sViewsWithIds.put(R.id.iv_square_gotop, 19);
    }
    // pending rebind flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.EditText normalInput;
    @NonNull
    public final android.widget.EditText upInput;
    @NonNull
    public final android.widget.ImageView deleteIcon;
    @NonNull
    public final android.widget.ImageView gotopIcon;
    @NonNull
    public final android.widget.ImageView praiseIcon;
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    @NonNull
    public final android.widget.RelativeLayout layerLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout normalLayout;
    @NonNull
    public final android.widget.RelativeLayout upLayout;
    @NonNull
    public final android.widget.RelativeLayout commentLayout;
    @NonNull
    public final android.widget.RelativeLayout praiseLayout;
    @NonNull
    public final android.widget.RelativeLayout viewLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView detailsList;
    @NonNull
    public final android.widget.TextView cannotCommentText;
    @NonNull
    public final android.widget.TextView sendText;
    @NonNull
    public final android.widget.TextView commentCountText;
    @NonNull
    public final android.widget.TextView praiseCountText;
    @NonNull
    public final android.widget.TextView viewCountText;
    @NonNull
    public final android.widget.TextView textSizeText;

    public ActivitySquareDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 equals the root plus nineteen mapped slots; a new id numbered 20 would need this
        // raised to 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.normalInput = (android.widget.EditText) bindings[6];
        this.upInput = (android.widget.EditText) bindings[16];
        this.deleteIcon = (android.widget.ImageView) bindings[2];
        this.gotopIcon = (android.widget.ImageView) bindings[19];
        this.praiseIcon = (android.widget.ImageView) bindings[13];
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        this.layerLayout = (android.widget.RelativeLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag checked by bind now that the root is bound.
        this.rootLayout.setTag(null);
        // rl_square_details_normal in slot 5 is read as a LinearLayout, unlike the RelativeLayout
        // fields around it; changing that view's class in the layout needs this cast changed too,
        // or construction throws ClassCastException.
        this.normalLayout = (android.widget.LinearLayout) bindings[5];
        this.upLayout = (android.widget.RelativeLayout) bindings[15];
        this.commentLayout = (android.widget.RelativeLayout) bindings[10];
        this.praiseLayout = (android.widget.RelativeLayout) bindings[12];
        this.viewLayout = (android.widget.RelativeLayout) bindings[8];
        this.detailsList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.cannotCommentText = (android.widget.TextView) bindings[7];
        this.sendText = (android.widget.TextView) bindings[18];
        this.commentCountText = (android.widget.TextView) bindings[11];
        this.praiseCountText = (android.widget.TextView) bindings[14];
        this.viewCountText = (android.widget.TextView) bindings[9];
        this.textSizeText = (android.widget.TextView) bindings[17];
        // Links the binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySquareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySquareDetailsBinding>inflate(inflater, R.layout.activity_square_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySquareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_square_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySquareDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_square_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySquareDetailsBinding(bindingComponent, view);
    }
}
