/*
 * Lets the user search for a person to start a new chat with, showing the matches in a
 * RecyclerView through ChatNewMsgAdapter. onCreateView binds the views and attaches a text watcher
 * that waits 500 ms after each keystroke and then runs search on the UI thread. search hands the
 * query to the view model, and showResults builds or refills the adapter from the response.
 * Tapping a row reads that adapter item and, when it carries a userId, opens the chat screen with
 * the id and full name in a Bundle. Deleting all text, or tapping the cross icon, empties the
 * adapter and the view model's searchQuery.
 */
package com.obnedor.megacampus.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import adapters.ChatNewMsgAdapter;

import base.BaseFragment2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnedor.megacampus.R;
import com.obnedor.megacampus.service.reqdata.ChatNewMsgResponse;
import com.obnedor.megacampus.view.ChatsListActivity;

import viewmodels.ChatNewMsgViewModel;

import java.util.Timer;
import java.util.TimerTask;

import constants.BundleKeys;

import utils.DialogUtils;
import utils.ErrorLogger;

public class ChatNewMsgFragment extends BaseFragment2 {

    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout mСoordinatorLayout;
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

    public ChatNewMsgViewModel viewModel;
    public ChatNewMsgAdapter adapter;

    /**
     * Debounce window in milliseconds: a search runs only after the text has stayed unchanged for
     * this long since the last keystroke.
     */
    public final long filterDelay = 500;
    /**
     * Replaced on every keystroke because a cancelled java.util.Timer cannot schedule again;
     * cancelling the old one drops any search still pending for earlier text.
     */
    public Timer filterTimer = new Timer();

    //==============================================================================================

    private void onClearClick(View v){
        chats_filter.setText("");//will trigger filter reset
        resetList();
    }

    private void onSearchResult(ChatNewMsgResponse result) {
        showResults(result);
    }

    private void onBackClick(View v) {
        ((ChatsListActivity)getActivity()).getNavController().q();
    }

    //==============================================================================================

    public final void showResults(ChatNewMsgResponse result) {
        //add items to adapter

        progressLoading.setVisibility(View.GONE);
        progressTyping.setVisibility(View.GONE);
        search_icon.setVisibility(View.VISIBLE);

        // An error response only shows a dialog with the server's errorMsg and leaves the current
        // rows in place.
        if (result != null && result.isError) {
            //error
            DialogUtils.showError(getContext(), getString(R.string.error_title), result.errorMsg);
            return;
        }

        // A null result or null data changes nothing beyond the indicators reset above.
        if (result != null && result.data != null) {

            // The first successful response creates the adapter; later ones reuse it, clearing the
            // old rows before setting the new ones.
            if (adapter == null) {
                adapter = new ChatNewMsgAdapter(getContext(), result.data);
            }
            else {
                adapter.clear();
                adapter.setItems(result.data);
            }

            // The click listener, layout manager and adapter are set again on every response, so
            // each result re-attaches the same adapter to the RecyclerView.
            adapter.setOnItemClickListener((id, position) -> ChatNewMsgFragment.this.onItemClick(id, position));

            //set up recycler
            setupRecyclerView();

            //set adapter
            mRecyclerView.setAdapter(adapter);
        }
    }

    public final void setupRecyclerView() {
        // setHasFixedSize tells RecyclerView that changes to its items never change its own size,
        // so it can skip relayout of its parent; a new LinearLayoutManager replaces the previous
        // one on each call.
        mRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void onItemClick(int id, int position) {
        openChat(id, position);
    }

    //==============================================================================================

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ChatNewMsgViewModel.class);

        Log.d("Debug123", "onActivityCreated(()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.d("Debug123", "onCreate()");

        // ViewModelProviders scopes the view model to this fragment, so the same instance is
        // returned for as long as the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChatNewMsgViewModel.class);

        mFBA = FirebaseAnalytics.getInstance(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Log.d("Debug123", "onCreateView(()");

        //inflate args
        View view = inflater.inflate(R.layout.fragment_chats_newmsg, container, false);

        //bind
        ButterKnife.bind(this, view);

        //set listeners
        clearFilter.setOnClickListener(v -> ChatNewMsgFragment.this.onClearClick(v));

        //filter text change listener for quick search
        chats_filter.addTextChangedListener(new TextWatcher(){

            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // s is the full current text, so its length alone decides both the cross icon's
            // visibility and whether a search is scheduled.
            public void onTextChanged(CharSequence s, int start,int before, int count) {

                //set clear action visibility
                clearFilter.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);

                //check if text filter is blank
                if (s != null && s.length() == 0) {
                    // Empty text resets at once and schedules nothing. A timer that is already
                    // pending still fires, but filterRunnable then reads the empty field, and
                    // search("") only resets again.
                    ChatNewMsgFragment.this.resetList();
                    return;
                }

                //reset timer to be able to "constantly" delay search request
                filterTimer.cancel();
                filterTimer = new Timer();
                //wait until user finished typing and then call viewModel.search()(querying backend api)
                filterTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask.run executes on the Timer's background thread, so view work is
                        // posted to the UI thread; getActivity is null once the fragment is
                        // detached, and the search is then dropped.
                        android.app.Activity activity = ChatNewMsgFragment.this.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(filterRunnable);
                        }
                    }
                }, filterDelay);
            }
        });

        return view;
    }

    /**
     * Reads the field when it runs, not when it was scheduled, so only the latest text is
     * searched; for example, typing "ab" and then "c" within 500 ms gives a single search for
     * "abc".
     */
    public Runnable filterRunnable = new Runnable() {//separate runnable for backend search request
        @Override
        public void run() {
            String query = chats_filter.getText().toString();

            ChatNewMsgFragment.this.search(query);
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            //set up click listeners
            back_btn.setOnClickListener(v -> ChatNewMsgFragment.this.onBackClick(v));

            // Focus and the soft keyboard are requested so the user can type at once; any
            // exception, such as a null context here, is logged instead of ending the screen.
            chats_filter.requestFocus();
            InputMethodManager imm = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(chats_filter, InputMethodManager.SHOW_IMPLICIT);

        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    //==============================================================================================

    public final void search(String query) {
        // A null or empty query clears the list instead of calling the backend.
        if (query == null || query.isEmpty()) {
            resetList();
            return;
        }

        // The typing spinner stands in for the search icon until showResults swaps them back.
        progressTyping.setVisibility(View.VISIBLE);
        search_icon.setVisibility(View.GONE);

        //search using backend request
        viewModel.search(query).f(lco, this::onSearchResult);
    }

    public final void openChat(int id, int position) {
        // position indexes the adapter's current items, so it must come from the list that is on
        // screen.
        ChatNewMsgResponse.Data item = adapter.getItem(position);

        Bundle args = new Bundle();

        // A row without a userId cannot open a chat, so an error dialog is shown and nothing else
        // happens.
        if (item.userId != null) {
            args.putString(BundleKeys.USER_ID, item.userId);
            args.putString(BundleKeys.FULL_NAME,item.fullName);
            ((ChatsListActivity) getActivity()).getNavController().m(R.id.action_chatNewMsgFragment_to_chatFragment, args);
        } else {
            DialogUtils.showError(getContext(), getString(R.string.error_title), getString(R.string.msg_error_api_chat_id_empty));
        }
    }

    public final void resetList() {
        // searchQuery on the view model is blanked even when no adapter exists yet.
        viewModel.searchQuery = "";
        //no results were shown yet
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
