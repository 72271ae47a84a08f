package com.obnedor.megacampus.view.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.LibraryAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseFragment;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.service.reqdata.LibResponse;

import viewmodels.LibraryViewModel;

import utils.DialogUtils;
import utils.ErrorLogger;

public class LibraryFragment extends BaseFragment {

    @BindView(R.id.loading)
    public ProgressBar progressLoading;
    @BindView(R.id.recycler)
    public RecyclerView  recyclerView;

    public LibraryViewModel viewModel;

    private void openLink(LibResponse result, int position){
        String url = result.data.get(position).link;

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    //==============================================================================================

    public final void showItems(LibResponse result){
        try{
            //add items to adapter

            progressLoading.setVisibility(View.GONE);

            if (result!= null && result.isError) {
                //error
                DialogUtils.showError(getContext(), getString(R.string.error_title), result.errorMsg);
                return;
            }

            if (result!= null && result.data != null && !result.data.isEmpty()) {

                recyclerView.setVisibility(View.VISIBLE);

                LibraryAdapter adapter = new LibraryAdapter(getContext(), result.data, position -> openLink(result, position));

                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

                recyclerView.addItemDecoration( new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        final int horizontalSpacing = 4;
                        final int verticalSpacing = 4;

                        if ( parent.getChildAdapterPosition( view ) == 0 )
                            outRect.top = verticalSpacing;

                        outRect.left = horizontalSpacing;
                        outRect.right = horizontalSpacing;
                        outRect.bottom = verticalSpacing;
                    }});

            }

        } catch (Exception ex){
            ErrorLogger.log(ex);
        }
    }

    //==============================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LibraryViewModel.class);

        viewModel.getItems().f(lco, this::showItems);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //inflate args
        View view = inflater.inflate(R.layout.fragment_library, container, false);

        //bind
        ButterKnife.bind(this, view);

        return view;
    }

}
