/*
 * Shows VIP earnings history as two-column rows, with a creation time on the left and the rebate
 * plus the currency string resource on the right. It reuses the same row layout and holder shape
 * as the other earnings adapters, and an empty list shows no rows.
 */
package com.zalrovan.suixingtong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.model.bean.VipHistoryearnBean;

import java.util.List;

public class VipHistoryAdapter extends RecyclerView.Adapter<VipHistoryAdapter.BuyViewHolder> {
    private Context mContext;
    private List<VipHistoryearnBean.DataBean> mList;

    public VipHistoryAdapter(Context context, List<VipHistoryearnBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public BuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuyViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_hisearnings, parent, false));
    }

    /**
     * Fills the date column from the item's creation time, as provided, without reformatting it.
     */
    @Override
    public void onBindViewHolder(BuyViewHolder holder, int position) {
        holder.earningsday.setText(mList.get(position).getCrtTm());
        // Unlike the user and VIP detail adapters, the currency suffix here comes from a string
        // resource and not a literal.
        holder.earningsvalue.setText(String.valueOf(mList.get(position).getRebate()+mContext.getString(R.string.earnings_rmb)));
    }

    @Override
    public int getItemCount() {
        // Returns the plain size, so an empty list gives zero rows and no placeholder.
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
