/*
 * Custom numeric keypad that inflates layout_key_board into itself and forwards each tap to one
 * OnkeyboardLister. Digit keys send their digit, delete sends onDelete, and the max key sends
 * Config.maxBetRecharge. The query button sends 1 or 0 depending on its current label. The static
 * setRedBtn and setQueryBtn swap that label and background, which changes which code the next tap
 * sends. The view fields are bound by ButterKnife before init runs, so construction order matters.
 */
package com.elvador.qldj.newbet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.interfaces.OnkeyboardLister;

import java.util.Locale;

public class KeyBoardLinearLayout extends LinearLayout {
    @BindView(R.id.layout0)
    LinearLayout layout0;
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
    @BindView(R.id.layout_delete)
    LinearLayout layout_delete;
    @BindView(R.id.layout_max)
    LinearLayout layout_max;
    @BindView(R.id.text_max)
    TextView text_max;
    private View view;
    /**
     * Static, so it holds the context of the last keyboard constructed, and the static button
     * methods use that one.
     */
    public static Context mContext;
    /**
     * These three views are static so the static setters can reach them; they refer only to the
     * most recently constructed keyboard.
     */
    private static TextView max_query_bet;
    private static TextView text_query_bet;
    private static LinearLayout layout_query_bet;
    private OnkeyboardLister onkeyboardLister;

    /**
     * Steps run in order: inflate, bind, then init and setLister. Both of those read bound fields,
     * which are null before bind.
     */
    public KeyBoardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_key_board, this);
        ButterKnife.bind(this, view);
        init();
        setLister();
    }

    /**
     * Shows the max amount once at build time, and looks up the query views that ButterKnife does
     * not bind.
     */
    public void init() {
        text_max.setText(String.valueOf(Config.maxBetRecharge));
        max_query_bet = view.findViewById(R.id.max_query_bet);
        text_query_bet = view.findViewById(R.id.text_query_bet);
        layout_query_bet = view.findViewById(R.id.layout_query_bet);
        // Only the English locale gets the smaller 10sp text on the two query labels.
        if (Locale.getDefault().getLanguage().equals("en")){
            text_query_bet.setTextSize(10);
            max_query_bet.setTextSize(10);
        }
    }

    /**
     * Must be called before the first tap, since every click handler calls onkeyboardLister
     * directly.
     */
    public void setTextLister(OnkeyboardLister onkeyboardLister) {
        this.onkeyboardLister = onkeyboardLister;
    }

    private void setLister() {
        layout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("1");
            }
        });
        layout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("2");
            }
        });
        layout3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("3");
            }
        });
        layout4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("4");
            }
        });
        layout5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("5");
            }
        });
        layout6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("6");
            }
        });
        layout7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("7");
            }
        });
        layout8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("8");
            }
        });
        layout9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("9");
            }
        });
        layout0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("0");
            }
        });
        layout_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onDelete();
            }
        });
        // Reads Config.maxBetRecharge at tap time, so it can differ from the text_max label set in
        // init if the config changed since.
        layout_max.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.max(String.valueOf(Config.maxBetRecharge));
            }
        });
        layout_query_bet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label decides the code. After setRedBtn it matches text_jsplbh and sends 1,
                // and after setQueryBtn it sends 0.
                if (text_query_bet.getText().toString().trim().equals(mContext.getResources().getString(R.string.text_jsplbh))) {
                    onkeyboardLister.queryBet(1);
                } else {
                    onkeyboardLister.queryBet(0);
                }
            }
        });
    }


    /**
     * Sets the red background and the text_jsplbh label, so the next query tap reports 1.
     */
    public static void setRedBtn() {
        layout_query_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_bet_btn_single_red));
        text_query_bet.setText(mContext.getResources().getString(R.string.text_jsplbh));
    }

    /**
     * Restores the confirm background and the query label, so the next query tap reports 0.
     */
    public static void setQueryBtn() {
        layout_query_bet.setBackground(mContext.getResources().getDrawable(R.drawable.icon_sure));
        text_query_bet.setText(mContext.getResources().getString(R.string.text_query_bet));

    }
}
