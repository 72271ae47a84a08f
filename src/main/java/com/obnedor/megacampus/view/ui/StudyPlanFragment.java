/*
 * Shows a study plan as a list of semesters in a RecyclerView, keeping one root view on
 * MainActivity so later fragment instances reuse it instead of inflating again. The first inflate
 * binds the views and observes the view model's getStudyPlan data with showStudyPlan.
 * Pull-to-refresh runs loadStudyPlan, which fetches again when online and feeds the result to the
 * same method. showStudyPlan saves a response that has semesters, builds a ScheduleAdapter from
 * them, wires refresh and item spacing, and expands the current semester when one is found.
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
import viewmodel.StudyPlanViewModel;

import swipe.SwipeDirection;

import io.realm.RealmList;

import util.DialogUtils;
import util.ErrorLogger;

public class StudyPlanFragment extends BaseFragment {
    public StudyPlanViewModel viewModel;
    public RecyclerView.LayoutManager layoutManager;
    public ScheduleAdapter adapter;
    public int counter = 0;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.loading)
    public ProgressBar progressLoading;

    @BindView(R.id.swipeRefresh)
    public SwipyRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment and created through the inherited
        // viewModelFactory, so it must exist before onCreateView registers observers on it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StudyPlanViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("DEBUG", "StudyPlanFragment onCreateView");
        MainActivity mainActivity = (MainActivity) getActivity();

        // cachedViewFirst holds this screen's root view across fragment instances;
        // ZachetkaFragment uses cachedViewSecond the same way.
        View rootView = mainActivity.cachedViewFirst;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_study_plan_, container, false);
            mainActivity.cachedViewFirst = rootView;
            mCoordLayout = getAct().getCoordinatorLayout();
            ButterKnife.bind(this, rootView);
            // The observer is registered only when a new view is inflated, so reusing the cached
            // view adds no second observer.
            viewModel.getStudyPlan().observe(lco, this::showStudyPlan);
        } else {
            // A View can have only one parent, and adding a view that still has one throws
            // IllegalStateException, so the cached view is detached from its old container before
            // it is returned.
            ViewGroup parentView = (ViewGroup) rootView.getParent();
            if (parentView != null) {
                parentView.removeView(rootView);
            }
            // Binding again points this new instance's fields at the views inside the cached
            // layout.
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    public final void loadStudyPlan() {
        try {
            if (mcApp.isNetworkAvailable()) {
                // показываем прогрессбар
                recyclerView.setVisibility(View.GONE);
                progressLoading.setVisibility(View.VISIBLE);
                // Each refresh observes a new LiveData from refreshStudyPlan with this fragment as
                // owner, and routes the result through showStudyPlan like the first load.
                viewModel.refreshStudyPlan().observe(this, this::showStudyPlan);
            }
            else {
                Context ctx = getContext();
                if(ctx != null) {
                    DialogUtils.show(ctx,getString(R.string.action_update), getString(R.string.msg_data_unavailable_offline));
                }
            }
            // The swipe indicator is stopped at once on both paths; progressLoading shows the wait
            // instead.
            swipeRefresh.setRefreshing(false);
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
        }
    }

    /**
     * Takes one of three paths: a null response hides the spinner and shows a no-data dialog; a
     * response without semesters shows the empty list and the same dialog; otherwise the plan is
     * saved and drawn.
     */
    public final void showStudyPlan(StudyPlanResponse response) {
        try {
            if (response == null) {
                progressLoading.setVisibility(View.GONE);
                DialogUtils.show(getContext(), getString(R.string.hs_title_study_plan), getString(R.string.no_study_plan_data));
                return;
            }

            RealmList semesters = response.realmGet$semesters();
            if (semesters != null && !semesters.isEmpty()) {
                // Only a response with at least one semester reaches saveStudyPlan, so an empty
                // result is never stored through this path.
                viewModel.saveStudyPlan(response);

                // Mode 1 and the true flag to buildItems set this screen apart from
                // ZachetkaFragment, which passes 2 and false.
                adapter = new ScheduleAdapter(getContext(), 1, ChatSession.buildItems(semesters, true));
                layoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(layoutManager);
                adapter.setListener(new AdapterListener() {
                });

                progressLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);

                swipeRefresh.setColorSchemeResources(R.color.mc_primary_color);
                swipeRefresh.setVisibility(View.VISIBLE);
                // The refresh listener is set only here, so pull-to-refresh becomes active once
                // data with semesters has been shown.
                swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);

                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Sizes are pixels. Every item gets 2 on left, right and bottom, and only
                        // position 0 gets 2 on top: item 0 has 2 above and below it, item 1 has 0
                        // above, so the gap between them is 2 and the list starts 2 from its top
                        // edge.
                        if (parent.getChildAdapterPosition(view) == 0)
                            outRect.top = 2;
                        outRect.left = 2;
                        outRect.right = 2;
                        outRect.bottom = 2;
                    }
                });

                // -1 marks no current semester; if findCurrentSemester throws, it stays -1 and
                // nothing is expanded.
                int item = -1;
                try {
                    item = ChatSession.findCurrentSemester(response);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }

                if (item != -1)
                    adapter.expandItem(item);
                Log.d("DEBUG", "StudyPlanFragment onCreateView DataObserver");

            } else {
                // The list is made visible even though it has no items, so the screen is not left
                // on the spinner.
                progressLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                DialogUtils.show(getContext(), getString(R.string.hs_title_study_plan), getString(R.string.no_study_plan_data));
            }
        } catch (Exception e) {
            // Any failure while drawing is logged, the spinner is hidden and an error dialog
            // replaces the missing list.
            ErrorLogger.log(e);
            progressLoading.setVisibility(View.GONE);
            DialogUtils.show(getContext(), getString(R.string.hs_title_study_plan), getString(R.string.err_loading_data_try_later));
        }
    }

    /**
     * The direction is ignored, so a pull from either edge reloads the whole plan.
     */
    private void onSwipeRefresh(SwipeDirection direction) {
        loadStudyPlan();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("DEBUG", "StudyPlanFragment onResume");
        // The analytics event is logged only when mFBA is set.
        if (mFBA != null)
            mFBA.logEvent("Р_Обучение", null);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // swipeRefresh is null when no binding has run, hence the check before stopping its
        // indicator.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("DEBUG", "StudyPlanFragment onPause");
    }
}
