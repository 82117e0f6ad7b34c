/*
 * Lists the user's orders as item_order rows, or a single item_noorder row with a hint when the
 * list is empty. getItemCount and getItemViewType both branch on the list size, and
 * onCreateViewHolder picks the layout from the view type. onBindViewHolder then fills whichever
 * holder it receives by checking its class.
 */
package com.zalrovan.suixingtong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.model.bean.GetOrderBean;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Marks the empty-list row; -1 keeps it apart from the 0 that super.getItemViewType returns
     * for order rows.
     */
    private final static int VIEW_TYPE = -1;
    private Context mContext;
    private List<GetOrderBean.DataBean> mList;

    public OrderAdapter(Context context, List<GetOrderBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        // Any type other than VIEW_TYPE gets an order row.
        if (VIEW_TYPE == viewType) {
            view = inflater.inflate(R.layout.item_noorder, parent, false);
            holder = new EmptyViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_order, parent, false);
            holder = new PackageViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder's class rather than the view type, matching what
        // onCreateViewHolder built; each text is a resource label followed by the order field.
        if (holder instanceof PackageViewHolder) {
            ((PackageViewHolder) holder).ordername.setText(mContext.getString(R.string.order_tranfer_name) + mList.get(position).getName());
            ((PackageViewHolder) holder).orderbuynum.setText(mContext.getString(R.string.order_tranfer_number) + mList.get(position).getBuynum());
            ((PackageViewHolder) holder).orderctm.setText(mContext.getString(R.string.order_tranfer_time) + mList.get(position).getCtm());
            ((PackageViewHolder) holder).orderordstat.setText(mContext.getString(R.string.order_tranfer_stat) + mList.get(position).getOrdStat());
            ((PackageViewHolder) holder).orderprice.setText(String.valueOf(mContext.getString(R.string.order_tranfer_price) + mList.get(position).getPrice()) + mContext.getString(R.string.earnings_rmb));
            ((PackageViewHolder) holder).orderstm.setText(String.valueOf(mContext.getString(R.string.order_tranfer_gotime) + mList.get(position).getStm()));
            ((PackageViewHolder) holder).ordertrackno.setText(mContext.getString(R.string.order_tranfer_trackno) + mList.get(position).getTrackno());
            ((PackageViewHolder) holder).orderexpress.setText(mContext.getString(R.string.order_trander_express) + mList.get(position).getExpress());
            // With an image URL, Glide shows icon_device_show until the load finishes.
            if (mList.get(position).getImg() != null) {
                Glide.with(mContext).load(mList.get(position).getImg()).placeholder(R.mipmap.icon_device_show).into(((PackageViewHolder) holder).orderimage);
            } else {
                // Clearing cancels any load still pending for a recycled row, so it cannot later
                // replace the default icon set next.
                Glide.clear(((PackageViewHolder) holder).orderimage);
                ((PackageViewHolder) holder).orderimage.setImageResource(R.mipmap.icon_device_show);
            }
        }

        // Reached only when the list was empty at bind time.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).transferNull.setText(mContext.getString(R.string.noorder_hint));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list makes position 0 the placeholder; otherwise every position gets the
        // default type 0.
        return mList.size() <= 0 ? VIEW_TYPE : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Example: no orders gives 1 row, the placeholder; three orders give 3 rows and no
        // placeholder.
        return (mList.size() > 0) ? mList.size() : 1;
    }

    /**
     * Holds the image and the eight TextViews of item_order.
     */
    class PackageViewHolder extends RecyclerView.ViewHolder {
        ImageView orderimage;
        TextView ordername;
        TextView orderbuynum;
        TextView orderctm;
        TextView orderordstat;
        TextView orderprice;
        TextView orderstm;
        TextView ordertrackno;
        TextView orderexpress;


        public PackageViewHolder(View itemView) {
            super(itemView);

            orderimage = (ImageView) itemView.findViewById(R.id.order_image);
            ordername = (TextView) itemView.findViewById(R.id.order_name);
            orderbuynum = (TextView) itemView.findViewById(R.id.order_buynum);
            orderctm = (TextView) itemView.findViewById(R.id.order_ctm);
            orderordstat = (TextView) itemView.findViewById(R.id.order_ordStat);
            orderprice = (TextView) itemView.findViewById(R.id.order_price);
            orderstm = (TextView) itemView.findViewById(R.id.order_stm);
            ordertrackno = (TextView) itemView.findViewById(R.id.order_trackno);
            orderexpress = (TextView) itemView.findViewById(R.id.order_express);
        }
    }

    /**
     * Holds the item_order_null TextView, which receives noorder_hint when bound.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView transferNull;

        public EmptyViewHolder(View itemView) {
            super(itemView);

            transferNull = (TextView) itemView.findViewById(R.id.item_order_null);
        }
    }
}
