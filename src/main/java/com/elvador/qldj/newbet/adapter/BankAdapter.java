/*
 * Shows a fixed list of bank names as tappable rows with icons and reports the tapped name to a
 * listener. The constructor reads 29 names from string resources into bankNameList, and mArray
 * holds the drawable for each name at the same index; setData pairs them by position.
 * onCreateViewHolder inflates adapter_bank, onBindViewHolder hands the name and position to the
 * holder, and the holder's click listener calls the BankOnClick given through setBankLister.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.interfaces.BankOnClick;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> bankNameList;
    private BankOnClick bankOnClick;

    /**
     * Names are added in a fixed order that must match mArray entry for entry: name i is shown
     * with icon mArray[i]. Inserting a name without an icon at the same index shifts every later
     * icon, and more names than icons makes setData index past the end of mArray.
     */
    public BankAdapter(Context mContext) {
        this.mContext = mContext;
        bankNameList = new ArrayList<>();
        bankNameList.clear();
        bankNameList.add(mContext.getResources().getString(R.string.text_gsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_nyyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_zgyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_jsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_zsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_jtyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_yzcxyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_msyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_zxyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_gdyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_hxyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_payh));
        bankNameList.add(mContext.getResources().getString(R.string.text_xyyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_bhyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_dyyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_shnsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_shpdfzyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_shyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_bjnsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_bjyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_gdfzyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_njyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_nbyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_csyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_lzyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_hsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_myssyyh));
        bankNameList.add(mContext.getResources().getString(R.string.ahncxyhzs));
        bankNameList.add(mContext.getResources().getString(R.string.text_qtyh));
        notifyDataSetChanged();

    }

    /**
     * Must be called before any row is tapped, since the click handler calls bankOnClick without a
     * null check.
     */
    public void setBankLister(BankOnClick bankOnClick) {
        this.bankOnClick = bankOnClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself, while parent still
        // supplies layout params for the inflated root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bank, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BankViewHolder) holder).setData(holder, bankNameList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        if (bankNameList.size() != 0) {
            return bankNameList.size();
        } else {
            return 0;
        }
    }

    // Icons in the same order as bankNameList; 1111 marks the entry without an icon
    private int[] mArray = new int[]{
            R.drawable.icon_card_gsyh,
            R.drawable.icon_card_nyyh,
            R.drawable.icon_card_zgyh,
            R.drawable.icon_card_jsyh,
            R.drawable.icon_card_zsyh,
            R.drawable.icon_card_jtyh,
            R.drawable.icon_card_yzcxyh,
            R.drawable.icon_card_msyh,
            R.drawable.icon_card_zxyh,
            R.drawable.icon_card_gdyh,
            R.drawable.icon_card_hxyh,
            R.drawable.icon_card_zgpa,
            R.drawable.icon_card_xyyh,
            R.drawable.icon_card_bhyh,
            R.drawable.icon_card_dyyh,
            R.drawable.icon_card_shnsh,
            R.drawable.icon_card_pdfzyh,
            R.drawable.icon_card_shyh,
            R.drawable.icon_card_bjnsh,
            R.drawable.icon_card_bjyh,
            R.drawable.icon_card_gdfzyh,
            R.drawable.icon_card_njyh,
            R.drawable.icon_card_nbyh,
            R.drawable.icon_card_csyh,
            R.drawable.icon_card_lzyh,
            R.drawable.icon_card_hsyh,
            R.drawable.icon_card_myssyyh,
            R.drawable.icon_card_ahncxyhzs,
            1111
    };


    /**
     * Holds one row's icon, name text and clickable layout; as an inner class it reads mArray,
     * bankNameList and bankOnClick of the enclosing adapter.
     */
    class BankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_bank)
        ImageView icon_bank;

        @BindView(R.id.layout_bank)
        LinearLayout layout_bank;

        @BindView(R.id.text_bankName)
        TextView text_bankName;

        public BankViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView through
            // BankAdapter$BankViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }

        public void setData(RecyclerView.ViewHolder holder, final String bankName, final int position) {
            // Logs both lengths on every bind, which shows whether the icon and name lists have
            // drifted apart.
            Log.e("长度", "长度" + mArray.length + "名字长度" + bankNameList.size());

            // Position 0 gets icon_card_gsyh; position 28, the text_qtyh name, meets 1111, so
            // setImageResource is skipped and the ImageView keeps whatever image it already shows
            // rather than receiving 1111 as a drawable id.
            if (mArray[position] != 1111) {
                icon_bank.setImageResource(mArray[position]);
            }
            text_bankName.setText(bankName);
            // A new listener replaces the old one on each bind, so a recycled row reports the
            // bankName it shows now, not the one it showed before.
            layout_bank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bankName is final, so the anonymous listener can still use it after setData
                    // returns.
                    bankOnClick.selectBank(bankName);
                }
            });

        }
    }

}
