/*
 * Lists per-device earnings, one item_hisearnings row per DevdetailBean: the value of getVifiid in
 * the left text and the rebate followed by the currency string in the right. The list is held by
 * reference and read on every bind.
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

public class DevdetailAdapter extends RecyclerView.Adapter<DevdetailAdapter.BuyViewHolder> {

    private Context mContext;
    private List<UserearnBean.DataBean.DevdetailBean> mList;

    public DevdetailAdapter(Context context, List<UserearnBean.DataBean.DevdetailBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public BuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hisearnings, parent, false));
    }

    @Override
    public void onBindViewHolder(BuyViewHolder holder, int position) {

        // Reuses the earnings_day TextView of the shared row layout, so it shows getVifiid's value
        // here.
        holder.earningsday.setText(mList.get(position).getVifiid());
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
