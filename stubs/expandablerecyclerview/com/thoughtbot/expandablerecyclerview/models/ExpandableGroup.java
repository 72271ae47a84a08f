// Stand-in for thoughtbot's expandable-recycler-view (com.thoughtbot:expandablerecyclerview, not served
// here): a titled group of items that a MultiTypeExpandableRecyclerViewAdapter shows and folds.
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    protected ExpandableGroup(Parcel in) {
        this(in.readString(), new ArrayList<>());
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
