// Stand-in for RvJoiner (su.j2e:rv-joiner, not served here): joins layouts, in the order added, into
// one RecyclerView adapter.
package su.j2e.rvjoiner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each added layout becomes exactly one row whose view type is its position; rows are inflated and
 * never bound.
 */
public class RvJoiner {
    private final List<JoinableLayout> parts = new ArrayList<>();

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            JoinableLayout part = parts.get(viewType);
            View view = LayoutInflater.from(parent.getContext()).inflate(part.layoutResId, parent, false);
            if (part.callback != null) part.callback.onInflateComplete(view, parent);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return parts.size();
        }
    };

    public void add(JoinableLayout layout) {
        parts.add(layout);
        adapter.notifyDataSetChanged();
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }
}
