/*
 * Builds the profile screen as one RecyclerView whose rows are assembled with AdapterBuilder. Each
 * row's binder lambda stores its views in the fragment's nullable fields and sets up its click
 * handling. The view model supplies user data, balance and groups as observable data.
 * onViewCreated must set the model's isTeacher flag before setupRecycler runs, because that flag
 * decides whether the balance, group, library and personal rows are added at all. Avatar changes
 * pass through chained activity-result launchers: a gallery pick or camera capture, then a square
 * crop, then setAvatarImage, which stores the result URI in preferences for bindAvatar to reuse.
 */
package com.obnedor.megacampus.view.ui

import activities.ProgressActivity
import adapterbuilder.AdapterBuilder
import adapterbuilder.AdapterItem
import adapters.GroupAdapter
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import buildinfo.BuildInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.obnedor.megacampus.R
import com.obnedor.megacampus.mcApp
import com.obnedor.megacampus.service.reqdata.UserLoginData
import com.obnedor.megacampus.service.reqdata.UserResponse
import com.obnedor.megacampus.view.LoginActivity
import com.obnedor.megacampus.view.MainActivity
import com.theartofdev.edmodo.cropper.CropImage
import databinding.ProfileFragmentBinding
import imageloading.ImageLoader
import prefs.AppPreferences
import ui.BaseFragment
import ui.ImagePickerUtils
import utils.DialogUtils
import utils.ErrorLogger
import utils.StringUtils
import viewmodels.ProfileViewModel
import java.io.File
import java.io.IOException
import java.net.URI
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class ProfileFragment : BaseFragment() {
    /* BINDING */
    private var _binding: ProfileFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException instead of returning a stale view tree.
     */
    private val binding: ProfileFragmentBinding
        get() = checkNotNull(_binding)

    /* VALUES */
    companion object
    /**
     * Created in onCreate and dereferenced with !! elsewhere, so every caller relies on onCreate
     * having run first.
     */
    internal var viewModel: ProfileViewModel? = null
    /**
     * This field and the view fields below are filled by row binders in setupRecycler. They stay
     * null until the matching row is bound, and they point to whichever view was bound last.
     */
    internal var avatarBox: View? = null
    internal var avatar: ImageView? = null
    internal var username: TextView? = null
    internal var status: TextView? = null
    internal var warning: TextView? = null
    internal var balance: TextView? = null
    internal var progressBar: ProgressBar? = null

    /**
     * Holds the camera output URI between takeImage and the TakePicture callback, which reports
     * only a success flag and not the file location.
     */
    internal var photoUri: Uri? = null

    /* ACTIVITY RESULT LAUNCHERS */
    internal val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // CropImage reads the cropped output from the returned intent; if it carries no URI
            // the avatar is left as is, and a cancelled crop never reaches this point.
            val imageUri = CropImage.getActivityResult(result.data)?.uri
            if (imageUri != null) setAvatarImage(imageUri)
        }
    }

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment is started. GetContent hands back null when the user cancels, and
     * only a picked image goes on to the square crop.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) cropLauncher.launch(buildCropIntent(uri))
    }

    /**
     * TakePicture writes into the URI passed at launch, so the captured file is recovered from
     * photoUri rather than from the callback.
     */
    internal val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            photoUri?.let { uri -> cropLauncher.launch(buildCropIntent(uri)) }
        }
    }

    /**
     * A granted camera permission resumes the capture flow; a denial only shows a toast and does
     * not ask again.
     */
    internal val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) takeImage()
        else showToast("Нет необходимых разрешений!")
    }

    /* LIFECYCLE METHODS */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory comes from the base class; scoping the model to this fragment keeps its data
        // across configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view tree be collected while the fragment itself
        // stays in the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // mFBA is assigned in onViewCreated, which runs before onResume, so the safe call only
        // matters if that assignment has not happened.
        mFBA?.logEvent("Р_Профиль", null)
        // Refreshing on every resume reloads profile data when the user comes back from any screen
        // opened from this list.
        viewModel!!.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the cached login response or its data is missing, the model's flag keeps its current
        // value. Otherwise only an isTeacher value of exactly 1 sets it true, and null or any
        // other number sets it false.
        val response = appPrefs.loginResponse
        if (response?.data != null) {
            val isTeacher = response.data!!.isTeacher
            viewModel!!.isTeacher = isTeacher != null && isTeacher == 1
        }

        mFBA = FirebaseAnalytics.getInstance(view.context)

        // Must follow the isTeacher assignment above, since setupRecycler reads the flag once to
        // decide which rows exist; changing the flag later does not rebuild the list.
        setupRecycler()

        // Observe progress state to resize avatar box
        try {
            // The cast throws ClassCastException when the host is not a ProgressActivity. The
            // catch below swallows it, and the avatar is then sized only when its row binds.
            val activity = activity as ProgressActivity?
            val progressVm = activity?.progressViewModel
            // Each change in the progress indicator's visibility resizes the avatar box again. The
            // observer is tied to the view lifecycle, so it stops when the view is destroyed.
            progressVm?.visibilityState?.observe(viewLifecycleOwner) {
                avatarBox?.let { sizeAvatarBox(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pixel inset used by the item decoration in setupRecycler on each row's left, right and
     * bottom, and above the first row.
     */
    internal val spacing = 4

    /* FUNCTIONS */
    private fun setupRecycler() {
        binding.recycler.layoutManager = LinearLayoutManager(mC)
        // Rows appear in the order they are added to the builder, so the order of the add calls
        // below is the on-screen order.
        val builder = AdapterBuilder()

        builder.add(
            AdapterItem(
                R.layout.profile_user_photo
            ) { itemView, _ ->
                avatarBox = itemView.findViewById(R.id.avatarBox)
                // Sizing happens at bind time as well as from the progress observer, since the
                // observer can fire before this row exists while avatarBox is still null.
                sizeAvatarBox(avatarBox)
                avatar = itemView.findViewById(R.id.avatar)
                username = itemView.findViewById(R.id.username)
                status = itemView.findViewById(R.id.status)
                warning = itemView.findViewById(R.id.warning)

                avatar?.setOnClickListener { showImagePickerOptions() }
                // User data is observed only once this row binds, because the observer writes into
                // username, status and warning, which are assigned just above.
                loadUserData()
            }
        )

        builder.add(AdapterItem(R.layout.recycler_button_group, ClearLabelFirst.instance))
        // Students get the balance, groups, library and personal rows; teachers go straight to
        // help and the rows after it.
        if (!viewModel!!.isTeacher) {
            builder.add(
                AdapterItem(
                    R.layout.recycler_button_balance
                ) { itemView, _ ->
                    val clickLabel = itemView.findViewById<TextView>(R.id.click_label)
                    balance = itemView.findViewById(R.id.balance)
                    progressBar = itemView.findViewById(R.id.progressBar)
                    // balance and progressBar must be assigned before loadBalance, whose observer
                    // writes to them.
                    loadBalance()
                    clickLabel.text = mC.resources.getString(R.string.txt_profile_balance)
                    itemView.setOnClickListener {
                        // In offline mode a dialog reports that the data is unavailable and no
                        // navigation happens.
                        if (appPrefs.isOffline) {
                            DialogUtils.showMessage(
                                context,
                                getString(R.string.hs_title_balance),
                                getString(R.string.msg_data_unavailable_offline)
                            )
                        } else act.navController.navigate(R.id.action_profFrag_to_balanceFrag)
                    }
                }
            )

            builder.add(AdapterItem(R.layout.recycler_button_group, SetGroupLabelBinder.instance))
            builder.add(
                AdapterItem(
                    R.layout.profile_groups_recycler
                ) { itemView, _ ->
                    val groupsRecycler: RecyclerView = itemView.findViewById(R.id.recycler)
                    // Groups are fetched when this row binds and handed to the adapter.
                    val groups = viewModel!!.getGroups()
                    val adapter = GroupAdapter(groups, layoutInflater, mC)
                    // Choosing a group clears the host's cached views for that group, shows the
                    // spinner in place of the balance, and reloads both profile and balance.
                    // progressBar and balance are dereferenced with !!, so this relies on the
                    // balance row, added earlier in the same branch, having been bound.
                    adapter.setOnGroupClickListener { g: String ->
                        act.clearCachedViews(g)
                        progressBar!!.visibility = View.VISIBLE
                        balance!!.visibility = View.GONE
                        viewModel!!.refresh()
                        loadBalance()
                    }
                    groupsRecycler.adapter = adapter
                    // The nested list gets its own vertical layout manager, separate from the
                    // outer list's.
                    groupsRecycler.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                }
            )

            builder.add(AdapterItem(R.layout.recycler_button_group, ClearLabelSecond.instance))
            builder.add(
                AdapterItem(
                    R.layout.recycler_button
                ) { itemView, _ ->
                    val clickLabel = itemView.findViewById<TextView>(R.id.click_label)
                    clickLabel.text = mC.resources.getString(R.string.txt_profile_open_lib)
                    itemView.setOnClickListener {
                        act.navController.navigate(R.id.action_profFrag_to_libraryFragment)
                    }
                }
            )

            builder.add(AdapterItem(R.layout.recycler_button_group, ClearLabelThird.instance))
            builder.add(
                AdapterItem(
                    R.layout.recycler_button
                ) { itemView, _ ->
                    val clickLabel = itemView.findViewById<TextView>(R.id.click_label)
                    clickLabel.text = mC.resources.getString(R.string.txt_profile_personal)
                    itemView.setOnClickListener {
                        act.navController.navigate(R.id.action_profFrag_to_personalFrag)
                    }
                }
            )
        }

        builder.add(
            AdapterItem(
                R.layout.recycler_button
            ) { itemView, _ ->
                val clickLabel = itemView.findViewById<TextView>(R.id.click_label)
                clickLabel.text = mC.resources.getString(R.string.txt_profile_help)
                itemView.setOnClickListener {
                    if (appPrefs.isOffline) {
                        DialogUtils.showMessage(
                            context,
                            getString(R.string.txt_profile_help),
                            getString(R.string.msg_data_unavailable_offline)
                        )
                    } else act.navController.navigate(R.id.action_profFrag_to_reportProblemFrag)
                }
            }
        )

        builder.add(
            AdapterItem(R.layout.recycler_button_about)
            { itemView, _ ->
                val updateMsg = itemView.findViewById<TextView>(R.id.action_update)
                updateMsg.setOnClickListener(ContextClickListener.instance)
                // savedVersionCode is compared with the installed versionCode. For example, a
                // saved 12 against an installed 11 reveals the update label, while equal or lower
                // saved values keep it hidden.
                val savedVersion = appPrefs.savedVersionCode
                // If the package lookup fails the installed version counts as 0, so any positive
                // saved code reveals the label when update checks are enabled.
                val version =
                    try { itemView.context.packageManager.getPackageInfo(itemView.context.packageName, 1).versionCode }
                    catch (e: PackageManager.NameNotFoundException) { ErrorLogger.logError(e); 0 }
                //If the saved version is greater, then an update is available
                if (savedVersion > version) {
                    if (mcApp.isUpdateCheckEnabled()) {
                        updateMsg.visibility = View.VISIBLE
                    }
                }

                itemView.setOnClickListener {
                    showAboutDialog()
                }
            }
        )

        if ("mc" == "mc") {
            builder.add(
                AdapterItem(
                    R.layout.recycler_button_friends
                ) { it, _ ->
                    it.setOnClickListener { act.navController.navigate(R.id.action_profFrag_to_synergyFriendsFragment) }
                }
            )
        }

        builder.add(
            AdapterItem(
                R.layout.recycler_button_ext_link
            ) { itemView, _ ->
                val clickLabel = itemView.findViewById<TextView>(R.id.click_label)
                clickLabel.text = mC.resources.getString(R.string.txt_profile_open_website)
                itemView.setOnClickListener {
                    try {
                        val openURL = Intent(Intent.ACTION_VIEW)
                        // Any failure to build or start the view intent, such as no app being able
                        // to open the link, is shown in an error dialog instead of escaping the
                        // click handler.
                        openURL.data = mcApp.getLink(1).toUri()
                        startActivity(openURL)
                    } catch (e: Exception) {
                        DialogUtils.showMessage(context, getString(R.string.error_title), e.message)
                    }
                }
            }
        )

        if ("mc" == "moi_new") {
            builder.add(
                AdapterItem(
                    R.layout.recycler_button_ext_link
                ) { itemView, _ ->
                    val clickLabel = itemView.findViewById<TextView>(R.id.click_label)
                    clickLabel.text = mC.resources.getString(R.string.txt_profile_email)
                    itemView.setOnClickListener {
                        val emailIntent =
                            Intent(Intent.ACTION_SENDTO).apply {
                                data = "mailto:admissions@college.example".toUri()
                                putExtra(Intent.EXTRA_EMAIL, arrayOf("admissions@college.example"))
                                putExtra(Intent.EXTRA_SUBJECT, "")
                            }

                        if (emailIntent.resolveActivity(it.context.packageManager) != null) {
                            startActivity(emailIntent)
                        }
                    }
                }
            )
        }

        builder.add(
            AdapterItem(
                R.layout.recycler_button_colored
            ) { itemView, _ ->
                val clickLabel = itemView.findViewById<TextView>(R.id.click_label)
                clickLabel.text = mC.resources.getString(R.string.txt_log_out)
                itemView.setOnClickListener {
                    // The view model runs its logout first, before the analytics and push
                    // identifiers are blanked and LoginActivity is started.
                    checkNotNull(viewModel).logout()
                    //Clear user unique ID for analytics
                    mFBA.setUserProperty("user_id", null)
                    //Clear user unique ID for push notifications
                    OneSignal.sendTag("user_id", "")


                    val i = Intent(
                        context,
                        LoginActivity::class.java
                    ).apply {
                        putExtra("justLoggedOut", true)
                        // CLEAR_TASK combined with NEW_TASK finishes every activity in the current
                        // task, so Back from the login screen cannot return here; justLoggedOut
                        // tells LoginActivity how it was reached.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                    startActivity(i)
                    // Replaces the default window transition with a fade for the switch to the
                    // login screen.
                    requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout)
                }
            }
        )

        binding.recycler.adapter = builder.build()
        binding.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first row gets a top inset; every other gap comes from the bottom inset
                // of the row above, so adjacent rows are separated by 4 pixels, not 8.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing
                }
                outRect.left = spacing
                outRect.right = spacing
                outRect.bottom = spacing
            }
        })
    }

    internal fun sizeAvatarBox(avatarBox: View?) {
        try {
            val size = Point()
            // If the display cannot be reached, size stays 0 by 0 and the box falls back to the
            // minimum below.
            if (activity?.windowManager?.defaultDisplay != null) {
                activity?.windowManager?.defaultDisplay?.getSize(size)
            }
            val layoutParams =
                checkNotNull(avatarBox).layoutParams as ConstraintLayout.LayoutParams
            val minSize = 260
            // On a 1080-pixel-wide screen this gives 360; on a 720-pixel screen it gives 240,
            // which the check below raises to 260.
            var defSize = size.x / 3 //Take a third of the screen
            if (defSize < minSize) {
                // Adding the shortfall sets defSize to exactly minSize, so the box is never
                // narrower than 260 pixels.
                defSize += (minSize - defSize)
            }
            layoutParams.width = defSize
            layoutParams.height = defSize
            // Width and height are set equal, so the box is square; reassigning layoutParams makes
            // the view request a new layout.
            avatarBox.layoutParams = layoutParams
        } catch (e: Exception) {
            // A null box makes checkNotNull throw, and a parent that is not a ConstraintLayout
            // makes the cast throw. Both cases only print a stack trace and leave the size
            // unchanged.
            e.printStackTrace()
        }
    }

    internal fun showAboutDialog() {
        val ctx: Context? = context
        try {
            val buildDate = BuildInfo.buildDate
            // Prints the build date as day/month/year using the default locale.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy") //Set output data format
            // The installed version name comes from the activity's own package info.
            val packItInf = act.packageManager.getPackageInfo(act.packageName, 0)
            val verName = packItInf.versionName
            val inflater = layoutInflater
            val linearLayout = inflater.inflate(mcApp.getLayout(1), null)
            val verTxt: TextView = linearLayout.findViewById(R.id.version)
            val createDate: TextView = linearLayout.findViewById(R.id.created)
            val gPl: ImageView = linearLayout.findViewById(R.id.google_play)
            verTxt.text = "${ctx!!.resources.getString(R.string.version_txt)} $verName, Номер сборки:43"
            createDate.text = ctx.resources.getString(R.string.published_txt) + " " + dateFormat.format(buildDate)
            gPl.setOnClickListener(ContextBoundClickListener(ctx))
            val dialog = AlertDialog.Builder(ctx)
            dialog.setTitle(ctx.resources.getString(R.string.txt_profile_aboutMC))
            dialog.setView(linearLayout)
            dialog.setCancelable(true)
            dialog.setPositiveButton("OK", NoOpDialogListener.instance)
            dialog.create().show()
        } catch (e: Exception) {
            // Any failure while building or showing the dialog is reduced to a short toast with
            // the exception message.
            Toast.makeText(ctx, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    internal fun showImagePickerOptions() {
        ImagePickerUtils.showImagePickerOptions(
            R.string.lbl_set_profile_photo, context,
            object : ImagePickerUtils.ImagePickerCallback {
                override fun onCameraSelected() {
                    // Capture starts directly when permission is already held; otherwise the
                    // permission launcher calls takeImage after a grant.
                    if (hasCameraPermission()) {
                        takeImage()

                    } else {
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }

                override fun onGallerySelected() {
                    pickImageFromGallery()
                }
            }
        )
    }

    internal fun takeImage() {
        // launchWhenStarted holds the block until the fragment is at least STARTED, so the camera
        // launcher is not invoked while the fragment is stopped.
        lifecycleScope.launchWhenStarted {
            val uri = createTempImageUri()
            // photoUri must be set before launching, since the TakePicture callback reads it to
            // start the crop.
            photoUri = uri
            takePhotoLauncher.launch(uri)
        }
    }

    internal fun createTempImageUri(): Uri {
        // The file lives in the app cache directory, with a generated name between the given
        // prefix and the .png suffix.
        val tempImage = File.createTempFile("tmp_image_file", ".png", requireContext().cacheDir)
        tempImage.createNewFile()
        tempImage.deleteOnExit()
        // FileProvider turns the private file into a content URI that the camera app can write to.
        // The authority must match the provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(
            requireContext().applicationContext,
            "com.obnedor.megacampus.fileprovider",
            tempImage
        )
    }

    fun showToast(toast: String) {
        Toast.makeText(requireContext(), toast, Toast.LENGTH_LONG).show()
    }

    internal fun buildCropIntent(photoUri: Uri): Intent {
        // Crop output is compressed at quality 80 and locked to a 1:1 aspect ratio, so every
        // cropped avatar comes out square.
        return CropImage
            .activity(photoUri)
            .setOutputCompressQuality(80)
            .setAspectRatio(1, 1)
            .getIntent(requireContext())

    }

    internal fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    internal fun setAvatarImage(uri: Uri) {
        try {
            // Does nothing when the avatar row has not been bound yet.
            avatar?.let {
                it.setImageBitmap(MediaStore.Images.Media.getBitmap(it.context.contentResolver, uri))
                // The URI is stored only after the bitmap decodes, so a failed read leaves the
                // previously saved avatar URI in place.
                appPrefs.saveAvatarUri(uri)
            }
        } catch (e: IOException) {
            ErrorLogger.logError(e)
        }
    }

    internal fun bindAvatar(userLoginData: UserLoginData) {
        try {
            val avatarView = avatar
            if (avatarView != null) {
                val uri: Uri? = appPrefs.avatarUri
                // A saved, non-empty URI from an earlier crop takes priority; only when none
                // exists is the server avatar loaded through ImageLoader.
                if (uri != null && uri.toString() != "") {
                    val avatarFileUri = URI.create(uri.toString())
                    val filePath = avatarFileUri.path
                    val avatarFile = File(filePath)
                    // The URI's path is checked on disk first; when the file is gone nothing is
                    // loaded here and the view keeps its current image.
                    if (avatarFile.exists()) {
                        avatarView.setImageBitmap(
                            MediaStore.Images.Media.getBitmap(avatarView.context.contentResolver, uri)
                        )
                    }
                } else ImageLoader.get().load(userLoginData.avatar).into(avatarView)
            }
        } catch (e: IOException) {
            ErrorLogger.logError(e)
        }
    }

    /** Loads and formats user balance */
    internal fun loadBalance() {
        // When balanceData is null nothing is observed, and the progress bar keeps its current
        // visibility.
        val vmDat = viewModel!!.balanceData

        if (vmDat != null) {
            vmDat.observe(lco) { userResponse: UserResponse? ->
                try {
                    // The spinner hides on every emission, including a null one, before any other
                    // check.
                    progressBar!!.visibility = View.GONE
                    if (userResponse == null) return@observe
                    var responseDat: UserResponse? = userResponse
                    // A response without data falls back to the cached response; if that also
                    // lacks data, nothing is shown.
                    if (responseDat!!.data == null) {
                        // Fall back to the cached user response
                        responseDat = getAppPrefs().cachedUserResponse
                    }
                    if (responseDat == null) return@observe
                    if (responseDat.data == null) return@observe
                    balance?.let {
                        // A usable response is saved here, so a later response without data can
                        // fall back to it.
                        appPrefs.saveUserResponse(responseDat)
                        // The total debt is formatted through formatCurrency for display, and the
                        // raw integer is passed on to MainActivity's view model.
                        it.text = formatCurrency(responseDat.data!!.balance.total!!.debt)
                        it.visibility = View.VISIBLE
                        // The cast throws if the host is not MainActivity, and the catch logs it;
                        // the balance text is already visible by then, but the status is not
                        // updated.
                        val m = activity as MainActivity
                        m.viewModel.balance = responseDat.data!!.balance.total!!.debt //Take integer value
                        // This overwrites the status text that loadUserData set from the stored
                        // group.
                        status?.text = responseDat.data!!.status
                    }
                } catch (e: Exception) { ErrorLogger.logError(e) }
            }
        }
    }

    /** Load and display user data (avatar, name, status, etc.) */
    internal fun loadUserData() {
        viewModel?.getUserData()?.observe(lco) { data: UserLoginData? ->
            if (data == null) return@observe
            try {
                // Use AppPreferences instance bound to a Context
                val prefs = AppPreferences(context)

                bindAvatar(data)

                username?.text = data.fullName
                // The status text depends on the group name stored under the group preference key.
                val group = appPrefs.getStringPref("group")
                status?.text = data.getStatus(group)

                val ugi = prefs.userGroupInfo
                // The warning text is replaced only when it is non-empty, and the label is hidden
                // whenever the warning is null or empty.
                ugi.warning.takeIf { !StringUtils.isNullOrEmpty(it) }?.let { warning!!.text = it }
                warning!!.visibility = if (StringUtils.isNullOrEmpty(ugi.warning)) View.GONE else View.VISIBLE
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    internal fun pickImageFromGallery() {
        // The MIME filter limits the picker to images of any subtype.
        pickImageLauncher.launch("image/*")
    }

    internal fun formatCurrency(amount: Int): String {
        // The integer becomes a double so the currency formatter can print fractional digits; any
        // formatting failure is logged and yields an empty string.
        val d = amount.toDouble()

        return try {
            // Format the amount in Russian rubles
            val format = NumberFormat.getCurrencyInstance(Locale("ru", "RU"))
            format.format(d)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            ""
        }
    }
}
