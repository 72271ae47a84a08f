/*
 * Screen that offers the user an app update. The layout is set through data binding. The update
 * button opens the store page for a fixed package id in any app that handles the view intent, and
 * the cancel button closes the activity.
 */
package com.obnedor.megacampus.view.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obnedor.megacampus.R;

import databinding.UpdateBinding;

public class UpdateActivity extends AppCompatActivity {
    public UpdateBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView( this, R.layout.activity_update);
        // Lets LiveData used in the layout's binding expressions update the views while this
        // activity is active.
        binding.setLifecycleOwner(this);

        binding.updateButton.setOnClickListener(v -> {  onUpdateClick(v); });
        binding.cancelButton.setOnClickListener(v -> {  onCancelClick(v); });
    }

    private void onUpdateClick(View v) {
        openPlayStore();
    }

    private void onCancelClick(View v) {
        finish();
    }

    public final void openPlayStore() {
        final String appName = "com.example.lms";
        Intent i = new Intent(Intent.ACTION_VIEW);
        // An https link can be opened by the store app or by a browser.
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id="+appName));
        startActivity(i);
    }
}
