/*
 * Lists fixed professions in a vertical RecyclerView, highlights the current one, and saves on a
 * single tap with no confirm step. onCreateView calls initView, which finds selectPosition from
 * selectProfession before attaching the adapter. onBindViewHolder compares each row against that
 * position to colour it. Each view holder's click handler takes the tapped row's text as
 * selectProfession and posts it to /setting/updateProfession. On success it notifies the listener
 * with completePercent and dismisses.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.util.util.DialogUtils;

import java.util.HashMap;

public class ProfessionSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Row order fixes each position. A tapped row's text is sent to the server exactly as written
     * here.
     */
    private String[] sourceData = new String[]{"公务员", "私营业主","公司职员", "机关工作者", "国企工作者",
            "农业劳动者", "在校学生", "销售", "医生","护士","教师","厨师","司机","军人","保安","服务员","保洁",
            "保姆/月嫂","自由职业者","工程师","互联网从业者","其他"};
    private String selectProfession = "公务员";
    private ProfessionChangeListener professionChangeListener;
    /**
     * Index of selectProfession in sourceData. As an int field it starts at 0, so an unmatched
     * profession highlights the first row.
     */
    private int selectPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_profession_select, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        return view;
    }

    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Stops at the first match. This must finish before setAdapter, because binding reads
        // selectPosition.
        for (int i = 0; i < sourceData.length; i++) {
            if (sourceData[i].equals(selectProfession)) {
                selectPosition = i;
                break;
            }
        }
        recyclerView.setAdapter(new MyAdapter());
        // Only the close icon is registered, so onClick checks just that id.
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DialogUtils.setFullWidthScreen(getDialog(), getContext());
    }

    public void setSelectProfession(String selectProfession) {
        if (selectProfession == null) {
            return;
        }
        this.selectProfession = selectProfession;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.iv_close){
            dismiss();
        }

    }

    private class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is built in code: a text view plus a thin divider. The text view gets the
            // id tv_content so MyViewHolder can find it.
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(getContext());
            textView.setId(R.id.tv_content);
            layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View line = new View(getContext());
            line.setBackgroundColor(Color.parseColor("#E8EAEE"));
            // Divider height is half a dp using integer division, e.g. 1 dp = 3 px gives 1 px, and
            // 1 dp = 2 px also gives 1 px.
            layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(1) / 2));
            return new MyViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Highlights only the row at selectPosition. Tapping does not move the highlight,
            // since success closes the dialog.
            holder.setContent(sourceData[position], position == selectPosition);
        }

        @Override
        public int getItemCount() {
            return sourceData.length;
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_content);
            // The white background and padding are set once per holder, because rows are created
            // only in onCreateViewHolder.
            mTextView.setBackgroundColor(Color.WHITE);
            mTextView.setPadding(UIUtils.dpToPx(16), UIUtils.dpToPx(12), UIUtils.dpToPx(16), UIUtils.dpToPx(12));
            // One listener per holder reads the text at click time, so a recycled holder sends
            // whatever profession it currently shows.
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectProfession is updated before the request, so it holds the tapped value
                    // even if the request does not succeed.
                    selectProfession =mTextView.getText().toString();
                    HashMap<String,Object> params=new HashMap<>();
                    params.put("profession",selectProfession);
                    HttpApiManger.getInstance().requestWithParams("/setting/updateProfession", params, new GeneralRequestCallBack<SettingHelpResponse>() {
                        @Override
                        protected void onSuccess(SettingHelpResponse data) {
                            if (professionChangeListener != null) {
                                professionChangeListener.professionChange(selectProfession,data.getCompletePercent());
                            }
                            dismiss();
                        }
                    });
                }
            });
        }

        public void setContent(String text, boolean isSelect) {
            mTextView.setText(text);
            // Two fixed text colours: one for the selected row, one for all others.
            mTextView.setTextColor(isSelect ? Color.parseColor("#884DFF") : Color.parseColor("#7C8090"));
        }
    }

    public interface ProfessionChangeListener {
        /**
         * The first argument carries the profession text; the second is the response's
         * completePercent.
         */
        void professionChange(String height,int completePercent);
    }

    public void setProfessionChangeListener(ProfessionChangeListener professionChangeListener) {
        this.professionChangeListener = professionChangeListener;
    }
}
