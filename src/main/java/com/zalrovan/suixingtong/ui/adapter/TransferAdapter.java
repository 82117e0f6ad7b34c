/*
 * Lists the user's devices by identifier, each with a toggle, and keeps a set of selected
 * identifiers across the rows. Each toggle tap adds or removes that row's identifier and then
 * hands the whole selection list to the registered listener. As in the other list screens, an
 * empty device list becomes a single placeholder row with a hint. Selection state lives in the
 * adapter, not in the views, so recycled rows show the right toggle state.
 */
package com.zalrovan.suixingtong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.model.bean.GetMyDeviceBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TransferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GetMyDeviceBean.DataBean> mList;
    /**
     * The source of truth for which device identifiers are selected; it is the same list object
     * passed to the listener, so the listener sees later changes too.
     */
    private List<String> mNumberList = new ArrayList<>();
    private static final int VIEW_TYPE = -1;
    private OnMyClickListener onMyClickListener;

    public TransferAdapter(Context context, List<GetMyDeviceBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (VIEW_TYPE == viewType) {
            view = inflater.inflate(R.layout.item_default, parent, false);
            viewHolder = new EmptyViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_transfer, parent, false);
            viewHolder = new EquipmentViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Holder and position are final because the click listener below captures them.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EquipmentViewHolder) {
            ((EquipmentViewHolder) holder).transferText.setText(mList.get(position).getIdxvifiid());
            ((EquipmentViewHolder) holder).transferButton.setChecked(mNumberList.contains(mList.get(position).getIdxvifiid()));
            ((EquipmentViewHolder) holder).transferButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMyClickListener != null) {
                        // A ToggleButton flips its checked state before the click listener runs,
                        // so isChecked here is the new state after the tap.
                        if (((EquipmentViewHolder) holder).transferButton.isChecked()) {
                            mNumberList.add(mList.get(position).getIdxvifiid());
                        } else {
                            // Takes out every entry equal to this identifier, not just the first,
                            // using the iterator so removing while looping does not fail.
                            Iterator<String> iterator = mNumberList.iterator();
                            while (iterator.hasNext()) {
                                String number = iterator.next();
                                if (number.equals(mList.get(position).getIdxvifiid())) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Only runs when a listener is set, and the selection itself changes only
                        // then too, so taps made before registration are not recorded.
                        onMyClickListener.onMyClick(mNumberList);
                    }
                }
            });
        }
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).transferNull.setText(R.string.equipment_hint);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no devices, position 0 gets the placeholder type (-1); otherwise rows use the
        // default type.
        return mList.size() <= 0 ? VIEW_TYPE : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder appears; for example, 0 devices
        // gives 1.
        return mList.size() > 0 ? mList.size() : 1;
    }

    class EquipmentViewHolder extends RecyclerView.ViewHolder {
        TextView transferText;
        ToggleButton transferButton;

        public EquipmentViewHolder(View itemView) {
            super(itemView);
            transferText = (TextView) itemView.findViewById(R.id.item_equipment_text);
            transferButton = (ToggleButton) itemView.findViewById(R.id.transfer_toggle);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView transferNull;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            transferNull = (TextView) itemView.findViewById(R.id.item_equipment_null);
        }
    }

    public interface OnMyClickListener {
        /**
         * Gets the adapter's live selection list after each change.
         */
        void onMyClick(List<String> numbers);
    }

    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        this.onMyClickListener = onClickListener;
    }
}
