/*
 * Hosts the app's main screen: it picks a student or teacher layout, wires the Navigation
 * component to the bottom tabs and the collapsing app bar, and restyles the header on every
 * destination change. The order in onCreate matters. setMainLayout stores the layout id, and
 * initView then calls isLogIn, which inflates it and runs setupNavigation, so every view lookup
 * comes after setContentView. navController and mNavHostFragment are shared by the menu, back
 * handling, routing and the forwarders that hand avatar clicks and calendar dates to the active
 * fragment. The app bar offset listener drives the icon tints, status bar style, avatar fade and
 * ProfileFragment margin, and expandedFlag keeps the margin call to transitions only.
 */
package com.obnedor.megacampus.presentation.activity

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.squareup.picasso.Picasso
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.Margin
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.color
import com.obnedor.megacampus.core.extensions.findResourceDimenValue
import com.obnedor.megacampus.core.extensions.updateMargin
import com.obnedor.megacampus.core.navigation.CoreRoutingScreens
import com.obnedor.megacampus.core.navigation.NavigationInteraction
import com.obnedor.megacampus.core.navigation.NavigationListener
import com.obnedor.megacampus.core.navigation.RoutingScreen
import com.obnedor.megacampus.core.presentation.base.CustomAppBarBehavior
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.services.extras.JToast
import com.obnedor.megacampus.core.services.extras.Messages
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.pay.api.AppConstants
import com.obnedor.megacampus.pay.database.realm.RealmOperations
import com.obnedor.megacampus.pay.database.realm.RealmSchedule
import com.obnedor.megacampus.presentation.fragments.news.NewsDetailFragment
import com.obnedor.megacampus.presentation.fragments.profile.ProfileFragment
import com.obnedor.megacampus.presentation.fragments.schedule.AnnualCalendarFragment
import com.obnedor.megacampus.presentation.fragments.schedule.ScheduleFragment
import com.obnedor.megacampus.presentation.fragments.schedule.StudyMaterialFrag
import com.obnedor.megacampus.service.navigation.MainNavigation
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs

/**
 * Other code reaches this activity through its NavigationListener methods (toNavigate,
 * onShowAllBars, onShowBottomBar, setAvatar, updateOnlineStatus). The annual calendar bottom sheet
 * reports picked days back through dateClick.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NavigationListener,
	AnnualCalendarFragment.BottomSheetListener {
	companion object {
		/**
		 * Delay in milliseconds before the online banner hides; 3000 means the green banner stays
		 * for three seconds after the connection returns.
		 */
		const val ONLINE_ALERT_DELAY = 3000L
	}

	/**
	 * Receives this activity through set(...) in onCreate, after the layout and navigation already
	 * exist.
	 */
	@Inject
	lateinit var navigationInteractor: NavigationInteraction

	private val viewModel: MainViewModel by viewModels()
	/**
	 * Public read-only alias of viewModel; the destination listener and avatar code use it for
	 * isUserDemo checks.
	 */
	val vm get() = viewModel

	private val mainNavigation by lazy { MainNavigation() }

	/**
	 * Layout resource id; it stays 0 until setMainLayout assigns it, and isLogIn passes it to
	 * setContentView, so the two must run in that order.
	 */
	private var mMainLayout = 0

	var mBottomTabs: BottomNavigationView? = null
	private var mBottomTabsShadow: View? = null
	private var mOfflineMode: TextView? = null

	private var mAppBar: AppBarLayout? = null
	var mScrollView: NestedScrollView? = null
	var coordLayout: CoordinatorLayout? = null

	var mTitleContainer: View? = null
	var mToolbarContainer: CollapsingToolbarLayout? = null
	private var mToolbar: MaterialToolbar? = null

	var mChatMsgs: MenuItem? = null
	var mNews: MenuItem? = null

	var mName: TextView? = null
	var mStatus: TextView? = null
	var mAvatar: MaterialCardView? = null
	var mAvatarIv: ImageView? = null
	var mCamera: ImageView? = null
	var mAnnualCalendarIcon: ImageView? = null

	/**
	 * Remembers the margin mode last pushed to ProfileFragment, so the offset listener calls
	 * setProfileMargin only when the mode changes and not on every scroll frame.
	 */
	private var expandedFlag = false

	/**
	 * Cached root views; onGroupChanged sets both to null.
	 */
	var mStudyPlanRootView: View? = null
	var mZachetkaRootView: View? = null

	private var mAppBarConfiguration: AppBarConfiguration? = null

	private var mNavHostFragment: NavHostFragment? = null

	private var navController: NavController? = null
	/**
	 * Builder shared by every bottom-tab click; each click overwrites its popUpTo target before
	 * build().
	 */
	private var navOptionsBuilder = NavOptions.Builder()
	/**
	 * Set by the exit dialogs; once true, the next onBackPressed finishes and removes the task
	 * instead of showing a dialog.
	 */
	private var isExit = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Subscribes this install to the "all" push topic; the completion listener ignores the
		// result.
		onSubscribeAllTopic()
		// Inflates the layout and binds the views first, so the interactor below receives a fully
		// wired activity.
		setMainLayout()
		navigationInteractor.set(this)
		onAppVersion()
		// Forces the day theme for the whole app, whatever the system setting.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
	}

	private fun onAppVersion() {
		AppConstants.appVersionName = "2.6.48"
	}

	private fun setMainLayout() {
		// Teachers get their own layout; both layouts must contain every id looked up in initView
		// and setupNavigation, otherwise the nullable references stay null.
		mMainLayout = if (viewModel.isTeacher()) {
			R.layout.activity_main_teacher
		} else {
			R.layout.activity_main
		}
		initView()
	}

	private fun onSubscribeAllTopic() {
		FirebaseMessaging.getInstance()
			.subscribeToTopic("all")
			.addOnCompleteListener { }
	}

	private fun initView() {
		viewModel.setCountWindowAddReview()
		// Any non-null value, true or false, rebuilds the menu, so onCreateOptionsMenu re-reads
		// the unread counts from prefs.
		Messages.getNewChatMessageArrived()
			.observe(this) { arrived: Boolean? ->
				if (arrived != null) invalidateOptionsMenu()
			}
		// Must come before the findViewById calls below, because it calls setContentView; its
		// Boolean result is not used here.
		isLogIn()

		viewModel.updateUserDetails()
		// Each user response is saved, and the status line is refreshed; a missing status shows as
		// an empty string.
		viewModel.userResp.observe(this) {
			viewModel.saveUserDetails(it)
			findViewById<TextView>(R.id.status)?.text = it?.data?.status ?: ""
		}
		// A null SSO result logs out only demo users; for anyone else, null as well as non-null
		// values go to saveSSO.
		viewModel.userSSO.observe(this) {
			if (it == null && viewModel.isUserDemo()) {
				logout()
			} else {
				viewModel.saveSSO(it)
			}
		}
		// The request is sent after the observer is attached.
		viewModel.updateSSO()

		// Each tap opens a new AnnualCalendarFragment with this activity as its listener, so a
		// picked day comes back through dateClick.
		mAnnualCalendarIcon = findViewById<ImageView>(R.id.ic_calendar_icon).also { icCal ->
			icCal.click {
				val calendarBottomSheetFragment = AnnualCalendarFragment(this)
				calendarBottomSheetFragment.show(
					supportFragmentManager,
					"AnnualCalendarBottomSheet"
				)
			}
		}

		// Name and status are seeded here; the schedFrag branch of the destination listener
		// refreshes them later.
		mName = findViewById<TextView>(R.id.name).also { it?.text = viewModel.getUsername() }
		mStatus = findViewById<TextView>(R.id.status).also { it?.text = viewModel.getStatus() }
		mScrollView = findViewById(R.id.scrollView)
		// Taps reach the profile only through avatarClicked, which ignores them outside profFrag.
		mAvatar = findViewById<MaterialCardView>(R.id.avatarBox).apply {
			click {
				avatarClicked()
			}
		}

		mAvatarIv = findViewById<ImageView>(R.id.avatar)
		mCamera = findViewById(R.id.camera)
	}

	/**
	 * Inflates the layout, then decides whether the session may continue. A logged-out user with
	 * network access who is not in offline mode is sent to the splash screen and gets false. A
	 * logged-out user without network, or in offline mode, gets true only if at least one cached
	 * RealmSchedule row exists. A logged-in user whose saved startup target is "chat" or
	 * "curatorChat" is routed straight to the chat flow.
	 */
	private fun isLogIn(): Boolean {
		val isUserLoggedIn = viewModel.isUserLoggedIn()
		setContentView(mMainLayout)
		setupNavigation()
		if (!isUserLoggedIn) {
			if (isNetwork() && !viewModel.prefs.isInOfflineMode()) {
				logout()
				return false
			}
			// Without a login the app stays open only when a cached schedule exists
			Realm.getDefaultInstance().use { realm ->
				val realmScheduleListAll = realm.where(RealmSchedule::class.java).findAll()
				if (realmScheduleListAll.isEmpty()) {
					mFBA?.logEvent("startMainActivity_Failed", null)
					return false
				} else {
					mFBA?.logEvent("startMainActivity", null)
				}
			}
			return true
		}
		// Passes the launching intent's "message" and "chat_type" extras on to the chat flow;
		// either one may be null.
		if (viewModel.prefs.startupActivity == "chat" || viewModel.prefs.startupActivity == "curatorChat") {
			val bundle = Bundle().apply {
				putString("message", intent.extras?.getString("message"))
				putString("chat_type", intent.extras?.getString("chat_type"))
			}
			toNavigate(CoreRoutingScreens.ExternalChatFlowScreen(bundle = bundle))
		}
		return true
	}

	/**
	 * Sends the user to the splash screen with justLoggedOut=true, except when the current screen
	 * is already the splash, a password step or the LMS login, so repeated calls don't stack these
	 * screens. If navController is null, nothing happens.
	 */
	private fun logout() {
		navController?.let { nc ->
			val currDestId: Int? = nc.currentDestination?.id
			if (currDestId != R.id.splashFragment &&
				currDestId != R.id.FP_Step1_Fragment &&
				currDestId != R.id.FP_Step2_Fragment &&
				currDestId != R.id.loginLMSFragment
			) {
				val args = Bundle().apply { putBoolean("justLoggedOut", true) }
				nc.navigate(R.id.splashFragment, args)
			}
		}
	}

	/**
	 * Builds a "package:<name>" URI and starts ACTION_DELETE, which asks the system to show its
	 * uninstall prompt; the user still has to confirm.
	 */
	private fun uninstall(packageNAme: String) {
		val packageURI: Uri = Uri.parse("package:$packageNAme")
		val uninstallIntent: Intent = Intent(Intent.ACTION_DELETE, packageURI)
		startActivity(uninstallIntent)
	}

	override fun onResume() {
		super.onResume()
		// Checks the login state on every resume, because the session may have ended while the
		// activity was in the background.
		onIsUserLoggedIn()
		// Rebuilds the menu, so the badges show the latest unread counts.
		invalidateOptionsMenu()
	}

	/**
	 * Unlike isLogIn, this uses AppConfig.isOnline rather than isNetwork and ignores the
	 * offline-mode preference. A logged-out user is logged out when online; offline, only when no
	 * cached schedule exists.
	 */
	private fun onIsUserLoggedIn() {
		if (!viewModel.isUserLoggedIn()) {
			if (AppConfig.isOnline) {
				logout()
			} else {
				Realm.getDefaultInstance().use { realm ->
					val realmScheduleListAll = realm.where(RealmSchedule::class.java).findAll()
					if (realmScheduleListAll.isEmpty()) {
						logout()
					}
				}
			}
		}
	}

	private fun setupNavigation() {
		// Requires a NavHostFragment with id R.id.content in the inflated layout; if it is absent,
		// navController stays null and all navigation below is skipped.
		mNavHostFragment =
			supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment?
		mToolbar = findViewById(R.id.toolbar)
		mAppBar = findViewById(R.id.appBar)
		mBottomTabs = findViewById(R.id.bottom_tabs)
		mBottomTabsShadow = findViewById(R.id.shadow)
		mOfflineMode = findViewById(R.id.tv_offline_mode)
		mTitleContainer = findViewById(R.id.titleContainer)
		mToolbarContainer = findViewById(R.id.toolbarContainer)
		// Shows the offline banner at once when the saved preference says offline mode.
		if (viewModel.prefs.isInOfflineMode()) updateOnlineStatus()
		coordLayout = findViewById(R.id.coordinatorLayout)
		setSupportActionBar(mToolbar)
		navController = mNavHostFragment?.findNavController()
		navController?.let { nc ->
			mBottomTabs?.let { NavigationUI.setupWithNavController(it, nc) }
			// The four tab destinations are top-level, so no up arrow appears on them and
			// navigateUp stops there.
			val appBarCfg: AppBarConfiguration =
				AppBarConfiguration
					.Builder(
						R.id.schedFrag,
						R.id.studyPlanFrag,
						R.id.zachetkaFrag,
						R.id.profFrag
					)
					.build()
			NavigationUI.setupActionBarWithNavController(
				this as AppCompatActivity,
				nc,
				appBarCfg
			)
			mAppBarConfiguration = appBarCfg
			// If the tab's destination is already on the back stack, it pops back to it and keeps
			// its state. Otherwise it navigates there and pops up to the current destination
			// without removing it. Returning false leaves tab highlighting to NavigationUI's
			// destination listener.
			mBottomTabs?.setOnItemSelectedListener { item ->
				val navigationItemId: Int = item.itemId
				if (!nc.popBackStack(navigationItemId, false)) {
					val options: NavOptions? = nc.currentDestination?.let { currDest: NavDestination ->
						navOptionsBuilder
							.setPopUpTo(
								currDest.id,
								false
							)
							.build()
					}
					nc.navigate(navigationItemId, null, options)
				}
				false
			}
			// With a reselect listener set, tapping the current tab again does nothing instead of
			// triggering the selected listener.
			mBottomTabs?.setOnItemReselectedListener {
			}
			// Sets the title and the header widgets for each destination. Only schedFrag shows the
			// calendar icon and refreshes the name and status text. studyPlanDetailFrag changes
			// only the title. Destinations not listed get the title " ". Widgets a branch leaves
			// alone keep the state the previous destination gave them.
			nc.addOnDestinationChangedListener { _: NavController, nav_dest: NavDestination, _: Bundle? ->
				when (nav_dest.id) {
					R.id.schedFrag -> {
						mToolbarContainer?.title = getString(R.string.hs_title_time)
						mAnnualCalendarIcon?.visibility = View.VISIBLE
						mName?.apply { visibility = View.VISIBLE }?.text = viewModel.getUsername()
						mStatus?.apply { visibility = View.VISIBLE }?.text = viewModel.getStatus()
						mAvatar?.visibility = View.GONE
						mCamera?.visibility = View.GONE
					}

					R.id.studyPlanFrag -> {
						mToolbarContainer?.title = getString(R.string.study_plan_title)
						mAnnualCalendarIcon?.visibility = View.GONE
						mName?.visibility = View.VISIBLE
						mStatus?.visibility = View.VISIBLE
						mAvatar?.visibility = View.GONE
						mCamera?.visibility = View.GONE
					}

					R.id.studyPlanDetailFrag -> {
						mToolbarContainer?.title = getString(R.string.recycler_disc_detail_1_title)
					}

					R.id.zachetkaFrag -> {
						mToolbarContainer?.title = getString(R.string.zachetka_title)
						mAnnualCalendarIcon?.visibility = View.GONE
						mName?.visibility = View.VISIBLE
						mStatus?.visibility = View.VISIBLE
						mAvatar?.visibility = View.GONE
						mCamera?.visibility = View.GONE
					}

					R.id.profFrag -> {
						mToolbarContainer?.title = getString(R.string.hs_title_user)
						mAnnualCalendarIcon?.visibility = View.GONE
						mName?.visibility = View.GONE
						mStatus?.visibility = View.GONE
						mAvatar?.visibility = View.VISIBLE
						// Demo users see the avatar on the profile screen but never the camera.
						mCamera?.visibility = if (vm.isUserDemo()) View.GONE else View.VISIBLE
					}

					R.id.libraryFragment -> {
						mToolbarContainer?.title = getString(R.string.library_title)
						mName?.visibility = View.GONE
						mStatus?.visibility = View.GONE
						mAvatar?.visibility = View.GONE
						mCamera?.visibility = View.GONE
					}

					R.id.personalFrag -> {
						mToolbarContainer?.title = getString(R.string.fragment_personal_data_title)
						mName?.visibility = View.GONE
						mStatus?.visibility = View.GONE
						mAvatar?.visibility = View.GONE
						mCamera?.visibility = View.GONE
					}

					R.id.synergyFriendsFragment -> {
						mToolbarContainer?.title = " "
						mName?.visibility = View.GONE
						mStatus?.visibility = View.GONE
						mAvatar?.visibility = View.GONE
						mCamera?.visibility = View.GONE
					}

					R.id.reportProblemFrag -> {
						mToolbarContainer?.title = getString(R.string.txt_profile_help)
						mName?.visibility = View.GONE
						mStatus?.visibility = View.GONE
						mAvatar?.visibility = View.GONE
						mCamera?.visibility = View.GONE
					}

					R.id.balanceFrag -> {
						mToolbarContainer?.title = getString(R.string.hs_title_balance)
						mName?.visibility = View.GONE
						mStatus?.visibility = View.GONE
						mAvatar?.visibility = View.GONE
						mCamera?.visibility = View.GONE
					}

					R.id.newsListFragment -> {
						mToolbarContainer?.title = getString(R.string.news_frag_title)
						mName?.visibility = View.GONE
						mStatus?.visibility = View.GONE
						mAvatar?.visibility = View.GONE
						mCamera?.visibility = View.GONE
					}

					else -> {
						mToolbarContainer?.title = " "
					}
				}
			}
		}
		// verticalOffset is 0 when fully expanded and runs down to -totalScrollRange when fully
		// collapsed. Example with a range of 300: 0 gives white icons and shows the title
		// container; -300 or less gives grey icons, a light status bar and the collapsed profile
		// margin; -150 hides the title container, uses a dark status bar and the expanded margin.
		// The expanded branch does not touch the status bar, so it keeps the mid-scroll style.
		mAppBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
			if (verticalOffset == 0) {
				mChatMsgs?.actionView?.findViewById<ImageView>(R.id.icon)?.setColorFilter(
					createBlendModeColorFilterCompat(R.color.white.color(this), BlendModeCompat.SRC_ATOP)
				)
				mNews?.actionView?.findViewById<ImageView>(R.id.icon)?.setColorFilter(
					createBlendModeColorFilterCompat(R.color.white.color(this), BlendModeCompat.SRC_ATOP)
				)
				mTitleContainer?.apply { if (visibility != View.VISIBLE) visibility = View.VISIBLE }
			} else if (abs(verticalOffset) >= appBar.totalScrollRange) {
				mChatMsgs?.actionView?.findViewById<ImageView>(R.id.icon)?.setColorFilter(
					createBlendModeColorFilterCompat(R.color.grey.color(this), BlendModeCompat.SRC_ATOP)
				)
				mNews?.actionView?.findViewById<ImageView>(R.id.icon)
					?.setColorFilter(
						createBlendModeColorFilterCompat(R.color.grey.color(this), BlendModeCompat.SRC_ATOP)
					)
				if (expandedFlag) {
					setProfileMargin(false)
				}
				setStatusBarColor(true)
			} else {
				mTitleContainer?.apply { if (visibility == View.VISIBLE) visibility = View.GONE }
				if (!expandedFlag) {
					setProfileMargin(true)
				}
				setStatusBarColor(false)
			}
			// Runs on every offset change, whichever branch was taken, so the avatar fade follows
			// the scroll.
			setAvatarUI(abs(verticalOffset), appBar.totalScrollRange)
		})
	}

	/**
	 * isLight=true pairs the light background drawable with dark status bar icons; false pairs the
	 * dark drawable with light icons.
	 */
	private fun setStatusBarColor(isLight: Boolean) {
		val window = window
		window.setBackgroundDrawableResource(if (isLight) R.drawable.bg_status_bar_light else R.drawable.bg_status_bar_dark)
		WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
	}

	/**
	 * Outside profFrag, the avatar and camera are always hidden. At offset 0 they are fully
	 * opaque. Between 0 and the range they fade linearly: with range 300 and offset 75, alpha is
	 * (300-75)/300 = 0.75. At or beyond the range they are hidden. Offset 0 is handled first, and
	 * 0..<0 is empty, so a zero range never reaches the division.
	 */
	private fun setAvatarUI(offset: Int, totalScrollRange: Int) {
		@IdRes val frag = if (navController?.currentDestination?.id == R.id.profFrag) R.id.profFrag else 0
		if (frag != R.id.profFrag) {
			mAvatar?.visibility = View.GONE
			mCamera?.visibility = View.GONE
		} else if (offset == 0) {
			mAvatar?.apply {
				visibility = View.VISIBLE
				alpha = 1f
			}
			mCamera?.apply {
				visibility = if (!vm.isUserDemo()) View.VISIBLE else View.GONE
				alpha = 1f
			}
		} else if (offset in 0..<totalScrollRange) {
			mAvatar?.apply {
				if (visibility != View.VISIBLE) visibility = View.VISIBLE
				alpha = (totalScrollRange - offset) / totalScrollRange.toFloat()
			}
			mCamera?.apply {
				if (visibility != View.VISIBLE) visibility =
					if (!vm.isUserDemo()) View.VISIBLE else View.GONE
				alpha = (totalScrollRange - offset) / totalScrollRange.toFloat()
			}
		} else {
			mAvatar?.visibility = View.GONE
			mCamera?.visibility = View.GONE
		}
	}

	/**
	 * Acts only on profFrag with a primary navigation fragment. expandedFlag is updated even when
	 * that fragment is not a ProfileFragment, so the listener will not retry for the same mode.
	 */
	private fun setProfileMargin(isExpanded: Boolean) {
		val nc = navController ?: return
		@IdRes val frag = if (nc.currentDestination?.id == R.id.profFrag) R.id.profFrag else 0
		if (frag != R.id.profFrag || mNavHostFragment == null) return
		val fragmentList = mNavHostFragment!!.childFragmentManager
		val activeFragment = fragmentList.primaryNavigationFragment
		if (activeFragment == null) return
		if (activeFragment is ProfileFragment) activeFragment.setTopMargin(isExpanded)
		expandedFlag = isExpanded
	}

	/**
	 * Forwards avatar taps to the visible ProfileFragment, except for demo users.
	 */
	private fun avatarClicked() {
		val nc = navController ?: return
		@IdRes val frag: Int? = if (nc.currentDestination?.id == R.id.profFrag) R.id.profFrag else null
		if (frag != R.id.profFrag || mNavHostFragment == null) return
		val fragmentList = mNavHostFragment!!.childFragmentManager
		val activeFragment = fragmentList.primaryNavigationFragment
		if (activeFragment == null) return
		if (activeFragment is ProfileFragment && !vm.isUserDemo()) {
			activeFragment.avatarClicked()
		}
	}

	/**
	 * Calls the public no-argument method named m on the fragment through reflection; getMethod
	 * also finds inherited public methods. Any failure is recorded, not thrown, including a
	 * missing method or an exception raised inside it.
	 */
	private fun callFragmentMethod(f: Fragment, m: String) {
		try {
			val method = f.javaClass.getMethod(m)
			method.invoke(f)
		} catch (e: Exception) {
			Crash.recordException(e)
		}
	}

	/**
	 * In offline mode, nothing is inflated and the toolbar has no actions. Items are read by
	 * position, so toolbar_buttons must list chats, news, font plus, font minus, share and
	 * overflow in that order. Badge counts are set only in the default branch, where chat and news
	 * are visible.
	 */
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		if (!viewModel.prefs.isInOfflineMode()) {
			@IdRes val fragmentId: Int? = navController?.currentDestination?.id
			menuInflater.inflate(R.menu.toolbar_buttons, menu)
			mChatMsgs = menu.getItem(0)
			mNews = menu.getItem(1)
			val mIncreaseFont = menu.getItem(2)
			val mDecreaseFont = menu.getItem(3)
			val mShare = menu.getItem(4)
			val mOverflow = menu.getItem(5)
			if (fragmentId == R.id.studyMaterialFrag) {
				mIncreaseFont.isVisible = true
				mDecreaseFont.isVisible = true
				mShare.isVisible = true
				mOverflow.isVisible = false
				mNews?.isVisible = false
				mChatMsgs?.isVisible = false
			} else if (fragmentId == R.id.newsListFragment) {
				mIncreaseFont.isVisible = false
				mDecreaseFont.isVisible = false
				mShare.isVisible = false
				mOverflow.isVisible = false
				mNews?.isVisible = false
				mChatMsgs?.isVisible = false
			} else if (fragmentId == R.id.newsDetailFragment) {
				mIncreaseFont.isVisible = false
				mDecreaseFont.isVisible = false
				mShare.isVisible = false
				mNews?.isVisible = false
				mChatMsgs?.isVisible = false
				mOverflow.isVisible = true
			} else {
				mIncreaseFont.isVisible = false
				mDecreaseFont.isVisible = false
				mShare.isVisible = false
				mOverflow.isVisible = false
				mNews?.isVisible = true
				mChatMsgs?.isVisible = true
				setIconCount(
					mChatMsgs?.actionView,
					viewModel.prefs.chatUnreadCount + viewModel.prefs.curatorChatUnreadCount
				)
				setIconCount(mNews?.actionView, viewModel.prefs.newsUnreadCount)
			}
			// mutate gives each icon its own drawable state, so later changes to it don't reach
			// other users of the same resource.
			mChatMsgs?.icon?.mutate()
			mNews?.icon?.mutate()
			// Items with an action view don't reach onOptionsItemSelected when tapped, so the chat
			// and news clicks are also handled here.
			mChatMsgs?.actionView?.click {
				toNavigate(
					if (viewModel.prefs.isTeacher()) {
						CoreRoutingScreens.ExternalTeacherChatFlowScreen()
					} else {
						CoreRoutingScreens.ExternalChatFlowScreen()
					}
				)
			}
			mNews?.actionView?.click {
				navController?.navigate(R.id.nav_graph_news)
			}
		}
		return true
	}

	/**
	 * Counts of 0 or less hide the badge, 1 to 9 show the digit, and 10 or more show "9+".
	 * Example: 3 chat plus 8 curator messages gives 11, which shows as "9+".
	 */
	private fun setIconCount(rootView: View?, count: Int) {
		rootView?.findViewById<TextView>(R.id.count)?.apply {
			visibility = if (count > 0) View.VISIBLE else View.GONE
			text = if (count < 10) count.toString() else "9+"
		}
	}

	/**
	 * Each branch handles its own item, then always falls through to super, which still handles
	 * items not matched here.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val itemId = item.itemId
		if (itemId == R.id.topbar_messages) {
			toNavigate(
				if (viewModel.prefs.isTeacher()) {
					CoreRoutingScreens.ExternalTeacherChatFlowScreen()
				} else {
					CoreRoutingScreens.ExternalChatFlowScreen()
				}
			)
		} else if (itemId == R.id.topbar_notifs) {
			navController?.navigate(R.id.nav_graph_news)
		} else if (itemId == R.id.topbar_overflow) {
			viewModel.bOverflowClicked.value = true
		} else if (itemId == R.id.topbar_font_plus) {
			changeFont(1)
		} else if (itemId == R.id.topbar_font_minus) {
			changeFont(-1)
		} else if (itemId == R.id.topbar_share) {
			// Treats the first child fragment of the nav host as the one on screen and calls its
			// public share method.
			mNavHostFragment?.childFragmentManager?.fragments?.get(0)?.let { callFragmentMethod(it, "share") }
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * zoom moves in steps of 10 per tap: 100 becomes 110 with i = 1 and 90 with i = -1. The value
	 * is saved before applyFontSize is invoked, and the toast shows the new percentage.
	 */
	private fun changeFont(i: Int) {
		val f: StudyMaterialFrag = mNavHostFragment?.childFragmentManager?.fragments?.get(0) as StudyMaterialFrag
		val zoom = viewModel.prefs.zoom + i * 10
		viewModel.prefs.zoom = zoom
		callFragmentMethod(f, "applyFontSize")
		val toast = JToast.makeText(this, "$zoom%", Toast.LENGTH_SHORT)
		toast?.show()
	}

	/**
	 * NavigationUI handles up unless the controller or configuration is missing or no up
	 * navigation is possible; then the superclass handles it.
	 */
	override fun onSupportNavigateUp(): Boolean {
		if (navController != null && mAppBarConfiguration != null) {
			if (NavigationUI.navigateUp(navController!!, mAppBarConfiguration!!)) {
				return true
			}
		}
		return super.onSupportNavigateUp()
	}

	/**
	 * Recognises the study-material screen by its destination label, which must equal
	 * hs_title_study_plan_material. In landscape, onShowAllBars(false) blocks scroll touches
	 * through onEnableCollapseAppBar(false), and the next line lifts that block. After 500 ms the
	 * scroll view jumps to half its bottom coordinate. Portrait restores the bars. Any exception
	 * is recorded.
	 */
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		try {
			val title = navController?.currentDestination?.label
			if (title.toString() == getString(R.string.hs_title_study_plan_material)) {
				if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
					onShowAllBars(isShow = false, isShowHomeBtn = true)
					onEnableCollapseAppBar(true)
					mScrollView?.run {
						postDelayed({
							scrollTo(0, mScrollView?.let { it.bottom / 2 } ?: 0)
						}, 500)
					}
				} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
					onShowAllBars(isShow = true, isShowHomeBtn = true)
				}
			}
		} catch (e: Exception) {
			Crash.recordException(e)
		}
	}

	/**
	 * Clears both cached root views and deletes all data through RealmOperations.deleteAll.
	 */
	fun onGroupChanged(sNewGroupID: String?) {
		mStudyPlanRootView = null
		mZachetkaRootView = null
		val realm = RealmOperations()
		realm.deleteAll()
	}

	/**
	 * Only the schedule screen asks before leaving. If the user has not reviewed the app and the
	 * prompt may show, it offers the review dialog; otherwise it shows the exit confirmation. Any
	 * other destination goes straight to the dispatcher.
	 */
	override fun onBackPressed() {
		if (isExit) {
			finishAndRemoveTask()
			return
		}
		val dest = navController?.currentDestination?.id ?: 0
		if (dest == R.id.schedFrag) {
			if (!viewModel.isReviewUser() && viewModel.isShowWindow()) {
				Dialogs.action(
					context = this,
					title = getString(R.string.prompt_review_title),
					msg = getString(R.string.prompt_review_message),
					confirmName = getString(R.string.prompt_review_btn_yes),
					cancelName = getString(R.string.prompt_review_btn_later),
					callClick = getCallDialogReview()
				)
			} else {
				Dialogs.customImage(this, getString(R.string.exit_name),
					getString(R.string.exit_comment_warning),
					getString(R.string.yes),
					getString(R.string.no),
					R.drawable.ic_alert_lms,
					callClick = getCallDialog())
			}
		} else {
			onBackPressedDispatcher.onBackPressed()
		}
	}

	/**
	 * Confirm sets isExit and dispatches back again; cancel closes the dialog and leaves
	 * everything as it was.
	 */
	private fun getCallDialog(): Dialogs.CallClick {
		return object : Dialogs.CallClick {
			override fun onClickConfirm() {
				isExit = true
				onBackPressedDispatcher.onBackPressed()
			}

			override fun onClickCancel() {
			}
		}
	}

	/**
	 * Confirm opens the review flow. "Later" leaves the app, the same way confirm does in the exit
	 * dialog.
	 */
	private fun getCallDialogReview(): Dialogs.CallClick {
		return object : Dialogs.CallClick {
			override fun onClickConfirm() {
				gotoReview()
			}

			override fun onClickCancel() {
				isExit = true
				onBackPressedDispatcher.onBackPressed()
			}
		}
	}

	private fun gotoReview() {
		val manager = ReviewManagerFactory.create(this)
		manager.requestReviewFlow().addOnCompleteListener { task ->
			if (task.isSuccessful) {
				// We got the ReviewInfo object
				val reviewInfo = task.result
				reviewInfo?.let {
					manager.launchReviewFlow(this, it)
						.addOnFailureListener { ex: Exception? ->
							ex?.let { e -> Crash.recordException(e) }
						}.addOnSuccessListener { viewModel.setOnReview() }
				}
			} else {
				val playStoreIntent =
					Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
				try {
					startActivity(playStoreIntent)
				} catch (e: ActivityNotFoundException) {
					Crash.recordException(e)
				}
			}
		}.addOnFailureListener { ex: Exception? ->
			ex?.let { e -> Crash.recordException(e) }
		}
	}

	/**
	 * mainNavigation turns the routing screen into a pair: destination id first, arguments second.
	 * It navigates there, popping up to the current destination without removing it, and does
	 * nothing when no current destination exists. Any error is printed and swallowed.
	 */
	override fun toNavigate(routing: RoutingScreen) {
		try {
			val screen = mainNavigation.navigate(routing)
			navController?.let { nc ->
				val currDestId: Int? = nc.currentDestination?.id
				if (currDestId != null) {
					val options: NavOptions = NavOptions.Builder()
						.setPopUpTo(
							currDestId,
							false
						)
						.build()
					nc.navigate(
						screen.first, args = screen.second,
						navOptions = options
					)
				}
			}
		} catch (e: Throwable) {
			e.printStackTrace()
		}
	}

	/**
	 * When the bars are shown and the screen is not schedFrag, the toolbar scrolls, exits until
	 * collapsed and snaps; otherwise it only scrolls and snaps. Both layout-param casts assume the
	 * CollapsingToolbarLayout is inside an AppBarLayout and the AppBarLayout uses
	 * CustomAppBarBehavior. The bar is collapsed without animation.
	 */
	override fun onShowAllBars(isShow: Boolean, isShowHomeBtn: Boolean) {
		val fragmentId: Int? = navController?.currentDestination?.id
		(mToolbarContainer?.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
			if (isShow && fragmentId != R.id.schedFrag) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP else AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
		onShowBottomBar(isShow)
		onEnableCollapseAppBar(isShow)
		val mAppBarLayoutParams = mAppBar?.layoutParams as CoordinatorLayout.LayoutParams
		val appBarLayoutBehavior = mAppBarLayoutParams.behavior as CustomAppBarBehavior
		appBarLayoutBehavior.setScrollBehavior(!isShowHomeBtn)
		supportActionBar?.apply {
			setHomeAsUpIndicator(com.obnedor.megacampus.core.R.drawable.ic_arrow_left_black)
			setDisplayHomeAsUpEnabled(isShowHomeBtn)
			invalidateMenu()
		}
		if (fragmentId != R.id.profFrag) {
			mToolbarContainer?.setExpandedTitleGravity(Gravity.START or Gravity.BOTTOM)
			// Profile uses a smaller expanded title at the top; every other screen uses a larger
			// one at the bottom.
			mToolbarContainer?.setExpandedTitleTextSize(66f)
		} else {
			mToolbarContainer?.setExpandedTitleGravity(Gravity.START or Gravity.TOP)
			mToolbarContainer?.setExpandedTitleTextSize(55f)
		}
		mToolbarContainer?.setCollapsedTitleGravity(if (!isShowHomeBtn) Gravity.START else Gravity.CENTER)

		mAppBar?.setExpanded(false, false)
		mTitleContainer?.visibility = View.GONE
		mToolbar?.apply {
			// Left padding is the mr16 dimension only when there is no home button. Right padding
			// is a raw 6 px, or 128 px on the news list.
			setPadding(
				if (!isShowHomeBtn) this@MainActivity.findResourceDimenValue(R.dimen.mr16) ?: 0 else 0,
				paddingTop,
				if (fragmentId != R.id.newsListFragment ) 6 else 128,
				paddingBottom
			)
		}
	}

	/**
	 * Hides or shows the tabs and their shadow together. The scroll view's margin gets
	 * android.R.attr.actionBarSize when shown, or R.dimen.mr0 when hidden. The banner is refreshed
	 * last because setOfflineAlertGravity reads the tabs' new visibility.
	 */
	override fun onShowBottomBar(isShow: Boolean) {
		mBottomTabs?.apply { visibility = if (isShow) View.VISIBLE else View.GONE }
		mBottomTabsShadow?.apply { visibility = if (isShow) View.VISIBLE else View.GONE }
		mScrollView?.updateMargin(
			Margin(
				if (isShow) android.R.attr.actionBarSize else R.dimen.mr0
			)
		)
		updateOnlineStatus()
	}

	override fun onEnableCollapseAppBar(isEnable: Boolean) {
		// Returning true consumes every touch, which stops the scroll view and the app bar
		// collapse; false lets touches through as usual.
		mScrollView?.setOnTouchListener { _, _ -> !isEnable }
	}

	/**
	 * Null or empty URIs show the placeholder; otherwise Picasso loads the URI and falls back to
	 * the placeholder if loading fails.
	 */
	override fun setAvatar(uri: String?) {
		if (uri.isNullOrEmpty()) {
			Picasso.get().load(R.drawable.ic_avatar_placeholder).into(mAvatarIv)
		} else {
			Picasso.get()
				.load(uri)
				.error(R.drawable.ic_avatar_placeholder)
				.into(mAvatarIv)
		}
	}

	/**
	 * When online, the banner turns green and hides after ONLINE_ALERT_DELAY, but only if the
	 * network is still up then. When offline, it shows unless an auth or PIN screen is current.
	 * Network state is read several times, so a change mid-call can mix the two styles.
	 */
	override fun updateOnlineStatus() {
		mOfflineMode?.let { offlineMode ->
			if (isNetwork()) {
				offlineMode.postDelayed({ if (isNetwork()) offlineMode.visibility = View.GONE },ONLINE_ALERT_DELAY)
			} else {
				offlineMode.visibility = if (!isShowDialog()) View.VISIBLE else View.GONE
			}
			offlineMode.setBackgroundResource(
				if (isNetwork()) R.color.online_background else R.color.offline_background
			)
			offlineMode.text = getNetworkAlertText()
			setOfflineAlertGravity()
		}
	}

	/**
	 * Returns true on the splash, password-step, LMS login and PIN destinations, and false when
	 * navController is null. This list has pinFrag, which logout's list lacks.
	 */
	override fun isShowDialog(): Boolean {
		val nc = navController ?: return false
		val currDestId: Int? = nc.currentDestination?.id
		return currDestId == R.id.splashFragment ||
				currDestId == R.id.FP_Step1_Fragment ||
				currDestId == R.id.FP_Step2_Fragment ||
				currDestId == R.id.loginLMSFragment ||
				currDestId == R.id.pinFrag
	}

	private fun setOfflineAlertGravity() {
		mOfflineMode?.let { offlineMode ->
			val params = offlineMode.layoutParams as CoordinatorLayout.LayoutParams
			// Anchors the banner to the top edge while the bottom tabs are visible, otherwise to
			// the bottom.
			params.anchorGravity = if (mBottomTabs?.visibility == View.VISIBLE) Gravity.TOP else Gravity.BOTTOM
			offlineMode.layoutParams = params
		}
	}

	private fun getNetworkAlertText(): String {
		return if (isNetwork()) {
			getString(R.string.txt_online)
		} else {
			// Offline text shows the saved last login time as dd.MM.yy HH:mm, using the device's
			// default locale and time zone.
			val lastLoginTime: Long = viewModel.prefs.lastLoginTime
			val date = Date(lastLoginTime)
			String.format(getString(R.string.txt_offline), SimpleDateFormat("dd.MM.yy HH:mm").format(date))
		}
	}

	/**
	 * Passes the picked day to the schedule only when schedFrag is current and its primary
	 * navigation fragment is a ScheduleFragment; otherwise the pick is dropped.
	 */
	override fun dateClick(date: CalendarDay) {
		val nc = navController ?: return
		val currentDestId: Int? = nc.currentDestination?.id

		@IdRes val frag: Int? = if (currentDestId == R.id.schedFrag) R.id.schedFrag else null

		if (frag != R.id.schedFrag || mNavHostFragment == null) return
		val fragmentList = mNavHostFragment!!.childFragmentManager
		val activeFragment = fragmentList.primaryNavigationFragment
		if (activeFragment !is ScheduleFragment) return
		activeFragment.updateDate(date)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Calls cleanStartupActivity only when at most one app task remains; the startup target it
		// refers to is what isLogIn reads to route into chat.
		val isOneTask = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks.size <= 1
		if (isOneTask) vm.cleanStartupActivity()
	}

}
