/*
 * Lists package orders, turning each order into six labelled text lines built from string
 * resources. When the order list is empty, the adapter reports a single item with its own view
 * type, so one placeholder row with a "no orders" hint takes the place of the list. getItemCount
 * and getItemViewType both test the list size, which lets onCreateViewHolder pick the layout and
 * onBindViewHolder pick what to fill by checking the holder's class.
 */
package com.zalrovan.suixingtong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.model.bean.PackOrdersBean;

import java.util.List;

public class PackageOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<PackOrdersBean.DataBean> mList;
    /**
     * A marker type for the placeholder row; it differs from the default type 0 that
     * super.getItemViewType returns.
     */
    private static final int VIEW_TYPE = -1;

    public PackageOrdersAdapter(Context context, List<PackOrdersBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The inflated layout depends only on the view type, so the placeholder and order rows
        // never share recycled holders.
        if (VIEW_TYPE == viewType) {
            view = inflater.inflate(R.layout.item_noorder, parent, false);
            viewHolder = new EmptyViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_packageorders, parent, false);
            viewHolder = new PackageViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, position 0 gets VIEW_TYPE (-1) and the placeholder layout; otherwise
        // every row gets the default type.
        return mList.size() <= 0 ? VIEW_TYPE : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only order holders read mList, and they exist only when the list is non-empty, so the
        // phantom position 0 never indexes an empty list.
        if (holder instanceof PackageViewHolder) {
            ((PackageViewHolder) holder).ctm.setText(
                    mContext.getString(R.string.order_tranfer_time) + mList.get(position).getCtm());
            ((PackageViewHolder) holder).orderid.setText(
                    mContext.getString(R.string.order_package_id) + mList.get(position).getOrderid());
            ((PackageViewHolder) holder).ordstat.setText(
                    mContext.getString(R.string.order_tranfer_stat) + mList.get(position).getOrdstat());
            ((PackageViewHolder) holder).pkgdesc.setText(
                    mContext.getString(R.string.order_package_desc) + mList.get(position).getPkgDesc());
            ((PackageViewHolder) holder).price.setText(
                    mContext.getString(R.string.order_tranfer_price) + String.valueOf(mList.get(position).getPrice()) +
                            mContext.getString(R.string.earnings_rmb));
            ((PackageViewHolder) holder).pkgname.setText(
                    mContext.getString(R.string.order_package_name) + mList.get(position).getPkgName());
        }
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).transferNull.setText(mContext.getString(R.string.noorder_hint));
        }
    }

    @Override
    public int getItemCount() {
        // Never returns 0: an empty list still yields one row, the placeholder, for example size 0
        // gives 1 and size 3 gives 3.
        return mList.size() > 0 ? mList.size() : 1;
    }

    /**
     * Caches the six labelled text views of an order row so binding needs no further lookups.
     */
    class PackageViewHolder extends RecyclerView.ViewHolder {
        private TextView ctm;
        private TextView orderid;
        private TextView ordstat;
        private TextView pkgdesc;
        private TextView price;
        private TextView pkgname;

        public PackageViewHolder(View itemView) {
            super(itemView);
            ctm = (TextView) itemView.findViewById(R.id.packageorder_ctm);
            orderid = (TextView) itemView.findViewById(R.id.packageorder_orderid);
            ordstat = (TextView) itemView.findViewById(R.id.packageorder_ordstat);
            pkgdesc = (TextView) itemView.findViewById(R.id.packageorder_pkgDesc);
            price = (TextView) itemView.findViewById(R.id.packageorder_price);
            pkgname = (TextView) itemView.findViewById(R.id.packageorder_pkgName);
        }
    }

    /**
     * Holds the single text view of the placeholder row, which is filled with the no-order hint.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView transferNull;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            transferNull = (TextView) itemView.findViewById(R.id.item_order_null);
        }
    }
}
