package com.obnedor.megacampus.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseActivity;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.view.ui.NewsDetailFragment;

import h.a_2;

import k1.e_2;
import k1.n_2;

import utils.ErrorLogger;

public class NewsActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView titleView;
    public a_2 actionBar;
    public Menu optionsMenu;
    public e_2 navController;

    public static void onBackClicked(NewsActivity newsActivity) {
        newsActivity.navigateBackOrFinish();
    }

    // Calls a public no-argument method of the fragment by its name
    public final void invokeFragmentMethod(Fragment target, String method) {
        try {
            target.getClass().getMethod(method).invoke(target);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final void navigateBackOrFinish() {
        String title = titleView.getText().toString();
        if (title.equals(""))
            navController.q();
        else
            finish();
    }

    public final void setupActionBar() {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = E();
        actionBar.p(false);
        actionBar.q(false);
        View actionBarLayout = LayoutInflater
                .from(this)
                .inflate(R.layout.news_action_bar_layout, null);
        titleView = actionBarLayout.findViewById(R.id.title);
        actionBar.l(actionBarLayout);
        actionBar.o(true);
        actionBar.n(false);
        navController = n_2.a(this, R.id.content);
        n1.d_2.f(this, navController);

        TextView textView = actionBarLayout.findViewById(R.id.back_button);
        textView.setOnClickListener(v -> onBackClicked(NewsActivity.this));
        ImageView imageView = actionBarLayout.findViewById(R.id.back_arrow);
        imageView.setOnClickListener(v -> onBackClicked(NewsActivity.this));
    }

    public void openNewsDetail(long newsId) {
        try {
            Bundle args = new Bundle();
            args.putLong("id", newsId);
            navController.m(R.id.action_newsListFragment_to_newsDetailFragment, args);
            actionBar.n(false);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        setupActionBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news_toolbar_buttons, menu);
        optionsMenu = menu;
        MenuItem notifs = menu.findItem(R.id.topbar_notifs);
        MenuItem share = menu.findItem(R.id.topbar_share);
        String title = titleView.getText().toString();
        notifs.setVisible(!title.equals(""));
        share.setVisible(title.equals(""));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.topbar_share) {
            NavHostFragment navHost = (NavHostFragment) u().i0(R.id.content);
            NewsDetailFragment detailFrag = (NewsDetailFragment)
                    navHost.getChildFragmentManager().u0().get(0);
            invokeFragmentMethod(detailFrag, "share");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
