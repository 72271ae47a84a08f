package com.obnedor.megacampus.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.obnedor.megacampus.R;
import com.obnedor.megacampus.mcApp;
import com.obnedor.megacampus.view.ui.ScheduleFragment;
import com.obnedor.megacampus.view.ui.StudyMaterialFrag;

import data.CacheCleaner;
import data.ScheduleDayCache;

import io.realm.w_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import k1.e_2;
import k1.l_2;
import k1.n_2;

import pdf.PrintDriver;

import utils.DialogUtils;
import utils.ErrorLogger;

import viewmodel.ChatSession;

import widget.CustomToast;

import z7.a_2;
import z7.b_2;

public class MainActivity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public TextView offlineModeText;
    public ChatSession viewModel;
    public Toolbar toolbar;
    public int layoutId;

    public WebView printWebView;
    public n1.c_2 appBarConfig;
    public e_2 navController;
    public l_2.a_2 navOptionsFactory;
    public BottomNavigationView bottomTabs;
    public NavHostFragment navHost;
    public b_2 billingClient;

    public boolean exitRequested;
    public View cachedViewFirst;
    public View cachedViewSecond;


    private void handleBillingResult(c8.d_2<a_2> billingFlowParamsTask) {
        if (!billingFlowParamsTask.i()) {
            Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
        } else {
            a_2 params = billingFlowParamsTask.g();
            billingClient.a(this, params)
                    .b(ErrorLogger::log)
                    .d(this::onPurchaseCompleted);
        }
    }

    private void refreshOptionsMenu(Boolean it) {
        if (it != null) invalidateOptionsMenu();
    }

    private void onToolbarClicked(View view) {
        if (navController.f().q() == R.id.schedFrag) {
            FragmentManager childManager = navHost.getChildFragmentManager();
            ScheduleFragment scheduleFragment = (ScheduleFragment) childManager.u0().get(0);
            invokeFragmentMethod(scheduleFragment, "setCurrentDayToToday");
        }
    }

    private void onPurchaseCompleted(Void it) {
        viewModel.markReviewDone();
    }

    public void clearCachedViews(String tag) {
        cachedViewFirst = null;
        cachedViewSecond = null;
        new CacheCleaner().clear();
    }

    public void removeLabelPadding() {
        t6.c_2 menuView = (t6.c_2) bottomTabs.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            t6.a_2 itemView = (t6.a_2) menuView.getChildAt(i);
            View smallLabel = itemView.findViewById(R.id.largeLabel);
            if (smallLabel instanceof TextView)
                smallLabel.setPadding(0, 0, 0, 0);
        }
    }

    public final void initViews() {
        navHost = (NavHostFragment) u().i0(R.id.content);
        toolbar = findViewById(R.id.toolbar);
        bottomTabs = findViewById(R.id.bottom_tabs);
        offlineModeText = findViewById(R.id.tv_offline_mode);
        if (viewModel.getPrefs().isOfflineMode()) {
            offlineModeText.setVisibility(View.VISIBLE);
            long offlineCachedMillis = viewModel.getPrefs().getLastSyncTime();
            String txtOfflineCachedDate = new SimpleDateFormat("dd/MM/yy HH:mm")
                    .format(new Date(offlineCachedMillis));
            offlineModeText.setText(String.format(getString(R.string.txt_offline), txtOfflineCachedDate));
        }
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        removeLabelPadding();

        setSupportActionBar(toolbar);

        navController = n_2.a(this, R.id.content);
        navOptionsFactory = new l_2.a_2();
        n1.d_2.h(bottomTabs, navController);
        appBarConfig = new n1.c_2.b_2(
                R.id.schedFrag,
                R.id.studyPlanFrag,
                R.id.zachetkaFrag,
                R.id.profFrag
        ).a();
        n1.d_2.g(this, navController, appBarConfig);

        bottomTabs.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int destId = item.getItemId();
                // Navigate only when the destination is not already on the back stack
                if (!navController.t(destId, false)) {
                    navController.n(destId, null,
                            navOptionsFactory.g(navController.f().q(), false).a());
                }
                return false;
            }
        });
        toolbar.setOnClickListener(this::onToolbarClicked);
    }

    public void loadHtmlForPrint(String html) {
        printWebView = new WebView(this);
        printWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                printPdf(view);
                printWebView = null;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getApplicationContext(), description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });
        String mime = "text/HTML";
        String encoding = "UTF-8";
        printWebView.loadDataWithBaseURL("file:///android_asset/", html, mime, encoding, null);
    }


    @Override
    public boolean J() {
        return n1.d_2.d(navController, appBarConfig) || super.J();
    }

    @Override
    public void onBackPressed() {
        if (exitRequested)
            finishAndRemoveTask();
        else if (Objects.requireNonNull(navController.f()).q() != R.id.schedFrag)
            super.onBackPressed();
        else if (!viewModel.isReviewDone() && viewModel.isReviewDue())
            DialogUtils.showDialog(
                    this,
                    getString(R.string.prompt_review_title),
                    getString(R.string.prompt_review_message),
                    getString(R.string.prompt_review_btn_yes),
                    getString(R.string.prompt_review_btn_later),
                    createReviewListener()
            );
        else
            DialogUtils.showIconDialog(
                    this,
                    getString(R.string.exit_name),
                    getString(R.string.exit_comment_warning),
                    getString(R.string.yes),
                    getString(R.string.no),
                    R.mipmap.ic_exit_app,
                    createExitListener()
            );
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            String Materials = getString(R.string.hs_title_study_plan_material);
            boolean isMaterialsFrag = navController.f().u().toString().equals(Materials);
            if (isMaterialsFrag) {

                if (newConfig.orientation == 2)//landscape
                    bottomTabs.setVisibility(View.GONE);
                else if (newConfig.orientation == 1)//portrait
                    bottomTabs.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(ChatSession.class);
            layoutId = viewModel.getPrefs().isTeacher() ? R.layout.activity_main_teacher : R.layout.activity_main;
            viewModel.initialize();
            LiveData<Boolean> menuUpdates = ChatSession.menuUpdates;
            if (menuUpdates != null) menuUpdates.observe(this, this::refreshOptionsMenu);
            if (!viewModel.isOpenedFromNotification()) {
                if (isLoggedOut() && !viewModel.getPrefs().isOfflineMode()) {
                    Intent logoutIntent = new Intent(this, LoginActivity.class);
                    logoutIntent.putExtra("justLoggedOut", true);
                    startActivity(logoutIntent);
                    finish();
                } else if (w_2.J0().P0(ScheduleDayCache.class).g().isEmpty()) {
                    analytics.logEvent("startMainActivity_Failed", null);
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginIntent);
                    finish();
                } else {
                    analytics.logEvent("startMainActivity", null);    setContentView(layoutId);
                    initViews();
                }
            } else {
                setContentView(layoutId);
                initViews();
                if(viewModel.getPrefs().getOpenTarget().equals("chat")){
                    Intent i = new Intent(this, ChatActivity.class);
                    startActivity(i);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (viewModel.getPrefs().isOfflineMode()) return true;

        String currentFragName = navController.f().u().toString();
        getMenuInflater().inflate(R.menu.toolbar_buttons, menu);
        MenuItem messages = menu.getItem(0);
        MenuItem notifs = menu.getItem(1);
        MenuItem font_plus = menu.getItem(2);
        MenuItem font_minus = menu.getItem(3);
        MenuItem overflow = menu.getItem(4);
        String Materials = getString(R.string.hs_title_study_plan_material);
        boolean isMaterialsFrag = currentFragName.equals(Materials);
        if (isMaterialsFrag) {
            font_plus.setVisible(true);
            font_minus.setVisible(true);
            overflow.setVisible(true);
            messages.setVisible(false);
            notifs.setVisible(false);
        } else {
            font_plus.setVisible(false);
            font_minus.setVisible(false);
            overflow.setVisible(false);
            notifs.setVisible(true);
            int msgCount = viewModel.getPrefs().getUnreadMessagesCount();
            int notifsCount = viewModel.getPrefs().getUnreadNotificationsCount();

            // Badge icons exist for counts 1..9, anything above uses the "_10" icon
            String chatName = "ic_topbar_msgs";
            if (msgCount > 0 && msgCount < 10) chatName += "_" + msgCount;
            else if (msgCount > 9) chatName += "_10";
            String notifName = "ic_notif";
            if (notifsCount > 0 && notifsCount < 10) notifName += "_" + notifsCount;
            else if (notifsCount > 9) notifName += "_10";
            notifs.setIcon(getResources().getIdentifier(notifName, "drawable", getPackageName()));
            messages.setIcon(getResources().getIdentifier(chatName, "drawable", getPackageName()));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.topbar_messages) {
            Intent intent = viewModel.getPrefs().isTeacher() ?
                    new Intent(this, ChatsListActivity.class) :
                    new Intent(this, ChatActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.topbar_notifs) {
            Intent intent = new Intent(this, NewsActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.topbar_overflow) {
            viewModel.overflowClicked.k(true);
        } else if (item.getItemId() == R.id.topbar_font_plus) {
            changeFontSize(1);
        } else if (item.getItemId() == R.id.topbar_font_minus) {
            changeFontSize(-1);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (viewModel == null || viewModel.isOpenedFromNotification()){
            invalidateOptionsMenu();
        }else {
            if(mcApp.isSessionExpired()){
                Intent logoutIntent = new Intent(this, LoginActivity.class);
                startActivity(logoutIntent);
                finish();
            }else{
                if (w_2.J0().P0(ScheduleDayCache.class).g().isEmpty()) {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginIntent);
                    finish();
                }
            }
        }
    }

    // Calls a public no-argument method of the fragment by its name
    public final void invokeFragmentMethod(Fragment target, String method) {
        try {
            target.getClass().getMethod(method).invoke(target);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    public final void changeFontSize(int deltaSign) {
        FragmentManager childManager = navHost.getChildFragmentManager();
        StudyMaterialFrag matFrag = (StudyMaterialFrag) childManager.u0().get(0);
        int fontSize = viewModel.getPrefs().getFontSize();
        fontSize += deltaSign * 10;
        viewModel.getPrefs().setFontSize(fontSize);
        invokeFragmentMethod(matFrag, "apply_font_size");
        CustomToast.make(this, fontSize + "%", Toast.LENGTH_SHORT).show();
    }


    public final void printPdf(WebView webView) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            PrintDriver driver = new PrintDriver(attributes);
            File output_dir = new File(this.getCacheDir(), "pdfs");
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            driver.print(printAdapter, output_dir, "payment.pdf");
            Uri fileUri = FileProvider.getUriForFile(this, "com.obnedor.megacampus.fileprovider", new File(output_dir, "payment.pdf"));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            String msg = "Нет приложения для открытия файла PDF!";
            Snackbar.make(coordinatorLayout, msg, 0).N();
        }

    }


    public final void startBilling() {
        billingClient = z7.c_2.a(this);
        billingClient.b()
                .a(this::handleBillingResult)
                .b(ErrorLogger::log);
    }

    public final DialogUtils.DialogListener createExitListener() {
        return new DialogUtils.DialogListener() {
            @Override
            public void onNegative() {
            }

            @Override
            public void onPositive() {
                exitRequested = true;
                onBackPressed();
            }
        };
    }

    public final DialogUtils.DialogListener createReviewListener() {
        return new DialogUtils.DialogListener() {

            @Override
            public void onNegative() {
                exitRequested = true;
                onBackPressed();
            }

            @Override
            public void onPositive() {
                startBilling();
            }

        };
    }

    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public e_2 getNavController() {
        return navController;
    }

    public ChatSession getViewModel() {
        return viewModel;
    }
}
