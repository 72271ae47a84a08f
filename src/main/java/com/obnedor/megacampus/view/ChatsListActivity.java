/*
 * Shows the chats list screen, which routes between its destinations through the navigation
 * controller hosted in the layout's content container.
 */
package com.obnedor.megacampus.view;

import android.os.Bundle;
import android.view.View;

import com.obnedor.megacampus.R;

import navigation.NavController;
import navigation.Navigation;

import base.BaseActivity;

public class ChatsListActivity extends BaseActivity {

    public View contentView;

    public NavController navController;

    public NavController getNavController() {
        return navController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chats_list);
        // The lookup must follow setContentView, because R.id.content exists only once
        // activity_chats_list has been inflated.
        navController = Navigation.findNavController(this, R.id.content);
    }
}
