/*
 * Shows purchasable packages as a list whose rows each carry a name, description, price and a
 * start button, with preferred packages drawn in red. The hosting screen supplies the list and may
 * register a click listener; a tap on a row's button reports that row's position to the listener.
 * Binding also writes the package id of the row just bound into a public field.
 */
package com.zalrovan.suixingtong.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.model.bean.GetPackageBean;

import java.util.List;

/**
 * Adapter over a list it does not copy, so changes to the caller's list show up only after the
 * caller notifies the adapter.
 */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {
    private Context mContext;
    private List<GetPackageBean.DataBean> mList;
    /**
     * Overwritten on every bind, so it holds the id of whichever row was bound last, not of a
     * selected or tapped row.
     */
    public String keypackageid;
    public double price;
    /**
     * Stays null until setOnMyClickListener is called; until then, button taps do nothing.
     */
    private OnMyClickListener onMyClickListener;

    public PackageAdapter(Context context, List<GetPackageBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_packages, parent, false));
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, final int position) {
        holder.nameText.setText(mList.get(position).getPkgName());
        holder.descText.setText(mList.get(position).getPkgDesc());
        // The price is concatenated straight into the text, followed by the currency string
        // resource.
        holder.priceText.setText(mList.get(position).getPrice() + mContext.getString(R.string.earnings_rmb));
        keypackageid = mList.get(position).getKeyPackageID();
        // Holders are recycled, so both branches must set every colour: a holder that last showed
        // a preferred row would otherwise keep its red text.
        if (mList.get(position).getIsPreference() == 1) {
            int colorid = Color.RED;
            holder.descText.setTextColor(colorid);
            holder.nameText.setTextColor(colorid);
            holder.priceText.setTextColor(colorid);
            holder.startButton.setTextColor(colorid);
        } else {
            // Restores the layout's own colours, captured when the holder was built, instead of a
            // fixed colour.
            holder.descText.setTextColor(holder.textColors);
            holder.nameText.setTextColor(holder.textColors);
            holder.priceText.setTextColor(holder.textColors);
            holder.startButton.setTextColor(holder.buttonColors);
        }

        // A new listener replaces the old one on each bind, so the captured position always
        // belongs to the row currently shown.
        holder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyClickListener != null) {
                    // Searching from the button itself returns that same button, because its id
                    // matches.
                    Button packageButton = (Button) v.findViewById(R.id.package_button);
                    onMyClickListener.onMyClick(packageButton, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class PackageViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView priceText;
        TextView descText;
        Button startButton;
        /**
         * Captured from the freshly inflated views, before any bind has recoloured them, so they
         * hold the layout defaults used to undo the red styling.
         */
        ColorStateList textColors;
        ColorStateList buttonColors;

        public PackageViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.package_name);
            priceText = (TextView) itemView.findViewById(R.id.package_price);
            descText = (TextView) itemView.findViewById(R.id.package_desc);
            startButton = (Button) itemView.findViewById(R.id.package_button);
            textColors = nameText.getTextColors();
            buttonColors = startButton.getTextColors();

        }
    }

    /**
     * Receives the tapped button and the row position it was bound with.
     */
    public interface OnMyClickListener {
        void onMyClick(View v, int position);
    }

    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        this.onMyClickListener = onClickListener;
    }
}
