/*
 * Flattens three lists, vdg, vdc and vwa, into one RecyclerView, each preceded by a header row.
 * getItemViewType maps a position to one of six types from the current list sizes.
 * onCreateViewHolder inflates item_date_name for headers and item_date for entries, and
 * onBindViewHolder subtracts the matching offset to find each entry. All three lists are read on
 * every call, so none may be null, and the adapter must be notified whenever their sizes change.
 */
package com.zalrovan.suixingtong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.model.bean.SecondaryBean;

import java.util.List;

public class ItemDateRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types are 0 to 2 and entry types 3 to 5; they only need to differ from one another.
     */
    public static final int VDG = 0;
    public static final int VDG_LIST = 3;
    public static final int VDC = 1;
    public static final int VDC_LIST = 4;
    public static final int VWA = 2;
    public static final int VWA_LIST = 5;
    /**
     * Number of header rows added to the item count, not a view type, although it shares the value
     * 3 with VDG_LIST.
     */
    public static final int OTHER = 3;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnMyClickListener onMyClickListener;
    private List<SecondaryBean.FilesBean> vdgList;
    private List<SecondaryBean.FilesBean> vdcList;
    private List<SecondaryBean.FilesBean> vwaList;

    public ItemDateRecyclerViewAdapter(Context context, List<SecondaryBean.FilesBean> vdg_list, List<SecondaryBean.FilesBean> vdc_list, List<SecondaryBean.FilesBean> vwa_list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.vdgList = vdg_list;
        this.vdcList = vdc_list;
        this.vwaList = vwa_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a type outside the six, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case VDG:
                view = mInflater.inflate(R.layout.item_date_name, parent, false);
                holder = new VDGViewHolder(view);
                break;
            case VDC:
                view = mInflater.inflate(R.layout.item_date_name, parent, false);
                holder = new VDCViewHolder(view);
                break;
            case VWA:
                view = mInflater.inflate(R.layout.item_date_name, parent, false);
                holder = new VWAViewHolder(view);
                break;
            case VDG_LIST:
                view = mInflater.inflate(R.layout.item_date, parent, false);
                holder = new VDGLISTViewHolder(view);
                break;
            case VDC_LIST:
                view = mInflater.inflate(R.layout.item_date, parent, false);
                holder = new VDCLISTViewHolder(view);
                break;
            case VWA_LIST:
                view = mInflater.inflate(R.layout.item_date, parent, false);
                holder = new VWALISTViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {

            case VDG:
                ((VDGViewHolder) holder).mDateName.setText(mContext.getString(R.string.date_vdg));
                break;
            // VDG entries follow the header at position 0, so position 1 shows vdgList element 0.
            case VDG_LIST:
                ((VDGLISTViewHolder) holder).mDateDetailsName.setText(vdgList.get(position - 1).getName());

                ((VDGLISTViewHolder) holder).mDateDetailsValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the adapter position, not the index within vdgList; the listener
                        // must be set before any tap, because it is called without a null check.
                        onMyClickListener.onMyClick(v, position);
                    }
                });
                break;
            case VDC:
                ((VDCViewHolder) holder).mDateName.setText(mContext.getString(R.string.date_vdc));
                break;
            // The offset skips the VDG header, its entries and the VDC header: with 2 VDG entries,
            // position 4 shows vdcList element 0.
            case VDC_LIST:
                ((VDCLISTViewHolder) holder).mDateDetailsName.setText(vdcList.get(position - vdgList.size() - 2).getName());
                ((VDCLISTViewHolder) holder).mDateDetailsValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMyClickListener.onMyClick(v, position);
                    }
                });
                break;
            case VWA:
                ((VWAViewHolder) holder).mDateName.setText(mContext.getString(R.string.date_vwa));
                break;
            // The offset skips all three headers and the earlier entries: with 2 VDG and 1 VDC
            // entries, position 6 shows vwaList element 0.
            case VWA_LIST:
                ((VWALISTViewHolder) holder).mDateDetailsName.setText(vwaList.get(position - vdgList.size() - vdcList.size() - 3).getName());
                ((VWALISTViewHolder) holder).mDateDetailsValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMyClickListener.onMyClick(v, position);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: lists of 2, 1 and 2 entries give 5 + 3 = 8 rows.
        return vdcList.size() + vdgList.size() + vwaList.size() + OTHER;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are tested first, at 0, g+1 and g+c+2, where g and c are the VDG and VDC sizes.
        // The range tests then pick VDG or VDC entries, and every remaining position falls to
        // VWA_LIST. With g=2 and c=1: 0 VDG, 1-2 VDG_LIST, 3 VDC, 4 VDC_LIST, 5 VWA, 6 on
        // VWA_LIST. Empty lists still get their headers, so with all three empty, positions 0, 1
        // and 2 are the three headers.
        return position == 0 ? VDG : position == vdgList.size() + 1 ? VDC : position == vdgList.size() + vdcList.size() + 2 ? VWA :
                position > 0 && position < vdgList.size() + 1 ? VDG_LIST : position > vdgList.size() + 1 && position < vdgList.size() + vdcList.size() + 2 ? VDC_LIST : VWA_LIST;
    }

    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        this.onMyClickListener = onClickListener;
    }

    public interface OnMyClickListener {
        void onMyClick(View view, int position);
    }

    /**
     * The three header holders differ only by class, so each cast in onBindViewHolder matches its
     * type; each holds the date_name TextView.
     */
    class VWAViewHolder extends RecyclerView.ViewHolder {
        TextView mDateName;

        public VWAViewHolder(View itemView) {
            super(itemView);

            mDateName = (TextView) itemView.findViewById(R.id.date_name);
        }
    }

    class VDCViewHolder extends RecyclerView.ViewHolder {
        TextView mDateName;

        public VDCViewHolder(View itemView) {
            super(itemView);

            mDateName = (TextView) itemView.findViewById(R.id.date_name);
        }
    }

    class VDGViewHolder extends RecyclerView.ViewHolder {
        TextView mDateName;

        public VDGViewHolder(View itemView) {
            super(itemView);

            mDateName = (TextView) itemView.findViewById(R.id.date_name);
        }
    }

    /**
     * The entry holders hold a name TextView and a value TextView, and the value view receives the
     * click listener.
     */
    class VDGLISTViewHolder extends RecyclerView.ViewHolder {
        TextView mDateDetailsName;
        TextView mDateDetailsValue;

        public VDGLISTViewHolder(View itemView) {
            super(itemView);

            mDateDetailsName = (TextView) itemView.findViewById(R.id.date_details_name);
            mDateDetailsValue = (TextView) itemView.findViewById(R.id.date_details_value);
        }
    }

    class VDCLISTViewHolder extends RecyclerView.ViewHolder {
        TextView mDateDetailsName;
        TextView mDateDetailsValue;

        public VDCLISTViewHolder(View itemView) {
            super(itemView);

            mDateDetailsName = (TextView) itemView.findViewById(R.id.date_details_name);
            mDateDetailsValue = (TextView) itemView.findViewById(R.id.date_details_value);
        }
    }

    class VWALISTViewHolder extends RecyclerView.ViewHolder {
        TextView mDateDetailsName;
        TextView mDateDetailsValue;

        public VWALISTViewHolder(View itemView) {
            super(itemView);

            mDateDetailsName = (TextView) itemView.findViewById(R.id.date_details_name);
            mDateDetailsValue = (TextView) itemView.findViewById(R.id.date_details_value);
        }
    }
}
