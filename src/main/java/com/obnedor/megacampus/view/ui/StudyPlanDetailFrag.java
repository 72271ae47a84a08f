/*
 * Shows one discipline's study plan as a single vertical list built from the view model's study
 * materials. The list has a name header, a collapsible teachers block, a materials block, and, for
 * each event, a title row followed by a collapsible row of its tests or activities. showData
 * rebuilds the whole list from each (response, status) pair. The row binders read shared fields
 * (expandedItems, teachersExpanded, testRecyclers), so expand state carries across rebinds.
 * Tapping an event either opens a web page through TestingActivity or PhotoAuthActivity, or
 * requests a retake, waits for one refresh of the materials and then tries to open the event
 * again.
 */
package com.obnedor.megacampus.view.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.EventsAdapter;
import adapters.MaterialsAdapter;
import adapters.TeachersAdapter;
import adapters.TestEventsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import recycler.AdapterBuilder;
import recycler.AdapterItem;

import fragments.BaseFragment;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.service.reqdata.BooleanResp;
import com.obnedor.megacampus.service.reqdata.StudyEvent;
import com.obnedor.megacampus.service.reqdata.StudyMaterialsResp;
import com.obnedor.megacampus.view.PhotoAuthActivity;
import com.obnedor.megacampus.view.TestingActivity;

import viewmodel.ChatSession;
import viewmodel.StudyPlanDetailViewModel;

import prefs.AppPreferences;
import utils.DialogUtils;
import utils.ErrorLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class StudyPlanDetailFrag extends BaseFragment {

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.loading)
    public ProgressBar progressLoading;
    @BindView(R.id.error_loading)
    public TextView tvErrorLoading;

    /**
     * Assigned in onViewCreated, so it is null before the view exists. Dialogs, intents and the
     * materials adapter all read it.
     */
    public Context context;

    public AdapterBuilder adapter;

    public LinearLayoutManager layoutManager;

    /**
     * Event indexes whose tests row is expanded. bindTestItem reads this set, so a row that is
     * rebound or bound late still shows the right visibility.
     */
    public Set<Integer> expandedItems = new HashSet<>();

    public RecyclerView teachersRecycler;
    public RecyclerView materialsRecycler;
    public boolean teachersExpanded = false;
    /**
     * Indexed by event position, not by adapter position. Slots for events not yet bound hold
     * null.
     */
    public ArrayList<RecyclerView> testRecyclers = new ArrayList<>();

    public final int spanCount = 4;

    public StudyPlanDetailViewModel viewModel;

    public StudyPlanDetailFrag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be read before loadData so that the load uses them.
        ViewModelProvider vieModelProvider = ViewModelProviders.of(this, viewModelFactory);
        this.viewModel = vieModelProvider.get(StudyPlanDetailViewModel.class);

        viewModel.readArguments(getArguments());
        viewModel.loadData();

        mFBA.logEvent("Р_Обучение_Дисциплина", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_study_plan_detail, container, false);
        ButterKnife.bind(this, v);

        // Each emission of the materials LiveData rebuilds the whole list through showData.
        viewModel.getStudyMaterials().observe(lco, studyMatResp -> {
            onInitialDataLoaded(studyMatResp);
        });

        return v;
    }

    private void onInitialDataLoaded(Pair<StudyMaterialsResp, network.RequestStatus> studyMatResp) {
        progressLoading.setVisibility(View.GONE);
        showData(studyMatResp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one set flag triggers exactly one reload. Each
        // reload registers another observer on the same LiveData, in addition to the one from
        // onCreateView.
        if(getAppPrefs().getBoolean("FLAG_REFRESH_SP_DETAIL")) {
            getAppPrefs().putBoolean("FLAG_REFRESH_SP_DETAIL", false);
            recyclerView.setVisibility(View.GONE);
            progressLoading.setVisibility(View.VISIBLE);
            viewModel.loadData();
            viewModel.getStudyMaterials().observe(lco, studyMatResp -> {
                showData(studyMatResp);
            });
        }
    }

    public final void showData(Pair<StudyMaterialsResp, network.RequestStatus> pair) {
        try {
            if (progressLoading != null) {
                progressLoading.setVisibility(View.GONE);
            }
            // A fresh builder is made on every call, so rows from an earlier response are dropped.
            // The early returns below leave the recycler's adapter and visibility as they were.
            adapter = new AdapterBuilder();
            if (pair == null) {
                return;
            }
            if (pair.first == null && pair.second == null) {
                return;
            }

            // No data and no error means nothing is available. The message then depends on whether
            // the repository reports offline.
            if (pair.first == null && ! pair.second.hasError()) {
                tvErrorLoading.setVisibility(View.VISIBLE);
                if (viewModel.getRepository().isOffline()) {
                    tvErrorLoading.setText(R.string.msg_data_unavailable_offline);
                } else {
                    tvErrorLoading.setText(R.string.msg_data_unavailable);
                }
                return;

            }


            if (pair.first == null && pair.second.hasError()) {
                tvErrorLoading.setVisibility(View.VISIBLE);
                tvErrorLoading.setText(getString(R.string.string_error) +": " + pair.second.getErrorMessage());
                return;
            }

            // Rows are added in a fixed order: header, teachers (2 rows), materials (1 row), then
            // 2 rows per event. scrollToItem's position arithmetic depends on the events coming
            // last.
            layoutManager = new LinearLayoutManager(mC);

            recyclerView.setLayoutManager(layoutManager);
            addHeaderItem();
            addTeacherItems(pair);
            addMaterialItems(pair);
            addEventItems(pair);
        } catch (Exception e) {
            ErrorLogger.log(e);
            DialogUtils.showMessage(context, getString(R.string.error_title), e.getMessage());
        }
        recyclerView.setAdapter(adapter.build());
        recyclerView.setVisibility(View.VISIBLE);
    }

    public final void addEventItems(Pair<StudyMaterialsResp, network.RequestStatus> pair) {
        if (pair.first.data == null) {
            return;
        }
        if (pair.first.data.events == null) {
            return;
        }
        if (!pair.first.data.events.isEmpty()) {
            // every event gets a title row followed by a collapsible row with its tests
            for (int i = 0, n = pair.first.data.events.size(); i < n; i++) {
                StudyEvent event = pair.first.data.events.get(i);

                boolean isTest = event.type.equals("4");

                boolean isScormEvent = event.control.equals("4");

                boolean isExam = event.type.equals("3");

                // String.split takes a regex, so the pipe is escaped. For "Quiz 1|extra" the title
                // is "Quiz 1". A name without a pipe is used as is.
                String eventName = event.name.contains("|") ?
                        event.name.split("\\|")[0] : event.name;

                // A copy of i is needed because lambdas can only capture effectively final values.
                // Both rows for the event use this index.
                final int position = i;
                adapter.add(new AdapterItem
                    (R.layout.recycler_disc_detail_4,
                        (view, group) -> bindDiscItem(eventName, position, pair, view, group)));

                adapter.add(new AdapterItem
                        (R.layout.recycler_disc_detail_test,
                                (view, group) -> bindTestItem(position, isTest, pair, view, group)));
            }
        }
    }

    public final void addMaterialItems(final Pair<StudyMaterialsResp, network.RequestStatus> pair) {
        try {
            if (pair.first.data == null) {
                return;
            }

            if (pair.first.data.materialGroups == null) {
                return;
            }

            // All material groups go into one row, which holds its own nested list.
            if (!pair.first.data.materialGroups.isEmpty()) {
                adapter.add(new AdapterItem
                        (R.layout.recycler_disc_detail_3,
                                (view, group) -> bindMaterialGroups(pair, view, group)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addTeacherItems(final Pair<StudyMaterialsResp, network.RequestStatus> pair) {
        try {
            // If data is null, this access throws and is caught below, so neither teacher row is
            // added.
            if (pair.first.data.teachers != null && pair.first.data.teachers.size() > 0) {
                adapter.add(new AdapterItem(R.layout.recycler_disc_detail_2,
                        (view, group) -> bindToggleArrow(view, group)));

                adapter.add(new AdapterItem(R.layout.recycler_disc_detail_3,
                        (view, group) -> bindTeachers(pair, view, group)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addHeaderItem() {
        adapter.add(new AdapterItem
                (R.layout.recycler_disc_detail_1,
                        (view, group) -> bindDiscName(view, group)));
    }

    private void bindTestItem(int position, boolean isTest, Pair<StudyMaterialsResp, network.RequestStatus> pair,
                              View view, ViewGroup group) {
        // The list is padded with nulls so that set(position) is in range. With size 0 and
        // position 2, three nulls are added before the set.
        while (testRecyclers.size() <= position) {
            testRecyclers.add(null);
        }
        testRecyclers.set(position, (RecyclerView) view.findViewById(R.id.recycler));

        // Events flagged as tests get a TestEventsAdapter, whose actions go to handleEventClick.
        // All other events get an EventsAdapter, whose clicks go to onEventClicked.
        if (isTest) {
            TestEventsAdapter adapter = new TestEventsAdapter(pair.first.data.events.get(position),
                    viewModel.learningMode,
                    getLayoutInflater(), mC);
            adapter.setOnTestActionListener((event, itemPos, isRetake) ->
                handleEventClick(pair, event, itemPos, isRetake));

            adapter.setPosition(position);
            testRecyclers.get(position).setAdapter(adapter);
        } else {
            EventsAdapter adapter1 = new EventsAdapter(pair.first.data.events.get(position),
                    getLayoutInflater(), mC);
            adapter1.setOnEventClickListener(event -> {
                onEventClicked(pair, event);
            });

            testRecyclers.get(position).setAdapter(adapter1);
        }

        testRecyclers.get(position).setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        // The visibility comes from expandedItems, so a row recycled or bound after a toggle
        // matches the current state.
        testRecyclers.get(position).setVisibility(expandedItems.contains(position) ?
                View.VISIBLE : View.GONE);

    }

    private void bindDiscItem(String disc, int position, Pair<StudyMaterialsResp, network.RequestStatus> pair,
                          final View view, ViewGroup group) {
        TextView tvDiscName = (TextView) view.findViewById(R.id.name);
        tvDiscName.setText(disc);
        // The chevron is looked up on each click inside this row's own view, so it is the arrow of
        // the tapped title row.
        view.setOnClickListener(onInnerView -> {
            ImageView imgArrow = (ImageView) view.findViewById(R.id.chevron);
            toggleTest(imgArrow, position, pair);
        });
    }

    private void bindMaterialGroups(Pair<StudyMaterialsResp, network.RequestStatus> pair,
                            View view, ViewGroup group) {

        materialsRecycler = (RecyclerView) view.findViewById(R.id.recycler);

        base.GenericAdapter<MaterialsAdapter.Item, MaterialsAdapter.Holder> adapter
                = new MaterialsAdapter(context,
                ChatSession.toMaterialItems(pair.first.data.materialGroups));
        // Four-pixel margins are applied on the left, right and bottom of every item. Only the
        // first item also gets a top margin, so items stacked one after another are 4 pixels apart
        // rather than 8.
        adapter.setMode(0);
        materialsRecycler.setLayoutManager(new LinearLayoutManager(context));
        materialsRecycler.setAdapter(adapter);
        materialsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = 4;
                }
                outRect.left = 4;
                outRect.right = 4;
                outRect.bottom = 4;
            }
        });

    }

    private void bindToggleArrow(final View view, ViewGroup group) {
        ImageView imgArrow = (ImageView) view.findViewById(R.id.arrow);

        view.setOnClickListener(onInnerView -> {
            // XOR with true flips the flag. The arrow and the teachers list then follow the new
            // value.
            teachersExpanded ^= true;

            animateArrow(imgArrow, teachersExpanded);

            // The teachers row may not be bound yet. When it is bound, bindTeachers applies
            // teachersExpanded itself.
            if (teachersRecycler != null) {
               teachersRecycler.setVisibility(teachersExpanded ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void bindTeachers(Pair<StudyMaterialsResp, network.RequestStatus> pair,
                             final View view, ViewGroup group) {
        teachersRecycler = (RecyclerView) view.findViewById(R.id.recycler);

        TeachersAdapter adapter
                = new TeachersAdapter(pair.first.data.teachers,
                getLayoutInflater(), mC);

        teachersRecycler.setAdapter(adapter);
        teachersRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        // This applies the shared flag so a rebind keeps the expand state chosen through the
        // toggle row.
        teachersRecycler.setVisibility(teachersExpanded ? View.VISIBLE : View.GONE);
    }

    private void bindDiscName(View view, ViewGroup group) {
        TextView tv = (TextView) view.findViewById(R.id.disc_name);

        tv.setText(viewModel.getDisciplineName());
    }

    public final void animateArrow(ImageView imgArrow, boolean teachersExpanded) {
        // The rotation is posted to the image's queue, so it starts after any pending layout of
        // the arrow.
        imgArrow.post(() -> rotateArrow(teachersExpanded, imgArrow));
    }

    public final void toggleTest(ImageView imgArrow, int position, Pair<StudyMaterialsResp, network.RequestStatus> pair) {
        try {
            boolean doExpand = true;
            // A position already in the set is collapsed and removed; any other position is
            // expanded and added. The arrow gets the same new state.
            if (expandedItems.contains(position)) {
                doExpand = false;
                expandedItems.remove(position);
            } else {
                expandedItems.add(position);
            }
            animateArrow(imgArrow, expandedItems.contains(position));

            // the tests row may not be bound yet; it picks up the state from expandedItems when it is
            if (testRecyclers.size() > position && testRecyclers.get(position) != null) {
                testRecyclers.get(position).setVisibility(doExpand ? View.VISIBLE : View.GONE);
                if (doExpand) {
                    // The delay gives the just-shown tests list a chance to be laid out.
                    // scrollToItem then reads its height, or falls back to a position jump when
                    // the height is still 0.
                    new Handler().postDelayed(() -> scrollToItem(position, pair),
                            150);
                }
            }

        }catch (Exception e) {
            ErrorLogger.log(e);
            DialogUtils.showMessage(context, getString(R.string.error_title), e.getMessage());
        }
    }

    private void scrollToItem(int position, Pair<StudyMaterialsResp, network.RequestStatus> pair) {
        try {
            int h = -1;
            h = testRecyclers.get(position).getHeight();
            // With a height of 0, the target is counted from the end of the list. For example,
            // with 10 rows, 3 events and position 1, it scrolls to 10 - 3 + 1 = 8.
            if (h == 0) {
                // not laid out yet: jump to a position counted from the end of the list
                int scrollTo = (recyclerView.getAdapter().getItemCount()
                        - pair.first.data.events.size()) + position;
                recyclerView.scrollToPosition(scrollTo);
            } else {
                // Once the list has a height, the outer list is scrolled down by that height, but
                // only for events past index 1.
                if (position > 1) {
                    recyclerView.scrollBy(0, h);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void rotateArrow(boolean isExpanded, ImageView img) {
            float toDegrees;
            float fromDegrees;

        // Expanded turns the arrow from 360 to 180 degrees; collapsed turns it back from 180 to
        // 360. Rotation is about the image's centre over 300 ms. setFillAfter keeps the final
        // angle after the animation ends.
        if (isExpanded) {
            fromDegrees = 360.f;
            toDegrees = 180.f;
        } else {
            fromDegrees = 180.f;
            toDegrees = 360.f;
        }
        RotateAnimation r = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        r.setDuration(300);
        r.setFillAfter(true);
        img.startAnimation(r);
    }

    private void onEventClicked(Pair<StudyMaterialsResp, network.RequestStatus> pair, StudyEvent event) {
        int totalScore = 0;
        try {
            // A missing or unparsable best score leaves totalScore at 0, which counts as below the
            // 50-point threshold.
            if (event.bestAssesment != null) {
                totalScore = Integer.parseInt(event.bestAssesment.totalScore);
            }
        } catch (NumberFormatException e) {
            ErrorLogger.log(e);
        }
        if (event.allowed == 0) {
            DialogUtils.showMessage(context, "Ошибка",
                    getString(R.string.msg_test_not_allowed));
            return;
        }

        // Only control "1" with allowed == 1 opens TestingActivity, using the view model's
        // learning mode. Every other case goes to the branch below.
        if (event.control.equals("1") && event.allowed == 1) {
            String url;
            AppPreferences pref = new AppPreferences(context);
            try {
                // Any exception while building the URL, such as a null assignedVersion, shows the
                // event-data error and opens nothing.
                url = "https://lms.university.example/new_api/training/index?"
                        + "token=" + pref.getToken()
                        + "&groupDisciplineVersionId="
                        + event.assignedVersion.groupDisciplineVersionId
                        + "&learningMode=" + viewModel.learningMode
                        + "&eventId=" + event.eventId
                        + "&studentId=" + pref.getString("studentId")
                        + "&userAssessmentViewId=" + event.userAssessmentViewId
                        + "&subMode=" + event.subMode;
            } catch (Exception e) {
                DialogUtils.showMessage(context, getString(R.string.error_title),
                        getString(R.string.msg_error_event_data));
                return;
            }
            Intent intent = new Intent(context, TestingActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {

            // The photo step opens when the event is allowed or the best score is at least 50. For
            // example, allowed 2 with a score of "40" requests a retake, while the same event with
            // "50" opens PhotoAuthActivity.
            if (event.allowed == 1 || totalScore >= 50) {
                Intent intent = new Intent(context, PhotoAuthActivity.class);
                String url;
                AppPreferences pref = new AppPreferences(context);
                try {
                    // In this branch the learning mode comes from the event's assigned version,
                    // not from the view model.
                    url = "https://lms.university.example/new_api/training/index?"
                            + "token=" + pref.getToken()
                            + "&groupDisciplineVersionId="
                            + event.assignedVersion.groupDisciplineVersionId
                            + "&learningMode=" + event.assignedVersion.learningMode
                            + "&eventId=" + event.eventId
                            + "&studentId=" + pref.getString("studentId")
                            + "&userAssessmentViewId=" + event.userAssessmentViewId
                            + "&subMode=" + event.subMode;
                } catch (Exception e) {
                    DialogUtils.showMessage(context, getString(R.string.error_title),
                            getString(R.string.msg_error_event_data));
                    return;
                }
                intent.putExtra("url", url);
                context.startActivity(intent);
            } else {
                // not allowed and below 50 points: a retake has to be requested first
                recyclerView.setVisibility(View.GONE);
                progressLoading.setVisibility(View.VISIBLE);


                viewModel.requestRetake(event)
                        .observe(lco, retakeAddBoolResp -> {
                            onRetakeRequestedForEvent(pair, event, retakeAddBoolResp);
                        });
            }
        }
    }

    private void onRetakeRequestedForEvent(Pair<StudyMaterialsResp, network.RequestStatus> pair,
                                           StudyEvent event, Boolean retakeAddBoolResp) {
        recyclerView.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.GONE);

        // Only after a successful retake request does the code wait for the next materials
        // emission and then try to open the event.
        if (retakeAddBoolResp) {
            observeRefreshOnce(studyMat -> onRefreshedForEvent(pair, event, studyMat));
        } else {
            DialogUtils.showMessage(context, "Ошибка",
                   "Не удалось запросить пересдачу.");
        }
    }

    private void onRefreshedForEvent(Pair<StudyMaterialsResp, network.RequestStatus> oldResp,
                                     StudyEvent event,
                                     Pair<StudyMaterialsResp, network.RequestStatus> newResp) {
        // The list is redrawn from the refreshed response before checking whether the event can
        // now be opened.
        showData(newResp);

        if (newResp == null || newResp.first == null || newResp.first.data == null
                || newResp.first.data.events == null) return;
        StudyEvent updatedEvent = null;
        // The event is matched by eventId compared as strings, not by list index. If several
        // events match, the last match wins.
        for (StudyEvent candidate : newResp.first.data.events) {
            if (candidate != null
                    && String.valueOf(candidate.eventId).equals(String.valueOf(event.eventId))) {
                updatedEvent = candidate;
            }
        }
        // Only the refreshed event's allowed flag is checked. The URL below is built from the
        // event captured before the refresh.
        if (updatedEvent != null
                && updatedEvent.allowed == 1) {
            Intent intent = new Intent(context, PhotoAuthActivity.class);
            String url;
            AppPreferences pref = new AppPreferences(context);
            try {
                url = "https://lms.university.example/new_api/training/index?"
                        + "token=" + pref.getToken()
                        + "&groupDisciplineVersionId="
                        + event.assignedVersion.groupDisciplineVersionId
                        + "&learningMode=" + viewModel.learningMode
                        + "&eventId=" + event.eventId
                        + "&studentId=" + pref.getString("studentId")
                        + "&userAssessmentViewId=" + event.userAssessmentViewId
                        + "&subMode=" + event.subMode;
            } catch (Exception e) {
                DialogUtils.showMessage(context, getString(R.string.error_title),
                        getString(R.string.msg_error_event_data));
                return;
            }
            intent.putExtra("url", url);
             try {
                 context.startActivity(intent);
             } catch (Exception e) {
                 ErrorLogger.log(e);
             }
        } else {
            DialogUtils.showMessage(context, "Ошибка",
                    "Возможно, Вы исчерпали все попытки пересдачи или запрос еще не одобрен." +
                            " Обратитесь к куратору или попробуйте запросить пересдачу позднее.");
        }

    }

    private void handleEventClick(Pair<StudyMaterialsResp, network.RequestStatus> pair, StudyEvent event,
                                  int position, boolean isRetake) {
        // A retake action submits a request through the view model. The reply is shown by
        // onBooleanResponse, which then refreshes navigation.
        if (isRetake) {
            if (event.assignedVersion == null) {
                DialogUtils.showMessage(context, getString(R.string.error_title),
                        getString(R.string.msg_error_event_data));
                return;
            }
            progressLoading.setVisibility(View.VISIBLE);
            viewModel.submitRequest(event)
                    .observe(lco, resp -> onBooleanResponse(resp));
        } else {
            int totalScoreInt = 0;
            try {
                if (event.bestAssesment != null) {
                    String totalScore = event.bestAssesment.totalScore;
                    totalScoreInt = Integer.parseInt(totalScore);
                }
            } catch (NumberFormatException e) {
                ErrorLogger.log(e);
            }

            // The rule matches onEventClicked: allowed, or a best score of at least 50, opens the
            // photo step. Otherwise a retake is requested.
            if (event.allowed == 1 || totalScoreInt >= 50) {
                Intent intent = new Intent(context, PhotoAuthActivity.class);
                String url;
                AppPreferences pref = new AppPreferences(context);
                try {
                    url = "https://lms.university.example/new_api/training/index?"
                            + "token=" + pref.getToken()
                            + "&groupDisciplineVersionId="
                            + event.assignedVersion.groupDisciplineVersionId
                            + "&eventId=" + event.eventId
                            + "&learningMode=" + viewModel.learningMode
                            + "&studentId=" + pref.getString("studentId")
                            + "&userAssessmentViewId=" + event.userAssessmentViewId
                            + "&subMode=" + event.subMode;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    DialogUtils.showMessage(context, getString(R.string.error_title),
                            getString(R.string.msg_error_event_data));
                    return;
                }
                intent.putExtra("url", url);
                context.startActivity(intent);
            } else {
                // Without an assigned version, no retake is requested. The same event-data error
                // is shown instead.
                if (event.assignedVersion == null) {
                    DialogUtils.showMessage(context, getString(R.string.error_title),
                            getString(R.string.msg_error_event_data));
                    return;
                }

                recyclerView.setVisibility(View.GONE);
                progressLoading.setVisibility(View.VISIBLE);

                viewModel.requestRetake(event)
                        .observe(lco, retakeAddBoolResp -> {
                            onRetakeRequested(pair, position, retakeAddBoolResp);
                        });

            }
        }
    }

    private void onRetakeRequested(Pair<StudyMaterialsResp, network.RequestStatus> pair,
                                   int position,
                                   Boolean retakeAddBoolResp) {
        recyclerView.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.GONE);

        if (retakeAddBoolResp) {
            observeRefreshOnce(studyMat -> openEventAfterRefresh(pair, position, studyMat));
        } else {
            DialogUtils.showMessage(context, "Ошибка",
                    "Не удалось запросить пересдачу.");
        }
    }


    private void openEventAfterRefresh(Pair<StudyMaterialsResp, network.RequestStatus> oldResp,
                                       int pos, Pair<StudyMaterialsResp, network.RequestStatus> newResp) {
        showData(newResp);

        if (newResp == null || newResp.first == null || newResp.first.data == null
                || newResp.first.data.events == null) return;
        // The event is looked up by its index in the refreshed list, so this step needs the
        // refreshed list to keep the event at the same index.
        StudyEvent updatedEvent = newResp.first.data.events.get(pos);
        if (updatedEvent != null
                && updatedEvent.allowed == 1) {
            Intent intent = new Intent(context, PhotoAuthActivity.class);
            String url;
            AppPreferences pref = new AppPreferences(context);
            try {
                url = "https://lms.university.example/new_api/training/index?"
                        + "token=" + pref.getToken()
                        + "&groupDisciplineVersionId="
                        + updatedEvent.assignedVersion.groupDisciplineVersionId
                        + "&eventId=" + updatedEvent.eventId
                        + "&learningMode=" + viewModel.learningMode
                        + "&studentId=" + pref.getString("studentId")
                        + "&userAssessmentViewId=" + updatedEvent.userAssessmentViewId
                        + "&subMode=" + updatedEvent.subMode;
            } catch (Exception e) {
                ErrorLogger.log(e);
                DialogUtils.showMessage(context, getString(R.string.error_title),
                        getString(R.string.msg_error_event_data));
                return;
            }
            intent.putExtra("url", url);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else {
            DialogUtils.showMessage(context, "Ошибка",
                    getString(R.string.msg_test_not_allowed));
        }
    }

    private void onBooleanResponse(BooleanResp resp) {
        progressLoading.setVisibility(View.GONE);
        if (resp == null) {
            DialogUtils.showMessage(context, getString(R.string.error_title),
                    getString(R.string.error_response));
            return;
        }
        if (resp.isError) {
            DialogUtils.showMessage(context, getString(R.string.error_title), resp.errorMsg);
            return;
        }
        if (resp.data == null) {
            DialogUtils.showMessage(context, getString(R.string.error_title),
                    getString(R.string.msg_error_event_data));
            return;
        }

        int toastTextRes;
        // A true result shows the "info updated" toast and false shows "request sent". Both cases
        // then refresh through the navigator.
        if (resp.data.result) {
            toastTextRes = R.string.msg_thanks_info_updated;
        } else {
            toastTextRes = R.string.msg_request_sent;
        }
        Toast.makeText(context, toastTextRes, Toast.LENGTH_LONG).show();

        getAct().getNavigator().refresh();
    }

    private void observeRefreshOnce(Observer<Pair<StudyMaterialsResp, network.RequestStatus>> action) {
        LiveData<Pair<StudyMaterialsResp, network.RequestStatus>> data = viewModel.getStudyMaterials();
        // The observer removes itself before running the action, so the action runs for only one
        // emission. LiveData hands a new observer the latest value it already holds once the owner
        // is active, so that first value may be the data loaded before the request.
        data.observe(lco, new Observer<Pair<StudyMaterialsResp, network.RequestStatus>>() {
            @Override
            public void onChanged(Pair<StudyMaterialsResp, network.RequestStatus> studyMat) {
                data.removeObserver(this);
                action.onChanged(studyMat);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
    }
}
