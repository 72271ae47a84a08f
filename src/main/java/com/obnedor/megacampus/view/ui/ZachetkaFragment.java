/*
 * Shows the zachetka as a list of semesters, built like the study plan screen but with its own
 * view model, adapter mode 2 and a root view cached in MainActivity.cachedViewSecond. The cached
 * view is reused only while the info_updatezachetka preference is false; otherwise a new view is
 * inflated, bound, and observed through getZachetka with that flag passed on. Pull-to-refresh
 * calls loadZachetka, whose result reaches showZachetka through handleResponse. Dialogs and the
 * adapter use a context stored in onCreateView, and a found current semester is selected with
 * setCurrentItem rather than expanded.
 */
package com.obnedor.megacampus.view.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AdapterListener;
import adapters.ScheduleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseFragment;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.obnedor.megacampus.R;
import com.obnedor.megacampus.mcApp;
import com.obnedor.megacampus.service.reqdata.StudyPlanResponse;
import com.obnedor.megacampus.view.MainActivity;

import viewmodel.ChatSession;
import viewmodel.ZachetkaViewModel;

import swipe.SwipeDirection;

import io.realm.RealmList;

import prefs.AppPreferences;
import util.DialogUtils;
import util.ErrorLogger;

public class ZachetkaFragment extends BaseFragment {
    public int scrollPosition = 0;
    public ScheduleAdapter adapter;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.loading)
    public ProgressBar progressLoading;

    @BindView(R.id.swipeRefresh)
    public SwipyRefreshLayout swipeRefresh;

    public ZachetkaViewModel viewModel;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DEBUG", "ZachetkaFragment onCreate");
        // The ViewModel must exist before onCreateView, which calls getZachetka on it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ZachetkaViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("DEBUG", "ZachetkaFragment onCreateView");
        View rootView;

        MainActivity mainActivity = (MainActivity) getActivity();

        rootView = mainActivity.cachedViewSecond;

        AppPreferences ảppPreferences = new AppPreferences(getContext());
        // This flag chooses between reusing the cached view and building a new one, and is also
        // passed to getZachetka.
        boolean isInfoUpdate = ảppPreferences.getBoolean("info_updatezachetka");

        // requireContext throws IllegalStateException when the fragment is not attached; the
        // stored context serves the later dialogs and the adapter.
        context = requireContext();

        // Первый заход - проверка на обновления
        if (rootView != null && !isInfoUpdate) {
            // The cached view is detached first because a View with a parent cannot be added to
            // another container.
            ViewGroup parentView = (ViewGroup) rootView.getParent();
            if (parentView != null) {
                parentView.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_zachetka_, container, false);
            // The new view replaces the cached one, so the next instance reuses this layout while
            // the flag stays false.
            mainActivity.cachedViewSecond = rootView;
            ButterKnife.bind(this, rootView);
            mCoordLayout = getAct().getCoordinatorLayout();
            try {
                // A failure while starting the observer is logged, so the inflated view is still
                // returned.
                viewModel.getZachetka(isInfoUpdate).observe(lco, this::showZachetka);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return rootView;
    }

    public final void loadZachetka() {
        if (mcApp.isNetworkAvailable()) {
            // показываем прогрессбар
            recyclerView.setVisibility(View.GONE);
            progressLoading.setVisibility(View.VISIBLE);
            // The refreshed result goes through handleResponse, which forwards it to showZachetka
            // unchanged.
            viewModel.refreshZachetka().observe(this, this::handleResponse);
        } else {
            DialogUtils.show(context, getString(R.string.action_update), getString(R.string.msg_data_unavailable_offline));
        }
        // Stops the swipe indicator on both paths; progressLoading shows the fetch instead.
        swipeRefresh.setRefreshing(false);
    }

    private void handleResponse(StudyPlanResponse response) {
        showZachetka(response);
    }

    /**
     * A null response or one without semesters hides the spinner and shows the no-data dialog;
     * only a response with semesters is saved and drawn.
     */
    public final void showZachetka(StudyPlanResponse response) {
        try {
            if (response == null) {
                progressLoading.setVisibility(View.GONE);
                DialogUtils.show(context, getString(R.string.hs_title_zachetka), getString(R.string.no_zachetka_data));
                return;
            }

            RealmList semesters = response.realmGet$semesters();
            if (semesters != null && !semesters.isEmpty()) {

                // Saving happens only on this path, so an empty result is never stored by this
                // method.
                viewModel.saveZachetka(response);
                // Mode 2 and false for buildItems set this list apart from StudyPlanFragment,
                // which passes 1 and true.
                adapter = new ScheduleAdapter(context, 2, ChatSession.buildItems(semesters, false));

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(layoutManager);
                adapter.setListener(new AdapterListener() {
                });

                progressLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);

                swipeRefresh.setColorSchemeResources(R.color.mc_primary_color);
                swipeRefresh.setVisibility(View.VISIBLE);
                // The refresh listener is set only after data with semesters has been drawn.
                swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);

                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Pixel spacing as in the study plan list: 2 on left, right and bottom of
                        // each item, plus 2 on top of position 0 only, giving 2 between
                        // neighbours.
                        if (parent.getChildAdapterPosition(view) == 0)
                            outRect.top = 2;
                        outRect.left = 2;
                        outRect.right = 2;
                        outRect.bottom = 2;
                    }
                });

                // -1 marks no current semester; an exception from findCurrentSemester leaves it at
                // -1 so no item is selected.
                int item = -1;
                try {
                    item = ChatSession.findCurrentSemester(response);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                if (item != -1)
                    adapter.setCurrentItem(item);
            } else {
                progressLoading.setVisibility(View.GONE);
                // The empty list is shown so the screen does not stay on the spinner.
                recyclerView.setVisibility(View.VISIBLE);
                DialogUtils.show(context, getString(R.string.hs_title_zachetka), getString(R.string.no_zachetka_data));
            }
        } catch (Exception e) {
            // A drawing failure is logged, the spinner hidden and an error dialog shown.
            ErrorLogger.log(e);
            progressLoading.setVisibility(View.GONE);
            DialogUtils.show(context, getString(R.string.hs_title_zachetka), getString(R.string.err_loading_data_try_later));
        }

    }

    private void onSwipeRefresh(SwipeDirection direction) {
        // Both swipe directions trigger the same reload.
        loadZachetka();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("DEBUG", "ZachetkaFragment onResume");
        // The event is logged only when mFBA is set.
        if (mFBA != null)
            mFBA.logEvent("Р_Зачетка", null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // swipeRefresh is null when no binding ran, so it is checked before stopping the
        // indicator.
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);
        Log.d("DEBUG", "ZachetkaFragment onDestroyView");
    }
}
