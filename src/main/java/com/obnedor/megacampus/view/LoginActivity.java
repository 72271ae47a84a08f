/*
 * Runs the login screen and the chain of data loads that follows a successful login, ending in a
 * switch to the main screen. A login starts from one of the buttons, or from onResume when a login
 * is saved, no password is needed and the screen was not opened right after logout. On success the
 * response is stored in preferences, and the flow then moves on one callback at a time: optional
 * notification dialog, user details, schedule hash, schedule (only when the hash changed), study
 * plan, news, and finally scheduleNextStep. Most steps move on even when their response is null.
 * startTime, set by performLogin, is read by scheduleNextStep so the splash lasts at least
 * splashDelayMs overall.
 */
package com.obnedor.megacampus.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OneSignal;
import com.obnedor.megacampus.R;
import com.obnedor.megacampus.mcApp;
import com.obnedor.megacampus.service.reqdata.HashResponse;
import com.obnedor.megacampus.service.reqdata.LoginResponse;
import com.obnedor.megacampus.service.reqdata.UserGroupInfo;

import viewmodel.ChatSession;
import viewmodel.LoginViewModel;

import databinding.ActivityLoginBinding;

import prefs.AppPreferences;
import logging.ErrorLogger;
import util.DateUtils;
import storage.SecurePrefs;

import base.BaseActivity;

public class LoginActivity extends BaseActivity {

	public LoginViewModel viewModel;
	public ActivityLoginBinding binding;
	public CoordinatorLayout coordinatorLayout;
	public LottieAnimationView animationView;
	public TextView debugView;

	public UserGroupInfo groupInfo;

	/**
	 * Minimum time in milliseconds between the start of performLogin and opening the main screen.
	 */
	public final int splashDelayMs = 2500;

	/**
	 * Stays zero until the first performLogin, so a scheduleNextStep before any login (as from
	 * onLogoutComplete) sees a huge elapsed time and waits only 1 ms.
	 */
	public long startTime = 0;

	public String lastLogin = "";

	public final void startMainActivity() {
		Intent mainIntent = new Intent(this, MainActivity.class);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		// Finishing removes the login screen from the back stack, so Back from the main screen
		// does not return here.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
		// The justLoggedOut extra blocks the automatic login in onResume.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			viewModel.justLoggedOut = b.getBoolean("justLoggedOut");
		}

		setContentView(R.layout.activity_login);

		// The data binding's setContentView puts in the layout used by the findViewById lookups
		// below.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

		binding.setLifecycleOwner(this);
		binding.setViewModel(viewModel);
		binding.setActivity(this);

		coordinatorLayout = findViewById(R.id.coordinatorLayout);
		animationView = findViewById(R.id.mc_animation);
		debugView = findViewById(R.id.mc_debug);
	}

	public void onDemoClick(View view) {
		viewModel.handleDemoClick(view);
		// The handler changed the view model's credentials, so the binding is told to re-read
		// every bound value before the login starts.
		binding.invalidateAll();
		performLogin();
	}

	public void onNoLoginClick(View view) {
		Intent mainIntent = new Intent(this, ForgotPassActivity.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// This activity is not finished, so it stays behind the password recovery screen.
		startActivity(mainIntent);

		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}

	public void onPassClick(View view) {
		viewModel.handlePassClick(view);
		binding.invalidateAll();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Auto-login needs a non-empty saved login, no password prompt pending, and no logout just
		// before.
		if (!viewModel.passwordRequired && !viewModel.justLoggedOut && !viewModel.login.equals("")) {
			performLogin();
		}
	}

	public void onTest1Click(View view) {
		viewModel.handleTest1Click(view);
		binding.invalidateAll();
		performLogin();
	}

	public void onTest2Click(View view) {
		viewModel.handleTest2Click(view);
		binding.invalidateAll();
		performLogin();
	}

	public void onTest3Click(View view) {
		viewModel.handleTest3Click(view);
		binding.invalidateAll();
		performLogin();
	}

	public void onTest4Click(View view) {
		viewModel.handleTest4Click(view);
		binding.invalidateAll();
		performLogin();
	}

	public Drawable getBackground() {
		return getDrawable(mcApp.resourceId(2));
	}

	public void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager)
						getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no focused view, a new unattached View supplies the window token passed to
		// hideSoftInputFromWindow.
		View v = getCurrentFocus();
		if (v == null) {
			v = new View(this);
		}
		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}


	public void performLogin() {
		// Taken before the request, so time spent waiting on the network counts toward the splash
		// delay.
		startTime = System.currentTimeMillis();

		hideKeyboard();
		binding.invalidateAll();

		animationView.setAnimation(getString(mcApp.resourceId(4)));
		animationView.playAnimation();

		viewModel.loadLogin().observe(this, loginResponse -> {
			// A null response means the server gave no answer; loading is cleared and a message
			// shown.
			if (loginResponse == null) {
				viewModel.loading = false;
				binding.invalidateAll();
				Snackbar.make(coordinatorLayout, R.string.error_server_no_response, Snackbar.LENGTH_LONG).show();
				return;
			}
			if (loginResponse.error_code == 0) {

				if (firebaseAnalytics != null) {
					if (loginResponse.data != null) {
						firebaseAnalytics.setUserProperty("user_id", loginResponse.data.personId);
					}
				}

				if (loginResponse.data != null) {
					OneSignal.sendTag("user_id", loginResponse.data.personId);
				}

				ErrorLogger.setUserId(viewModel.login);
				ErrorLogger.setValue("lg", viewModel.login);

				SecurePrefs.put("uid", viewModel.login);
				SecurePrefs.put("attempt_version", "Teacher");

				groupInfo = getAppPreferences().extractGroup(loginResponse);
				getAppPreferences().saveLogin(viewModel.login, groupInfo != null ? groupInfo.groupId : "", viewModel.password);
				getAppPreferences().saveUserInfo(loginResponse);
				// The group is extracted again after saveUserInfo, and the login is saved again
				// with that group's id.
				UserGroupInfo currentGroup = getAppPreferences().extractGroup(loginResponse);
				getAppPreferences().saveLogin(viewModel.login, currentGroup != null ? currentGroup.groupId : "", viewModel.password);

				// Only a notification longer than 4 characters opens the dialog: five characters
				// shows it, "OK" does not. Its OK button goes straight to requestHash and skips
				// loadUserDetails.
				if (currentGroup != null && (currentGroup.notification != null && currentGroup.notification.length() > 4)) {
					showNotificationDialog(currentGroup, loginResponse);
				} else {
					if (currentGroup != null) {
						loadUserDetails(loginResponse, currentGroup);
					} else {
						// Without a group, a teacher (isTeacher == 1) goes straight to the
						// schedule, and anyone else goes to the main screen.
						if (loginResponse.data != null && loginResponse.data.isTeacher == 1) {
							loadSchedule();
						} else {
							scheduleNextStep();
						}
					}
				}
			} else {
				viewModel.loading = false;
				binding.invalidateAll();
				// Code 3 switches the form to ask for a password. Other codes are turned into a
				// message by the preferences.
				if (loginResponse.error_code == 3) {
					viewModel.passwordRequired = true;
					binding.invalidateAll();
				} else {
					Snackbar.make(coordinatorLayout, getAppPreferences().getErrorMessage(loginResponse.error_code), Snackbar.LENGTH_LONG).show();
				}
			}
		});
	}

	public final void loadNews() {
		logDebug(R.string.debug_log_news_req_sent);
		// A failed or throwing news step is logged and still goes on to scheduleNextStep.
		viewModel.loadNews().observe(this, newsResponse -> {
			try {
				if (newsResponse == null) {
					logDebug(R.string.debug_log_news_req_failed);
					logError(14);
				} else {
					logDebug(R.string.debug_log_news_req_OK);
					AppPreferences prefs = new AppPreferences(this);
					// News is built from the response together with the stored user key.
					prefs.setNews(ChatSession.buildNews(newsResponse, prefs.getUserKey()));
					prefs.setNewsTime(System.currentTimeMillis());
				}
			} catch (Exception e) {
				ErrorLogger.logException(e);
				logError(13);
			}
			scheduleNextStep();
		});
	}

	public final void loadSchedule() {
		logDebug(R.string.debug_log_sched_req_sent);
		viewModel.loadSchedule().observe(this, scheduleResponse -> {
			if (scheduleResponse != null) {
				logDebug(R.string.debug_log_sched_response_OK);
				viewModel.saveSchedule(scheduleResponse);
			}
			// The study plan loads whether or not a schedule arrived.
			loadStudyPlan();
		});
	}

	public final void loadStudyPlan() {
		UserGroupInfo info = getAppPreferences().getCurrentGroup();
		logDebug(R.string.debug_log_study_plan_req_sent);
		// With no current group, both the study plan and the news are skipped.
		if (info == null) {
			scheduleNextStep();
		} else {
			viewModel.loadStudyPlan(info.studentId).observe(this, studyPlanResponse -> {
				if (studyPlanResponse == null) {
					logDebug(R.string.debug_log_study_plan_req_failed);
					logError(12);
				} else {
					logDebug(R.string.debug_log_study_plan_req_OK);
					viewModel.saveStudyPlan(studyPlanResponse);
				}
				// Called for a null response too, so a failed plan still moves on to news.
				loadNews();
			});
		}
	}

	/**
	 * The code number marks which step failed; it only appears in the logged exception's message.
	 */
	public final void logError(int code) {
		ErrorLogger.logException(new Exception("Error code " + code + " in Login Activity"));
	}

	public final void scheduleNextStep() {
		long currentTime = System.currentTimeMillis();
		// If 900 ms have passed since startTime, the delay is 2500 - 900 = 1600 ms; if 3000 ms
		// have passed, it is 1 ms.
		long delay = currentTime - startTime < splashDelayMs ? splashDelayMs - (currentTime - startTime) : 1;

		// The Handler is created without a looper, so it posts to the looper of the calling
		// thread, here the main thread that runs the observers.
		new Handler().postDelayed(this::finishAfterDelay, delay);
	}

	private void finishAfterDelay() {
		openMain();
	}

	public final void openMain() {
		startMainActivity();
	}

	public final void logDebug(int resId) {
		// Intentionally does nothing.
	}

	public void onLogoutComplete() {
		// Stored preferences are wiped, then the screen leaves through the same delayed path as a
		// login.
		getAppPreferences().clear();
		scheduleNextStep();
	}

	public final void checkSchedule(HashResponse hashResponse) {
		try {
			logDebug(R.string.debug_log_sched_hash_process);
			String oldHash = viewModel.getSavedHash();
			String currentHash = viewModel.computeHash(hashResponse);

			// The schedule is reloaded and the new hash stored when the hash has changed or no
			// hash was saved; otherwise only the study plan is loaded.
			if (!oldHash.equals(currentHash) || oldHash.equals("")) {
				viewModel.saveHash(hashResponse);
				loadSchedule();
			} else {
				loadStudyPlan();
			}
		} catch (Exception e) {
			// After an exception nothing further is called, so this path does not reach the main
			// screen.
			logError(15);
			ErrorLogger.logException(e);
		}
	}

	public final void requestHash(LoginResponse loginResponse, String group) {
		logDebug(R.string.debug_log_sched_hash_request);

		viewModel.requestHash(loginResponse.token, DateUtils.getDeviceId(), DateUtils.getAppVersion(), group)
						.observe(this, hashResponse -> {
							try {
								boolean needLoadGroup = false;
								// A null response, null data, or a count of zero counts as no
								// schedule for this group.
								if (hashResponse == null) {
									needLoadGroup = true;
								} else if (hashResponse.realmGet$data() == null) {
									needLoadGroup = true;
								} else if (hashResponse.realmGet$data().realmGet$count() == 0) {
									needLoadGroup = true;
								}

								if (needLoadGroup) {
									String groupName = AppPreferences.resolveGroup(loginResponse, group);
									// If a group name can be resolved, it is stored and the hash
									// is requested again with it. Otherwise the extracted group's
									// id is stored and the flow moves on to the study plan without
									// a hash.
									if (!(groupName == null || groupName.equals(""))) {
										getAppPreferences().putString(groupName, "group");
										requestHash(loginResponse, groupName);
									} else {
										UserGroupInfo info = getAppPreferences().extractGroup(loginResponse);
										getAppPreferences().putString(info.groupId, "group");
										loadStudyPlan();
									}
								} else {
									// A usable hash response goes on to the hash comparison.
									checkSchedule(hashResponse);
								}
							} catch (Exception e) {
								ErrorLogger.logException(e);
							}
						});
	}

	public final void loadUserDetails(LoginResponse loginResponse, UserGroupInfo groupInfo) {
		viewModel.loadUserDetails(groupInfo.studentId).observe(this, userResponse -> {
			if (userResponse != null) {
				logDebug(R.string.debug_log_user_details_ok);
				getAppPreferences().saveUserDetails(userResponse);
			} else {
				logError(11);
			}
			// Runs whether or not the details loaded, so a failed details request still reaches
			// the hash step.
			requestHash(loginResponse, groupInfo.groupId);
		});
	}

	public final void showNotificationDialog(UserGroupInfo info, LoginResponse loginResponse) {
		try {
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The dialog cannot be cancelled, so only its button continues the login chain.
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.mc_ok_dialog);

			TextView title = dialog.findViewById(R.id.title);
			title.setText(getString(R.string.title_login));
			TextView msgView = dialog.findViewById(R.id.msg);
			msgView.setText(info.notification);
			Button okButton = (Button) dialog.findViewById(R.id.btn_make_photo);
			okButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					requestHash(loginResponse, info.groupId);
				}
			});

			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			// 90% of the display width, for example 1080 px gives 972 px.
			int width = (int) (size.x * 0.9);
			dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
			// A transparent window background lets the layout's own background show as the
			// dialog's outline.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			dialog.show();
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
	}

}
