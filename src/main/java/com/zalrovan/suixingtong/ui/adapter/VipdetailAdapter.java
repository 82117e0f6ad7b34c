/*
 * Shows VIP earnings detail as two-column rows, with a user id on the left and the rebate plus the
 * literal yuan sign on the right. It reuses the history-earnings row layout, and an empty list
 * shows no rows.
 */
package com.zalrovan.suixingtong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.model.bean.VipearnBean;

import java.util.List;

public class VipdetailAdapter extends RecyclerView.Adapter<VipdetailAdapter.BuyViewHolder> {
    private Context mContext;
    private List<VipearnBean.DataBean.DetailBean> mList;

    public VipdetailAdapter(Context context, List<VipearnBean.DataBean.DetailBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public BuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuyViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_hisearnings, parent, false));
    }

    /**
     * The user id goes into the view named earningsday, since the layout is shared with the
     * date-based history list.
     */
    @Override
    public void onBindViewHolder(BuyViewHolder holder, int position) {
        holder.earningsday.setText(mList.get(position).getUserid());
        // The rebate and the literal "元" are joined first, so String.valueOf receives the finished
        // text.
        holder.earningsvalue.setText(String.valueOf(mList.get(position).getRebate()+"元"));
    }

    @Override
    public int getItemCount() {
        // Returns the plain size; there is no placeholder row for an empty list.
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
