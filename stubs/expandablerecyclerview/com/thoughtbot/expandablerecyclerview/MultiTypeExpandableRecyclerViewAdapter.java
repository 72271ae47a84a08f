// Stand-in for thoughtbot's expandable-recycler-view (see models.ExpandableGroup): a RecyclerView
// adapter over groups whose rows are shown while their group is expanded. Flat positions count group
// rows and the rows of expanded groups; view types tell group rows from child rows.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class MultiTypeExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {

    public static final int CHILD = 1;
    public static final int GROUP = 2;

    private final List<? extends ExpandableGroup> groups;
    /**
     * Expanded state lives only in this array and is not saved or restored with instance state,
     * unlike the library adapter's onSaveInstanceState and onRestoreInstanceState, so every group
     * shows folded again after the adapter is rebuilt.
     */
    private final boolean[] expanded;

    public MultiTypeExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    /** Group index and child index (-1 for the group row) of a flat position. */
    private int[] unflatten(int flatPos) {
        int pos = flatPos;
        for (int g = 0; g < groups.size(); g++) {
            if (pos == 0) return new int[]{g, -1};
            pos--;
            int rows = expanded[g] ? groups.get(g).getItemCount() : 0;
            if (pos < rows) return new int[]{g, pos};
            pos -= rows;
        }
        throw new IndexOutOfBoundsException("flat position " + flatPos);
    }

    private int flatPositionOf(int group) {
        int pos = 0;
        for (int g = 0; g < group; g++) pos += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        return pos;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < groups.size(); g++) count += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] p = unflatten(position);
        ExpandableGroup group = groups.get(p[0]);
        return p[1] < 0 ? getGroupViewType(position, group) : getChildViewType(position, group, p[1]);
    }

    public int getGroupViewType(int position, ExpandableGroup group) {
        return GROUP;
    }

    public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
        return CHILD;
    }

    public boolean isGroup(int viewType) {
        return viewType == GROUP;
    }

    public boolean isChild(int viewType) {
        return viewType == CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isGroup(viewType)) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        if (isChild(viewType)) return onCreateChildViewHolder(parent, viewType);
        throw new IllegalArgumentException("viewType is not valid: " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] p = unflatten(position);
        ExpandableGroup group = groups.get(p[0]);
        if (p[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
            if (expanded[p[0]]) ((GVH) holder).expand();
            else ((GVH) holder).collapse();
        } else {
            onBindChildViewHolder((CVH) holder, position, group, p[1]);
        }
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return expanded[groups.indexOf(group)];
    }

    /** Expands a folded group or folds an expanded one; answers whether it is expanded now. */
    public boolean toggleGroup(ExpandableGroup group) {
        int g = groups.indexOf(group);
        expanded[g] = !expanded[g];
        int start = flatPositionOf(g) + 1;
        if (expanded[g]) onGroupExpanded(start, group.getItemCount());
        else onGroupCollapsed(start, group.getItemCount());
        return expanded[g];
    }

    /** Opens or closes the group whose row is at a flat position. */
    public boolean toggleGroup(int flatPos) {
        return toggleGroup(groups.get(unflatten(flatPos)[0]));
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        int[] p = unflatten(flatPos);
        return toggleGroup(groups.get(p[0]));
    }

    public void onGroupExpanded(int positionStart, int itemCount) {
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) notifyItemRangeInserted(positionStart, itemCount);
    }

    public void onGroupCollapsed(int positionStart, int itemCount) {
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) notifyItemRangeRemoved(positionStart, itemCount);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);
}
