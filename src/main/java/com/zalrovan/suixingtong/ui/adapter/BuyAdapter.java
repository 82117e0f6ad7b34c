/*
 * Shows purchasable devices, one item_buy row per GetDeviceBean.DataBean, each with a quantity
 * stepper and a buy button. The quantity is kept in the shared preference "num" rather than per
 * row. Each bind, plus, minus and buy tap reads it, defaulting to 1, and the stepper taps write it
 * back. Tapping buy hands the quantity, the row position and the "buytype" preference to the
 * registered listener, then resets "num" to 1.
 */
package com.zalrovan.suixingtong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.model.bean.GetDeviceBean;

import java.util.List;

public class BuyAdapter extends RecyclerView.Adapter<BuyAdapter.BuyViewHolder> {
    /**
     * Holds the last quantity read from or written to the "num" preference; it is overwritten on
     * each bind and click, so the preference is what counts.
     */
    public int num;
    private Context mContext;
    private List<GetDeviceBean.DataBean> mList;
    private OnMyClickListener onMyClickListener;

    public BuyAdapter(Context context, List<GetDeviceBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public BuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_buy, parent, false));
    }

    @Override
    public void onBindViewHolder(final BuyViewHolder holder, final int position) {
        // Every row reads the same key, so all rows show the same quantity after they are rebound.
        num = SharePreUtil.getPrefInt(mContext, "num", 1);
        holder.sumTextView.setText(String.valueOf(num));
        holder.nameTextView.setText(mContext.getString(R.string.buy_device_name) + mList.get(position).getName());
        if (mList.get(position).getImg() != null) {
            // Loads only when an image URL is present; onLoadStarted is called on the target
            // returned by into, passing icon_device_show.
            Glide.with(mContext).load(mList.get(position).getImg()).into(holder.imageView).onLoadStarted(mContext.getResources().getDrawable(R.mipmap.icon_device_show));
        }
        // Label, price and currency suffix are joined into one string.
        holder.priceTextView.setText(mContext.getString(R.string.buy_device_price) + mList.get(position).getPrice() + mContext.getString(R.string.earnings_rmb));
        holder.descTextView.setText(mList.get(position).getDesc());

        holder.imageAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rereads the preference instead of trusting num, since a tap in another row may
                // have changed it.
                num = SharePreUtil.getPrefInt(mContext, "num", 1);
                num = num + 1;
                SharePreUtil.setPrefInt(mContext, "num", num);
                holder.sumTextView.setText(String.valueOf(num));
            }
        });
        holder.imageSubtractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = SharePreUtil.getPrefInt(mContext, "num", 1);
                // Floors the quantity at 1: 3 becomes 2, while 1 stays 1 and is written back
                // unchanged.
                if (num >= 2) {
                    num = num - 1;
                }
                SharePreUtil.setPrefInt(mContext, "num", num);
                holder.sumTextView.setText(String.valueOf(num));
            }
        });
        holder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap does nothing and "num" keeps its value.
                if (onMyClickListener != null) {
                    num = SharePreUtil.getPrefInt(mContext, "num", 1);

                    // Read through the application instance rather than mContext; "F" is used when
                    // the preference is unset.
                    String buytype = SharePreUtil.getPrefString(TravelApplication.getInstance(), "buytype", "F");
                    // v is the clicked button, which carries the id buy_botton, so this lookup
                    // returns v itself.
                    Button startButton = (Button) v.findViewById(R.id.buy_botton);
                    onMyClickListener.onMyClick(startButton, num, position, buytype);
                    // The reset comes after the callback so the listener still receives the chosen
                    // quantity; sumTextView is not updated here, so the row keeps showing the old
                    // number until it is rebound.
                    SharePreUtil.setPrefInt(mContext, "num", 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        this.onMyClickListener = onClickListener;
    }

    public interface OnMyClickListener {
        void onMyClick(View view, int number, int position, String buytype);
    }

    class BuyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView priceTextView;
        TextView nameTextView;
        TextView sumTextView;
        TextView descTextView;
        ImageButton imageAddButton;
        ImageButton imageSubtractButton;
        Button startButton;

        public BuyViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.buy_device_image);
            priceTextView = (TextView) itemView.findViewById(R.id.buy_device_price);
            nameTextView = (TextView) itemView.findViewById(R.id.buy_device_name);
            sumTextView = (TextView) itemView.findViewById(R.id.buy_device_number);
            descTextView = (TextView) itemView.findViewById(R.id.buy_device_desc);
            imageAddButton = (ImageButton) itemView.findViewById(R.id.buy_add);
            imageSubtractButton = (ImageButton) itemView.findViewById(R.id.buy_subtract);
            startButton = (Button) itemView.findViewById(R.id.buy_botton);
        }
    }
}
