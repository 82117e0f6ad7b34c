/*
 * Shows one user's earnings detail as two-column rows, with the phone number on the left and the
 * rebate plus the yuan sign on the right. The list is shown as given, with no empty-state row, so
 * an empty list shows nothing.
 */
package com.zalrovan.suixingtong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.model.bean.UserearnBean;

import java.util.List;

public class UserdetailAdapter extends RecyclerView.Adapter<UserdetailAdapter.BuyViewHolder> {
    private Context mContext;
    private List<UserearnBean.DataBean.UserdetailBean> mList;

    public UserdetailAdapter(Context context, List<UserearnBean.DataBean.UserdetailBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public BuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuyViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_hisearnings, parent, false));
    }

    /**
     * The phone number goes into the view named earningsday, since this class reuses the
     * history-earnings row layout.
     */
    @Override
    public void onBindViewHolder(BuyViewHolder holder, int position) {
        holder.earningsday.setText(mList.get(position).getPhonenumber());
        // The rebate is concatenated with the literal "元" before String.valueOf, so the call gets
        // a String that is already built.
        holder.earningsvalue.setText(String.valueOf(mList.get(position).getRebate()+"元"));
    }

    @Override
    public int getItemCount() {
        // Returns the plain size; there is no placeholder row, unlike the order and device
        // adapters.
        return mList.size();
    }

    /**
     * Caches the two text views of the shared earnings row layout.
     */
    class BuyViewHolder extends RecyclerView.ViewHolder {
        TextView earningsday;
        TextView earningsvalue;

        public BuyViewHolder(View itemView) {
            super(itemView);
            earningsday = (TextView) itemView.findViewById(R.id.earnings_day);
            earningsvalue = (TextView) itemView.findViewById(R.id.earnings_value);

        }
    }
}
