/*
 * Lists the parlay combinations for the selected matches, one row per PassBean, each with its own
 * stake field, winnings text and numeric keypad. setList and setALLList copy a new list in and
 * differ only in how the RecyclerView is told to refresh. CBetBottomViewHolder.setData fills a row
 * and attaches listeners that report the row's index outward. Taps on the row or the stake field
 * go to KeybroadLister, while keypad digits, delete, max and the query-bet button go to
 * OnBetkeyboardLister, with the digit or the maximum passed as a string. The adapter writes the
 * stake field only from the bean's money at bind time, so showing a new amount takes a new list.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.bean.PassBean;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.KeybroadLister;
import com.elvador.qldj.newbet.interfaces.OnBetkeyboardLister;

import java.util.ArrayList;
import java.util.List;

/**
 * 串关投注详情
 */

public class CBetBottomAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The adapter's own list; both setters copy entries into it rather than keeping the caller's
     * list.
     */
    private List<PassBean> passList;
    /**
     * Receives the row index when the row or its stake field is tapped.
     */
    private KeybroadLister keybroadLister;
    /**
     * Receives keypad input for a row: digits, delete, the maximum amount and query-bet.
     */
    private OnBetkeyboardLister onBetkeyboardLister;


    public CBetBottomAdapter(Context mContext, KeybroadLister keybroadLister, OnBetkeyboardLister onBetkeyboardLister) {
        this.mContext = mContext;
        passList = new ArrayList<>();
        this.keybroadLister = keybroadLister;
        this.onBetkeyboardLister = onBetkeyboardLister;
    }


    /**
     * Copies entries in, then reports positions 0 through the new size minus one as changed,
     * without any insert or remove events, so rows only rebind in place. E.g. three entries rebind
     * rows 0, 1 and 2. passList.size() here is the parameter, which has the same size as the field
     * after the copy.
     */
    public void setList(List<PassBean> passList) {
        this.passList.clear();
        this.passList.addAll(passList);
        notifyItemRangeChanged(0, passList.size());

    }

    /**
     * 全部刷新
     */
    public void setALLList(List<PassBean> passList) {
        // notifyDataSetChanged rebinds every row and lets RecyclerView take up a change in the
        // number of rows.
        this.passList.clear();
        this.passList.addAll(passList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet_chuan, parent, false);
        return new CBetBottomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CBetBottomViewHolder) holder).setData(holder, passList.get(position), position);
    }


    @Override
    public int getItemCount() {
        // Equals passList.size(); an empty list shows no rows.
        if (passList.size() != 0) {
            return passList.size();
        } else {
            return 0;
        }

    }

    /**
     * The id is just the index; RecyclerView uses it only when stable ids are enabled with
     * setHasStableIds(true), which this class does not call.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class CBetBottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_odd)
        LinearLayout layout_odd;
        @BindView(R.id.text_pass_info)
        TextView text_pass_info;
        @BindView(R.id.text_odds)
        TextView text_odds;
        @BindView(R.id.text_info)
        TextView text_info;
        @BindView(R.id.edit_money)
        EditText edit_money;
        @BindView(R.id.layout_keyboard)
        LinearLayout layout_keyboard;
        @BindView(R.id.text_max)
        TextView text_max;
        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.layout2)
        LinearLayout layout2;
        @BindView(R.id.layout3)
        LinearLayout layout3;
        @BindView(R.id.layout4)
        LinearLayout layout4;
        @BindView(R.id.layout5)
        LinearLayout layout5;
        @BindView(R.id.layout6)
        LinearLayout layout6;
        @BindView(R.id.layout7)
        LinearLayout layout7;
        @BindView(R.id.layout8)
        LinearLayout layout8;
        @BindView(R.id.layout9)
        LinearLayout layout9;
        @BindView(R.id.layout0)
        LinearLayout layout0;
        @BindView(R.id.layout_delete)
        LinearLayout layout_delete;
        @BindView(R.id.layout_max)
        LinearLayout layout_max;
        @BindView(R.id.layout_query_bet)
        LinearLayout layout_query_bet;
        @BindView(R.id.text_win_money)
        TextView text_win_money;
        @BindView(R.id.layout_bet_bottom)
        RelativeLayout layout_bet_bottom;

        public CBetBottomViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(CBetBottomViewHolder.this, itemView);
        }

        /**
         * All binding sits inside one try, so an exception such as a null pass number or an empty
         * odds list is printed and leaves the row partly bound instead of ending the app.
         */
        public void setData(RecyclerView.ViewHolder holder, PassBean passBean, final int position) {
            try {
                // Listeners are attached first, so the keypad keys work for this position even if
                // a later step throws.
                setLister(position, passBean);
                // An empty money value shows an empty stake field, and empty winnings show "0.0".
                if (Tools.isEmpty((passBean.getMoney()))) {
                    edit_money.setText("");
                } else {
                    edit_money.setText(passBean.getMoney());
                }
                if (Tools.isEmpty((passBean.getWinMoney()))) {
                    text_win_money.setText("0.0");
                } else {
                    text_win_money.setText(passBean.getWinMoney());
                }
                // Puts the cursor after the trimmed text, e.g. a stake of "100" places it after
                // the last 0.
                edit_money.setSelection(edit_money.getText().toString().trim().length());

                // Single-match combinations ("1") show the odds line from the first entry of
                // getOddList, and an unset selection flag opens their keypad; for other pass
                // numbers an unset flag keeps it closed. Once the flag is set, "1" shows and "0"
                // hides the keypad in both branches. So a fresh "1" row starts with its keypad
                // open and a fresh multi-match row starts closed.
                if (passBean.getPassNum().equals("1")) {
                    layout_odd.setVisibility(View.VISIBLE);
                    // The first odds entry is cast to CharSequence; if it holds another type, the
                    // cast throws and the catch below handles it.
                    text_odds.setText((CharSequence) passBean.getOddList().get(0));
                    if (Tools.isEmpty(passBean.getIsSelect())) {
                        layout_keyboard.setVisibility(View.VISIBLE);
                    } else {
                        if (passBean.getIsSelect().equals("1")) {
                            //选中
                            layout_keyboard.setVisibility(View.VISIBLE);
                        } else if (passBean.getIsSelect().equals("0")) {
                            //不选中
                            layout_keyboard.setVisibility(View.GONE);
                        }
                    }

                } else {
                    layout_odd.setVisibility(View.GONE);
                    if (Tools.isEmpty(passBean.getIsSelect())) {
                        layout_keyboard.setVisibility(View.GONE);
                    } else {
                        if (passBean.getIsSelect().equals("1")) {
                            //选中
                            layout_keyboard.setVisibility(View.VISIBLE);
                        } else if (passBean.getIsSelect().equals("0")) {
                            //不选中
                            layout_keyboard.setVisibility(View.GONE);
                        }
                    }
                }

                text_pass_info.setText(passBean.getName());
                text_info.setText(passBean.getPassNum());
                // Shows the shared Config.maxPassRecharge, the same value layout_max sends to the
                // listener, so the label matches the action.
                text_max.setText(String.valueOf(Config.maxPassRecharge));

                // Both the row and the stake field report the same position to keybroadLister; the
                // EditText handles its own taps instead of passing them to the row, so it needs
                // its own listener.
                layout_bet_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        keybroadLister.onClick(position);
                    }
                });
                edit_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        keybroadLister.onClick(position);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * Each digit key sends its digit as a one-character string and leaves building the amount
         * to the listener. E.g. tapping 5 then 0 on row 2 gives onClick(2, "5") and then
         * onClick(2, "0").
         */
        private void setLister(final int position, PassBean passBean) {
            layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBetkeyboardLister.onClick(position, "1");
                }
            });
            layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBetkeyboardLister.onClick(position, "2");
                }
            });
            layout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBetkeyboardLister.onClick(position, "3");
                }
            });
            layout4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBetkeyboardLister.onClick(position, "4");
                }
            });
            layout5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBetkeyboardLister.onClick(position, "5");
                }
            });
            layout6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBetkeyboardLister.onClick(position, "6");
                }
            });
            layout7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBetkeyboardLister.onClick(position, "7");
                }
            });
            layout8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBetkeyboardLister.onClick(position, "8");
                }
            });
            layout9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBetkeyboardLister.onClick(position, "9");
                }
            });
            layout0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBetkeyboardLister.onClick(position, "0");
                }
            });
            // Delete carries only the position; the listener decides what to take off the amount.
            layout_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBetkeyboardLister.onDelete(position);
                }
            });
            layout_max.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Config.maxPassRecharge is read when the key is tapped and sent as a string;
                    // if it holds 5000, the listener gets "5000".
                    onBetkeyboardLister.max(position, String.valueOf(Config.maxPassRecharge));
                }
            });
            layout_query_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Query-bet passes only the row index; reading the stake and the combination
                    // is left to the listener.
                    onBetkeyboardLister.queryBet(position);
                }
            });
        }

    }
}
