package com.obnedor.megacampus.view.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PersonalDataAdapter;

import base.BaseFragment;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.service.reqdata.GeneralResponse;
import com.obnedor.megacampus.service.reqdata.UserInfoData;
import com.obnedor.megacampus.service.reqdata.UserResponse;

import java.util.regex.Pattern;

import viewmodel.PersonalDataViewModel;

import util.CustomDialog;
import util.DialogUtils;
import util.ErrorLogger;

public class PersonalDataFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ConstraintLayout contentLayout;
    public Context context;

    public PersonalDataViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = requireContext();

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PersonalDataViewModel.class);
        viewModel.userInfo.observe(lco, this::showUserInfo);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_data, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadUserInfo();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        recyclerView = v.findViewById(R.id.recycler);
        progressBar = v.findViewById(R.id.progressBar);
        contentLayout = v.findViewById(R.id.content);
    }

    private void showUserInfo(UserResponse response) {
        try {
            progressBar.setVisibility(View.GONE);
            if (response == null || response.data == null) return;

            contentLayout.setVisibility(View.VISIBLE);
            UserInfoData infoData = response.data;
            infoData.fullname = viewModel.getFullName();
            infoData.groupName = viewModel.getGroupName();

            String[] labels = mC.getResources().getStringArray(R.array.person_labels);
            String[] fields = mC.getResources().getStringArray(R.array.person_fields);

            PersonalDataAdapter adapter = new PersonalDataAdapter(infoData, labels, fields,
                    position -> PersonalDataFragment.this.showEditDialog(labels[position], fields[position]),
                    mC);

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                              @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int px = 4;
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = px;
                    }

                    outRect.left = px;
                    outRect.right = px;
                    outRect.bottom = px;
                }
            });
        } catch (Resources.NotFoundException e) {
            ErrorLogger.log(e);
        }
    }

    public final void showEditDialog(String label, final String type) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = li.inflate(R.layout.edit_view_layout, null);

        TextView lab_edit = dialogView.findViewById(R.id.edit_label);
        lab_edit.setText(label);

        final EditText editText = dialogView.findViewById(R.id.edit_data);
        final boolean isPhone = type.equals("phone");
        // phone input for the phone field, e-mail input otherwise
        int type_inp = isPhone ? 3 : 32;
        editText.setInputType(type_inp);

        try {
            new CustomDialog.Builder(context)
                    .setTitle(getString(R.string.txt_edit_personaldata))
                    .setMessage(getString(R.string.alert_update_date))
                    .setView(dialogView)
                    .setNegativeText(getString(R.string.txt_cancel))
                    .setPositiveText(getString(R.string.txt_send))
                    .setListener(new CustomDialog.Listener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            String text = editText.getText().toString();

                            Pattern pt = isPhone ? Patterns.PHONE : Patterns.EMAIL_ADDRESS;
                            if (!pt.matcher(text).matches()) {
                                editText.setError(getContext().getString(isPhone
                                                ? R.string.error_invalid_phone
                                                : R.string.error_invalid_email));
                            } else {
                                viewModel.updateUserField(type, text)
                                        .observe(lco, this::onUpdateResponse);

                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void cancel() {
                        }

                        private void onUpdateResponse(GeneralResponse response) {
                            boolean isOk = false;
                            try {
                                if (response != null) {
                                    isOk = response.data.result.equals("true");
                                }
                            } catch (Exception ex) {
                                ErrorLogger.log(ex);
                            }

                            int strId = isOk ? R.string.msg_sent_success : R.string.msg_sent_failure;
                            DialogUtils.showMessage(PersonalDataFragment.this.getContext(),
                                    PersonalDataFragment.this.getString(R.string.title_update_user_info),
                                    PersonalDataFragment.this.getString(strId));
                        }
                    }).show();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
