/*
 * Lists past earnings, one item_hisearnings row per HistoryearnBean.DataBean: the value of
 * getCrtTm in the left text and the rebate followed by the currency string in the right. It uses
 * the same row layout and holder shape as the device-detail earnings list.
 */
package com.zalrovan.suixingtong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.model.bean.HistoryearnBean;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.BuyViewHolder> {

    private Context mContext;
    private List<HistoryearnBean.DataBean> mList;

    public HistoryAdapter(Context context, List<HistoryearnBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public BuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hisearnings, parent, false));
    }

    @Override
    public void onBindViewHolder(BuyViewHolder holder, int position) {

        // The creation time fills the earnings_day field of the shared layout.
        holder.earningsday.setText(mList.get(position).getCrtTm());
        // String.valueOf turns the rebate into text before the earnings_rmb suffix is appended.
        holder.earningsvalue.setText(String.valueOf(mList.get(position).getRebate()) + mContext.getString(R.string.earnings_rmb));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holds the two TextViews of item_hisearnings.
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
