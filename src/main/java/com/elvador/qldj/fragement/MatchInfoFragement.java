/*
 * Inflates one fixed layout and loads nothing.
 */
package com.elvador.qldj.fragement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvador.qldj.R;

/**
 * The "赛事数据" (match data) tab of a league. MatchActivity gives it no id and the app has no
 * source for these data, so it shows the "no data" notice.
 */
public class MatchInfoFragement extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view.
        return inflater.inflate(R.layout.fragement_match_info, container, false);
    }
}
