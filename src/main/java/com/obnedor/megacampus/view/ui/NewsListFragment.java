package com.obnedor.megacampus.view.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.NewsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseFragment2;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.service.reqdata.NewsResponse;
import com.obnedor.megacampus.view.NewsActivity;

import util.DialogUtils;
import util.ErrorLogger;
import prefs.AppPreferences;
import viewmodel.NewsListViewModel;

public class NewsListFragment extends BaseFragment2 {

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.loading)
    public ProgressBar progressLoading;
    @BindView(R.id.empty_list)
    public TextView mLabelEmptyList;

    public NewsListViewModel viewModel;

    public final int itemSpacing = 4;

    public NewsListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NewsListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);

        viewModel.getNews().observe(lco, this::showNews);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            ((NewsActivity) getActivity()).titleView.setText(getResources().getString(R.string.title_activity_news));
            getActivity().invalidateOptionsMenu();
            if (mFBA != null) {
                mFBA.logEvent("Р_Список_Новостей", null);
            }
        } catch (Resources.NotFoundException e) {
            ErrorLogger.log(e);
        }
    }

    private void showNews(NewsResponse response) {
        try {
            viewModel.markNewsSeen();

            progressLoading.setVisibility(View.GONE);
            if ((response != null) && response.isError) {
                DialogUtils.showMessage(getContext(), getString(R.string.error_title), response.errorMsg);
                return;
            }

            if ((response == null) || (response.data == null) || (!response.data.hasItems())) {
                mLabelEmptyList.setVisibility(View.VISIBLE);
                return;
            }

            recyclerView.setVisibility(View.VISIBLE);

            AppPreferences prefs = new AppPreferences(getContext());
            prefs.setLastNewsViewTime(System.currentTimeMillis());
            prefs.setNewsCounter(0);

            NewsAdapter adapter = new NewsAdapter(getContext(), response.data);
            adapter.setOnItemClickListener(id -> ((NewsActivity) getActivity()).openNewsDetail(id));

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = itemSpacing;
                    }

                    outRect.left = itemSpacing;
                    outRect.right = itemSpacing;
                    outRect.bottom = itemSpacing;
                }
            });

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
