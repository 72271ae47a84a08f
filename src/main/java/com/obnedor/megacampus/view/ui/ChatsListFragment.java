/*
 * Shows the user's chat list, loaded a page at a time from the view model, with a debounced text
 * filter that swaps the list for backend search results. A response with pageNumber 1 builds or
 * refills ChatsListAdapter and installs an EndlessScrollListener; other pages go through
 * showNextPage. After each data response, while the filter is empty, the adapter's rows are copied
 * into chats, so resetList can restore the full paginated list once a search ends. page, isLoading
 * and canLoadMore are the shared state the scroll listener reads before it asks for another page.
 */
package com.obnedor.megacampus.view.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ChatsListAdapter;
import adapters.EndlessScrollListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseFragment2;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.service.reqdata.ChatListResponse;
import com.obnedor.megacampus.view.ChatsListActivity;

import viewmodels.ChatsListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import constants.BundleKeys;

import utils.DialogUtils;

public class ChatsListFragment extends BaseFragment2 {

    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout mСoordinatorLayout;
    @BindView(R.id.new_msg)
    public ImageView newmsg_btn;
    @BindView(R.id.back_arrow)
    public ImageView back_btn;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.loading)
    public ProgressBar progressLoading;
    @BindView(R.id.typing)
    public ProgressBar progressTyping;
    @BindView(R.id.search_text)
    public EditText chats_filter;
    @BindView(R.id.cross_icon)
    public ImageView clearFilter;
    @BindView(R.id.search_bar)
    public ConstraintLayout search_bar;
    @BindView(R.id.search_icon)
    public ImageView search_icon;

    public ChatsListViewModel viewModel;

    public ChatsListAdapter adapter;
    /**
     * Last page number requested; loadMore raises it before calling fetchPage, so the first load
     * on scrolling asks for page 2.
     */
    public int page = 1;
    /**
     * Both flags are read by the scroll listener; canLoadMore becomes false in showNextPage and
     * true again whenever loadMore runs.
     */
    public boolean isLoading = false, canLoadMore = true;
    public int itemOffset = 0;

    /**
     * Unfiltered copy of the rows, filled by cacheItems and put back into the adapter by
     * resetList; it stays null until the first data response.
     */
    public List<ChatListResponse.ChatListItem> chats;

    /**
     * Same debounce as for the new-message search: 500 ms, with the Timer replaced on every
     * keystroke because a cancelled Timer cannot schedule again.
     */
    public final long filterDelay = 500;
    public Timer filterTimer = new Timer();

    //==============================================================================================

    private void onNewMsgClick(View v){
        ((ChatsListActivity)getActivity()).getNavController().m(R.id.action_chatsListFragment_to_chatNewMsgFragment, null);
    }

    private void onClearClick(View v){
        chats_filter.setText("");//will trigger filter reset
        resetList();
    }

    private void onSearchResult(ChatListResponse result) {
        showResults(result);
    }

    private void onBackClick(View v) {
        // Back on this screen ends the whole activity.
        getActivity().finish();
    }

    //==============================================================================================

    private void onItemClick(int id, int position) {
        openChat(id, position);
    }

    private void onFirstPage(ChatListResponse result) {
        showResults(result);
    }

    /**
     * Every page's response is passed to showResults, which tells page 1 apart from later pages by
     * the response's pageNumber.
     */
    public final void fetchPage (int page) {
        viewModel.loadPage(page).f(lco, this::showResults);
    }

    //==============================================================================================

    public final void search(String query) {
        //hide everything behind loading
        mRecyclerView.setVisibility(View.GONE);
        progressTyping.setVisibility(View.VISIBLE);
        search_icon.setVisibility(View.GONE);

        // An empty query restores the cached full list instead of calling the backend.
        if (query == null || query.isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            progressTyping.setVisibility(View.GONE);
            search_icon.setVisibility(View.VISIBLE);
            resetList();
            return;
        }

        //search using backend request
        viewModel.search(query).f(lco, this::onSearchResult);
    }

    public final void openChat(int id, int position) {
        ChatListResponse.ChatListItem item = adapter.getItem(position);

        Bundle args = new Bundle();

        // interlocutor is sent as the chat's USER_ID; a row without one shows an error dialog
        // instead of opening a chat.
        if (item.interlocutor != null) {
            args.putString(BundleKeys.USER_ID, item.interlocutor);
            args.putString(BundleKeys.FULL_NAME, item.fullName);
            ((ChatsListActivity) getActivity()).getNavController().m(R.id.action_chatsListFragment_to_chatFragment, args);
        } else {
            DialogUtils.showError(getContext(), getString(R.string.error_title), getString(R.string.msg_error_api_chat_id_empty));
        }
    }

    public final void resetList() {
        // Blanking searchQuery lets paging run again, because loadMore only fetches while it is
        // empty.
        viewModel.searchQuery = "";
        // Needs both adapter and chats to be set, and a first data response is the only thing that
        // sets them.
        adapter.setItems(chats);//include paginated items
        adapter.notifyDataSetChanged();
    }

    //==============================================================================================

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ChatsListViewModel.class);

        Log.d("Debug123", "onActivityCreated(()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.d("Debug123", "onCreate()");

        //get param
        getArguments();

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChatsListViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Log.d("Debug123", "onCreateView(()");

        // When the activity already holds a contentView, it is returned as is: nothing is
        // inflated, bound or loaded, and none of the listeners below are added.
        View view = ((ChatsListActivity) getActivity()).contentView;

        if(view == null) {

            //load the first page
            viewModel.loadPage(1).f(lco, this::onFirstPage);

            //inflate args
            view = inflater.inflate(R.layout.fragment_chats_list, container, false);

            //bind
            ButterKnife.bind(this, view);

            //set listeners
            newmsg_btn.setOnClickListener(v -> ChatsListFragment.this.onNewMsgClick(v));
            clearFilter.setOnClickListener(v -> ChatsListFragment.this.onClearClick(v));

            //filter text change listener for quick search
            chats_filter.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    //set clear action visibility
                    clearFilter.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);

                    //check if text filter is blank
                    if (s != null && s.length() == 0) {
                        // Empty text restores the cached list at once; a search that is still
                        // pending later reads the empty field and resets again.
                        ChatsListFragment.this.resetList();
                        return;
                    }

                    //reset timer to be able to "constantly" delay search request
                    filterTimer.cancel();
                    filterTimer = new Timer();
                    //wait until user finished typing and then call viewModel.search()(querying backend api)
                    filterTimer.schedule(new TimerTask() {
                        // Reads the field at run time, so only the latest text is searched; for
                        // example, typing "ab" and then "c" within 500 ms searches once for "abc".
                        private void runFilterSearch() {
                            String query = chats_filter.getText().toString();

                            ChatsListFragment.this.search(query);
                        }

                        @Override
                        public void run() {
                            // run executes on the Timer's thread, so the search is posted to the
                            // UI thread and dropped when the fragment has no activity.
                            android.app.Activity activity = ChatsListFragment.this.getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(this::runFilterSearch);
                            }
                        }
                    }, filterDelay);
                }
            });
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d("Debug123", "onViewCreated(()");

        //set up click listeners
        back_btn.setOnClickListener(v -> ChatsListFragment.this.onBackClick(v));
    }

    //==============================================================================================

    public final void showNextPage(ChatListResponse newItems) {
        // Compares the items already in the adapter, before this page is added, with pageNumber ×
        // 10; for page 3 the threshold is 30. Below it, the loading footer is removed, the page's
        // rows are appended and paging stops.
        if (adapter.items.size() < newItems.pageNumber * 10) {
            adapter.removeLoadingFooter();
            adapter.addItems(newItems.data);
            canLoadMore = false;
        }
        else {
            //show all params for chat list
            newmsg_btn.setVisibility(View.VISIBLE);
            search_bar.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);

            adapter.notifyDataSetChanged();
        }
    }

    public final void showResults(ChatListResponse newItems) {

        Log.d("Debug123", "displayData() - page " + newItems.pageNumber);

        // The indicators are reset before the error check, so a failed request also clears the
        // spinners.
        progressLoading.setVisibility(View.GONE);
        progressTyping.setVisibility(View.GONE);
        search_icon.setVisibility(View.VISIBLE);

        if (newItems.isError) {
            //error
            DialogUtils.showError(getContext(), getString(R.string.error_title), newItems.errorMsg);
            return;
        }

        if (newItems.data != null) {

            // A response with pageNumber 1 replaces every row and reinstalls the recycler; any
            // other page number goes to showNextPage to be appended.
            if (newItems.pageNumber == 1) {
                //show all params for chat list
                newmsg_btn.setVisibility(View.VISIBLE);
                search_bar.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);

                // The first page-1 response creates the adapter; later ones clear and refill the
                // same instance.
                if (adapter == null) {
                    adapter = new ChatsListAdapter(getContext(), newItems.data);
                } else {
                    adapter.clear();
                    adapter.setItems(newItems.data);//form/update chat list items
                }

                adapter.setOnItemClickListener((id, position) -> ChatsListFragment.this.onItemClick(id, position));

                //set up recycler
                setupRecyclerView();

                //set adapter
                mRecyclerView.setAdapter(adapter);
            } else {
                //add new items to adapter
                showNextPage(newItems);
            }

            // Runs after both branches, so the cache follows whatever the adapter now holds.
            cacheItems();
        }
    }

    public final void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        //add event to perform on user scrolling through chats_list
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public boolean isLoading() {
                return ChatsListFragment.this.isLoading;
            }

            @Override
            public boolean canLoadMore() {
                return ChatsListFragment.this.canLoadMore;
            }

            @Override
            public void loadMore() {
                // Paging only runs while no search is active; with a query set, reaching the end
                // of the list requests nothing.
                if (ChatsListFragment.this.viewModel.searchQuery.isEmpty()) {
                    ChatsListFragment.this.canLoadMore = true;

                    //request more chat_list items
                    ChatsListFragment.this.page++;

                    //show loading until page is hidden by new items
                    adapter.addLoadingFooter();

                    fetchPage(page);
                }
            }
        });
    }

    public final void cacheItems() {
        //keep a copy of the unfiltered items
        if (chats_filter.getText().toString().isEmpty()) {
            // The first copy creates chats; later copies refill the same list in place.
            if(chats == null){
                chats = new ArrayList<>(adapter.items);
            }
            else {
                chats.clear();
                chats.addAll(adapter.items);
            }
        }
    }

}
