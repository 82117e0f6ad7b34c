/*
 * Shows a user's packages as a RecyclerView list with one fixed leading row. getItemViewType
 * splits positions into the NULL row and ACCOUNT rows, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills ACCOUNT rows from mList shifted by one. The list is held by
 * reference, so after the caller changes it, the adapter must be notified before the list redraws.
 */
package com.zalrovan.suixingtong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.model.bean.UserBean;

import java.util.List;

/**
 * Lists package entries from mList. Row 0 is always a NULL-type row built from item_null; every
 * later row is an ACCOUNT row bound to the element one index before it.
 */
public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the two values must stay distinct.
     */
    public static final int ACCOUNT = 0;
    public static final int NULL = 1;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnMyClickListener onMyClickListener;
    private List<UserBean.DataBean.PkgBean> mList;

    public AccountAdapter(Context context, List<UserBean.DataBean.PkgBean> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a type other than ACCOUNT or NULL, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == ACCOUNT) {

            view = mInflater.inflate(R.layout.item_account, parent, false);
            holder = new AccountViewHolder(view);
        } else if (viewType == NULL) {

            view = mInflater.inflate(R.layout.item_null, parent, false);
            holder = new NullViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // ACCOUNT rows start at position 1, so position - 1 maps back into mList; position 1 shows
        // element 0.
        if (getItemViewType(position) == ACCOUNT) {

            ((AccountViewHolder) holder).mPkgName.setText(mList.get(position - 1).getPkgName());
            ((AccountViewHolder) holder).mInvaliddate.setText(mList.get(position - 1).getInvalidDate());
        } else if (getItemViewType(position) == NULL) {

        }
    }

    @Override
    public int getItemCount() {
        // The NULL row is added before the packages, so an empty list shows it alone.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three packages, position 0 is NULL and positions 1 to 3 show elements 0
        // to 2.
        return position > 0 ? ACCOUNT : NULL;
    }

    public void setOnMyClickListener(OnMyClickListener onClickListener) {
        this.onMyClickListener = onClickListener;
    }

    public interface OnMyClickListener {
        void onMyClick(View view, int position);
    }

    /**
     * Caches the two TextViews from item_account so binding does not look them up again.
     */
    class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView mPkgName;
        TextView mInvaliddate;

        public AccountViewHolder(View itemView) {
            super(itemView);

            mPkgName = (TextView) itemView.findViewById(R.id.account_text_pkgname);
            mInvaliddate = (TextView) itemView.findViewById(R.id.account_text_invaliddate);
        }
    }

    /**
     * Wraps the item_null view; it keeps no child views because nothing in that row is rebound.
     */
    class NullViewHolder extends RecyclerView.ViewHolder {

        public NullViewHolder(View itemView) {
            super(itemView);
        }
    }
}
