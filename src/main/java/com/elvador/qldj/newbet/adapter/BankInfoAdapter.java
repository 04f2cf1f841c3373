/*
 * Lists a user's saved bank cards as rows and reports the chosen card to the
 * SelectBankWithDrawMoneyLister passed to the constructor. setItem copies a BankBean list into the
 * adapter and refreshes it. Each bound row shows the bean's icon and name, and a tap sends the
 * name, card number and id to the listener. The final row is special: it is tinted with text_wh,
 * and its tap reports the text_select_new_card string with an empty number and id 0 instead of its
 * bean's data.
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
import com.elvador.qldj.newbet.bean.BankBean;
import com.elvador.qldj.newbet.interfaces.BankOnClick;
import com.elvador.qldj.newbet.interfaces.SelectBankWithDrawMoneyLister;

import java.util.ArrayList;
import java.util.List;

public class BankInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BankBean> bankNameList;
    private SelectBankWithDrawMoneyLister selectBankWithDrawMoneyLister;

    public BankInfoAdapter(Context mContext, SelectBankWithDrawMoneyLister selectBankWithDrawMoneyLister) {
        this.mContext = mContext;
        bankNameList = new ArrayList<>();
        this.selectBankWithDrawMoneyLister = selectBankWithDrawMoneyLister;
        bankNameList.clear();

    }

    /**
     * Clears and then adds all, so the adapter keeps its own list; adding to or removing from the
     * caller's list later does not change the rows until setItem is called again.
     */
    public void setItem(List<BankBean> bankNameList) {
        this.bankNameList.clear();
        this.bankNameList.addAll(bankNameList);
        notifyDataSetChanged();
    }

    /**
     * Does nothing; taps go to the listener given to the constructor.
     */
    public void setBankLister(BankOnClick bankOnClick) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bank, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BankViewHolder) holder).setData(holder, bankNameList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (bankNameList.size() != 0) {
            return bankNameList.size();
        } else {
            return 0;
        }
    }


    class BankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_bank)
        ImageView icon_bank;

        @BindView(R.id.layout_bank)
        LinearLayout layout_bank;

        @BindView(R.id.text_bankName)
        TextView text_bankName;

        public BankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(RecyclerView.ViewHolder holder, final BankBean bankBean, final int position) {
            Log.e("获取当前数据", "获取当前数据卡号" + bankBean.getBankNum());

            // Rows named with the text_qtyh string get no setImageResource call, so getBankIcon is
            // read only for other banks.
            if (!bankBean.getBankName().equals(mContext.getResources().getString(R.string.text_qtyh))) {
                icon_bank.setImageResource(bankBean.getBankIcon());
            }
            text_bankName.setText(bankBean.getBankName());
            // With 3 items, only position 2 gets the text_wh color.
            if (position == bankNameList.size() - 1) {
                text_bankName.setTextColor(mContext.getResources().getColor(R.color.text_wh));

            }
            layout_bank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time, compared with the list size at
                    // the moment of the tap.
                    if (position == bankNameList.size() - 1) {
                        selectBankWithDrawMoneyLister.seleckBank(mContext.getString(R.string.text_select_new_card), "", 0);
                    } else {
                        selectBankWithDrawMoneyLister.seleckBank(bankBean.getBankName(), bankBean.getBankNum(), bankBean.getId());
                    }
                }
            });

        }
    }

}
