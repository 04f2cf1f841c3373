/*
 * Hosts a transaction-history screen with four tabs, each backed by its own fragment inside the
 * layout_fragement container. Fragments are created lazily on first selection, then only hidden
 * and shown, so each tab keeps its state while the user switches. On recreation, onCreate recovers
 * existing fragments by their tags before anything else runs. This lets onTabFragmentSelected
 * reuse them instead of adding duplicates. The tab click listeners first set which indicator icon
 * is visible and then call onTabFragmentSelected, which hides every existing fragment and adds or
 * shows the chosen one in a single committed transaction.
 */
package com.elvador.qldj.newbet.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.fragement.AllTransationFragement;
import com.elvador.qldj.newbet.fragement.CkTransationFragement;
import com.elvador.qldj.newbet.fragement.TkTransationFragement;
import com.elvador.qldj.newbet.fragement.YhTransationFragement;

import java.util.ArrayList;
import java.util.List;

public class UserTransactionActivity extends FragmentActivity {

    private List<Fragment> fragments;


    /**
     * Each of these is null until its tab is first selected or it is recovered by tag. A non-null
     * value means the fragment is already added to layout_fragement, so it only needs show or
     * hide.
     */
    private AllTransationFragement allTransationFragement;
    private CkTransationFragement ckTransationFragement;
    private TkTransationFragement tkTransationFragement;
    private YhTransationFragement yhTransationFragement;
    /**
     * Both are replaced on every tab selection, and the transaction is only valid until it is
     * committed.
     */
    FragmentManager fm;
    FragmentTransaction transaction;

    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_all)
    RelativeLayout layout_all;
    @BindView(R.id.layout_ck)
    RelativeLayout layout_ck;
    @BindView(R.id.layout_tk)
    RelativeLayout layout_tk;
    @BindView(R.id.layout_yh)
    RelativeLayout layout_yh;

    /**
     * Tab indicators: after any tab click exactly one of these four is VISIBLE.
     */
    @BindView(R.id.icon_bet_all)
    ImageView icon_bet_all;
    @BindView(R.id.icon_bet_ck)
    ImageView icon_bet_ck;
    @BindView(R.id.icon_bet_tk)
    ImageView icon_bet_tk;
    @BindView(R.id.icon_bet_yh)
    ImageView icon_bet_yh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_transaction);
        ButterKnife.bind(this);
        // The fragment manager keeps fragments added under the tags "all", "ck", "tk" and "yh".
        // Without this lookup the fields would be null, and the next selection would add a second
        // copy on top of the restored one.
        if (savedInstanceState != null) {
            FragmentManager restored = getSupportFragmentManager();
            allTransationFragement = (AllTransationFragement) restored.findFragmentByTag("all");
            ckTransationFragement = (CkTransationFragement) restored.findFragmentByTag("ck");
            tkTransationFragement = (TkTransationFragement) restored.findFragmentByTag("tk");
            yhTransationFragement = (YhTransationFragement) restored.findFragmentByTag("yh");
        }
        // setLister depends on ButterKnife.bind having filled the view fields. init opens tab 0,
        // so the "all" fragment is shown on entry.
        initFragement();
        initView();
        init();
        setLister();
    }

    private void initFragement() {
        fragments = new ArrayList<>();
        fragments.add(new AllTransationFragement());
        fragments.add(new CkTransationFragement());
        fragments.add(new TkTransationFragement());
        fragments.add(new YhTransationFragement());
    }

    private void init() {
        onTabFragmentSelected(0);
    }
    private void initView() {
        StatusBarUtil.setTransparentBlack(UserTransactionActivity.this);
    }
    /**
     * Index 0, 1, 2 and 3 map to all, ck, tk and yh. For example, with tab 0 open, selecting 1
     * hides "all" and adds a new ck fragment tagged "ck". Selecting 0 again then hides both and
     * shows "all". An index outside 0..3 matches no case and commits an empty transaction, leaving
     * the screen unchanged.
     */
    public void onTabFragmentSelected(int indx) {
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        switch (indx) {
            case 0:
                hideFragment(transaction);
                if (allTransationFragement == null) {
                    allTransationFragement = new AllTransationFragement();
                    transaction.add(R.id.layout_fragement, allTransationFragement, "all");
                } else {
                    transaction.show(allTransationFragement);
                }
                break;
            case 1:
                hideFragment(transaction);
                if (ckTransationFragement == null) {
                    ckTransationFragement = new CkTransationFragement();
                    transaction.add(R.id.layout_fragement, ckTransationFragement, "ck");
                } else {
                    transaction.show(ckTransationFragement);
                }
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            case 2:
                hideFragment(transaction);
                if (tkTransationFragement == null) {
                    tkTransationFragement = new TkTransationFragement();
                    transaction.add(R.id.layout_fragement, tkTransationFragement, "tk");
                } else {
                    transaction.show(tkTransationFragement);
                }
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            case 3:
                hideFragment(transaction);
                if (yhTransationFragement == null) {
                    yhTransationFragement = new YhTransationFragement();
                    transaction.add(R.id.layout_fragement, yhTransationFragement, "yh");
                } else {
                    transaction.show(yhTransationFragement);
                }
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
        }
        // This commits even if the activity state was already saved, so a late tab switch is not
        // rejected; such a change may not survive recreation.
        transaction.commitAllowingStateLoss();
    }
    /**
     * The null checks are needed because fragments are created lazily; only those already added
     * can be hidden.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (allTransationFragement != null) {
            ft.hide(allTransationFragement);
        }
        if (tkTransationFragement != null) {
            ft.hide(tkTransationFragement);
        }
        if (ckTransationFragement != null) {
            ft.hide(ckTransationFragement);
        }
        if (yhTransationFragement != null) {
            ft.hide(yhTransationFragement);
        }
    }
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layout_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // INVISIBLE rather than GONE keeps each icon's space, so the tab row does not
                // shift when the selection changes.
                icon_bet_all.setVisibility(View.VISIBLE);
                icon_bet_ck.setVisibility(View.INVISIBLE);
                icon_bet_tk.setVisibility(View.INVISIBLE);
                icon_bet_yh.setVisibility(View.INVISIBLE);
                onTabFragmentSelected(0);
            }
        });
        layout_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                icon_bet_all.setVisibility(View.INVISIBLE);
                icon_bet_ck.setVisibility(View.VISIBLE);
                icon_bet_tk.setVisibility(View.INVISIBLE);
                icon_bet_yh.setVisibility(View.INVISIBLE);
                onTabFragmentSelected(1);
            }
        });
        layout_tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                icon_bet_all.setVisibility(View.INVISIBLE);
                icon_bet_ck.setVisibility(View.INVISIBLE);
                icon_bet_tk.setVisibility(View.VISIBLE);
                icon_bet_yh.setVisibility(View.INVISIBLE);
                onTabFragmentSelected(2);
            }
        });
        layout_yh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                icon_bet_all.setVisibility(View.INVISIBLE);
                icon_bet_ck.setVisibility(View.INVISIBLE);
                icon_bet_tk.setVisibility(View.INVISIBLE);
                icon_bet_yh.setVisibility(View.VISIBLE);
                onTabFragmentSelected(3);
            }
        });
    }
}
