/*
 * Serves an ExpandableListView from two parallel lists: groups[i] is a header and items[i] holds
 * its children, so both lists need the same length. Rows use the platform's simple list layouts,
 * whose root view is a TextView. Only children react to taps, and each passes its own text to the
 * callback given at construction.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elvador.qldj.interfaces.SelectGameOnClick;

import java.util.ArrayList;

/**
 * Two-level list of games for a new forum post: groups with their child entries. A tap on a child
 * passes its text to the SelectGameOnClick.
 */
public class MyAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ArrayList<String> groups;
    private ArrayList<ArrayList<String>> items;
    private SelectGameOnClick selectGameOnClick;

    public MyAdapter(Context context, ArrayList<String> groups, ArrayList<ArrayList<String>> items,
                     SelectGameOnClick onClick) {
        mContext = context;
        // The lists are kept, not copied, so changes made by the caller show up only after a
        // data-set notification.
        this.groups = groups;
        this.items = items;
        selectGameOnClick = onClick;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if items has fewer entries than groups.
        return items.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and child ids repeat across groups, which a false hasStableIds
        // allows.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast below relies on this layout's root view being a TextView.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // Read again on every call, so a recycled row gets the text of its new position.
        final String game = items.get(groupPosition).get(childPosition);
        ((TextView) convertView).setText(game);
        // The listener is replaced on every bind, so a recycled view never reports the child it
        // showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGameOnClick.onclick(game);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns true so the list treats children as clickable items; the tap itself is handled
        // by the row listener above.
        return true;
    }
}
