/*
 * Renders the user's profile screen as one RecyclerView whose rows RvJoiner assembles from
 * separate layouts, adding or skipping rows by the teacher flag, PIN, biometric availability and
 * demo status. Changing the avatar runs in steps: a bottom sheet offers camera or gallery, then
 * the camera permission is checked or the gallery file size is tested. The picture goes to a
 * square crop activity, and the cropped Uri is shown through the host activity and saved through
 * the view model. View-model LiveData is observed against lco to fill header and balance views.
 * Those views sit in nullable fields that are set only once RvJoiner binds their rows.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.obnedor.megacampus.BuildConfig
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.Margin
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.formattedBalance
import com.obnedor.megacampus.core.extensions.getBitmap
import com.obnedor.megacampus.core.extensions.getVersionCode
import com.obnedor.megacampus.core.extensions.packageInfo
import com.obnedor.megacampus.core.extensions.updateMargin
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.core.utils.dialogs.MCDialogFabric
import com.obnedor.megacampus.core.utils.dialogs.MCDialogType
import com.obnedor.megacampus.databinding.FragmentProfileBinding
import com.obnedor.megacampus.pay.domain.models.lms.UserLMSModel
import com.obnedor.megacampus.presentation.adapter.GroupsAdapter
import com.obnedor.megacampus.presentation.adapter.models.ChooseSubjectModel
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import su.j2e.rvjoiner.JoinableLayout
import su.j2e.rvjoiner.RvJoiner

/**
 * Implements the bottom-sheet listener so that ChooseSubjectFragment can report the chosen camera
 * or gallery option back through chooseSubjectClick.
 */
class ProfileFragment : BaseFragment(), ChooseSubjectFragment.BottomSheetListener {
   /**
    * Set in onCreateView and cleared in onDestroyView, so the binding getter below returns null
    * outside that window instead of a stale view tree.
    */
   private var _binding: FragmentProfileBinding? = null
   val vm: ProfileViewModel by viewModels()

   private val binding: FragmentProfileBinding? get() = _binding

   /**
    * Row views captured by the RvJoiner binders. They stay null until the row is bound, which is
    * why every write to them uses a safe call.
    */
   private var tvUsername: TextView? = null
   private var tvLastName: TextView? = null
   private var tvStatus: TextView? = null
   var tvDisplayBalance: TextView? = null
   var balanceLoading: ProgressBar? = null
   private var tvWarning: TextView? = null
   /**
    * Remembers the Uri handed to the camera, because the TakePicture callback only reports a
    * success flag and not where the photo went.
    */
   private var latestTmpUri: Uri? = null

   /**
    * Receives the crop activity's result. Only RESULT_OK with a non-null output Uri moves on to
    * the avatar update.
    */
   private val activityResult = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
   ) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
         val imageUri = CropImage.getActivityResult(result?.data)?.uri
         if (imageUri != null) onActivityResultUri(imageUri)
      }
   }

   /**
    * The avatar shown by the host activity changes first, from the Uri string. The bitmap is then
    * read and passed to the view model. An IOException while reading is only recorded, so the
    * displayed avatar may already have changed even though nothing was saved.
    */
   private fun onActivityResultUri(
      imageUri: Uri
   ) {
      try {
         act?.setAvatar(imageUri.toString())
         vm.saveUserAvatar(this.requireContext().getBitmap(imageUri))
      } catch (e: IOException) {
         Crash.recordException(e)
      }
   }

   /**
    * Builds the crop intent with a 1:1 aspect ratio and compression quality 80. A null imageUri is
    * passed straight to CropImage.activity.
    */
   private fun getValueCropIntent(imageUri: Uri? = null): Intent {
      return CropImage.activity(imageUri)
         .setOutputCompressQuality(80)
         .setAspectRatio(1, 1)
         .getIntent(this.requireContext())
   }

   /**
    * Gallery picker for any image MIME type. A null Uri means the user cancelled, and nothing
    * happens.
    */
   private val selectImageFromGalleryResult = registerForActivityResult(
      ActivityResultContracts.GetContent()
   ) { uri ->
      if (uri != null) {
         val assetFileDescriptor = this.requireContext()
            .contentResolver
            .openAssetFileDescriptor(uri, "r")
         // size in kilobytes; an unknown size counts as too large
         val fileSize = assetFileDescriptor?.length?.div(1024) ?: 10000
         // For example, a 9,000,000-byte file gives 8789 KB, which is over 8000 and shows the
         // toast. A 2,097,152-byte file gives 2048 KB and goes on to cropping.
         if (fileSize > 8000) {
            Toast.makeText(
               this.requireContext(),
               "Выберите изображение меньшего размера!",
               Toast.LENGTH_LONG
            ).show()
         } else {
            activityResult.launch(getValueCropIntent(uri))
         }
      }
   }

   /**
    * The camera writes into the Uri given at launch. On success that same file, read back through
    * latestTmpUri, is sent to the crop activity.
    */
   private val takePhotoResult =
      registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
         if (isSuccess) {
            latestTmpUri?.let { uri -> activityResult.launch(getValueCropIntent(uri)) }
         }
      }

   /**
    * Creates a PNG temp file in the app cache and exposes it through FileProvider, using the
    * authority from AppConfig, so the external camera app can write to it. deleteOnExit asks for
    * removal when the VM exits.
    */
   private fun getTmpFileUri(): Uri {
      val tmpFile =
         File.createTempFile("tmp_image_file", ".png", this.requireContext().cacheDir).apply {
            createNewFile()
            deleteOnExit()
         }
      return FileProvider.getUriForFile(
         this.requireContext().applicationContext,
         AppConfig.authority(this.requireContext()),
         tmpFile
      )
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      // Inflated without attaching; the binding is kept until onDestroyView.
      _binding = FragmentProfileBinding.inflate(inflater, container, false)
      return binding?.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      // isTeacher must be set before renderRecyclerView, because it decides which rows are added.
      // The rows are chosen only once, here. A userData value of 1 marks a teacher. If userData
      // holds no value yet, isTeacher keeps whatever the view model already had.
      vm.userData.value?.let { data ->
         vm.isTeacher = data.isTeacher == 1
      }

      // Stores the analytics instance in the base fragment; getMFBA reads it back in onResume and
      // on logout.
      setMFBA(FirebaseAnalytics.getInstance(view.context))

      renderRecyclerView()
      // Every avatar value from the view model is forwarded to the host activity, which owns the
      // avatar display.
      vm.avatar.observe(lco) { avatar ->
         act?.setAvatar(avatar)
      }

      // Only an explicit true shows the avatar error dialog; false and null are ignored.
      vm.error.observe(lco) { error ->
         if (error == true) {
            this.requireContext().let {
               MCDialogFabric.showDialog(it, MCDialogType.CHANGE_AVATAR_ERROR)
            }
         }
      }
   }

   /**
    * Called from outside to shift the last-name row down when the toolbar expands: 64 dp-sized
    * dimen when expanded, 24 otherwise. It has no effect until the header row is bound.
    */
   fun setTopMargin(isToolbarExpanded: Boolean) {
      tvLastName?.updateMargin(
         Margin(
            top = if (isToolbarExpanded) R.dimen.mr64 else R.dimen.mr24
         )
      )
   }

   private fun showImagePickerOptions() {
      val chooseSubjectFragment = ChooseSubjectFragment(this)
      val bundle = Bundle()
      // Ids 1 and 2 travel with the items, but chooseSubjectClick matches the returned label text.
      // The labels here must therefore be the same strings that method compares against.
      val items = listOf(
         ChooseSubjectModel.Item(
            getString(R.string.lbl_take_camera_picture),
            1,
            false,
            R.drawable.ic_camera_red
         ),
         ChooseSubjectModel.Item(
            getString(R.string.lbl_choose_from_gallery),
            2,
            false,
            R.drawable.ic_folder
         )
      )
      bundle.putSerializable("choose_items", ChooseSubjectModel(items))
      bundle.putString(
         "choose_item_title",
         getString(R.string.add_photo_title)
      )
      chooseSubjectFragment.arguments = bundle
      chooseSubjectFragment.show(parentFragmentManager, "ChooseSubjectBottomSheet")
   }

   /**
    * If permission is granted, the photo is taken. If it is denied and the system would still show
    * a rationale, only a toast appears. If the system no longer offers a rationale, a dialog
    * explains the missing camera permission instead.
    */
   private val requestSinglePermissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
         if (isGranted == true) {
            takeImage()
         } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
               toast("Нет необходимых разрешений!")
            } else {
               MCDialogFabric.showDialog(requireActivity(), MCDialogType.CAMERA_PERMISSION_ERROR)
            }
         }
      }

   override fun chooseSubjectClick(subject: String) {
      // Matches on the localized label strings; any other value is silently ignored.
      when (subject) {
         getString(R.string.lbl_take_camera_picture) -> {
            if (!hasCameraPermission()) {
               requestSinglePermissionLauncher.launch(
                  Manifest.permission.CAMERA
               )
            } else {
               takeImage()
            }
         }

         getString(R.string.lbl_choose_from_gallery) -> {
            chooseFromGallery()
         }
      }
   }

   private fun chooseFromGallery() {
      selectImageFromGalleryResult.launch("image/*")
   }

   fun toast(toast: String) {
      Toast.makeText(this.requireContext(), toast, Toast.LENGTH_LONG).show()
   }

   private fun hasCameraPermission(): Boolean {
      return ContextCompat.checkSelfPermission(
         this.requireContext(),
         Manifest.permission.CAMERA
      ) == PackageManager.PERMISSION_GRANTED
   }

   private fun takeImage() {
      // launchWhenStarted delays creating the temp file and launching the camera until the
      // fragment is at least STARTED. This matters when the call comes straight from the
      // permission result callback.
      lifecycleScope.launchWhenStarted {
         getTmpFileUri().let { uri ->
            latestTmpUri = uri
            takePhotoResult.launch(uri)
         }
      }
   }

   fun avatarClicked() {
      showImagePickerOptions()
   }

   private fun addUserDataInView() {
      // Registered each time the header row is bound. Null user data is skipped. The names come
      // from view-model properties, not from the emitted object itself.
      vm.userData.observe(lco) { userData ->
         if (userData == null) return@observe
         try {
            tvUsername?.text = vm.firstAndSecondName
            tvLastName?.text = vm.lastName
            // The status text depends on the emitted user data and on the "group" login detail
            // stored in the view model.
            tvStatus?.text = userData.getStatus(vm.getLoginDetails("group"))
            vm.userGroupInfo?.let { userGroupInfo ->
               userGroupInfo.warning?.let { warning ->
                  tvWarning?.text = warning
                  // The warning shows only when non-empty. If userGroupInfo or its warning is
                  // null, tvWarning keeps its previous text and visibility.
                  tvWarning?.visibility = if (warning.isNotEmpty()) VISIBLE else GONE
               }
            }
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

   /**
    * Rows are added in display order: header; then, for non-teachers, balance, groups, divider,
    * library and personal data; friends; an optional biometric switch; an optional PIN-creation
    * button; help; website; logout; and about.
    */
   private fun renderRecyclerView() {
      binding?.recycler?.layoutManager = LinearLayoutManager(mC)
      val rv = RvJoiner()
      rv.add(
         JoinableLayout(R.layout.profile_user_photo) { view: View, _: ViewGroup? ->
            tvUsername = view.findViewById(R.id.username)
            tvLastName = view.findViewById(R.id.lastName)
            tvStatus = view.findViewById(R.id.status)
            tvWarning = view.findViewById(R.id.warning)
            // Header views are assigned just above, so the observer can write into them as soon as
            // it fires.
            addUserDataInView()

            val updateGroup = view.findViewById<Group>(R.id.updateGroup)

            view.findViewById<TextView>(R.id.updateBtn).click {
               AppConfig.startUpdate(it.context)
            }
            val googlePlayVersion: Int = vm.googlePlayVersion
            val appVersion: Int = try {
               val pInfo = view.context.packageManager.packageInfo(view.context.packageName, 1)
               pInfo.getVersionCode()
            } catch (e: PackageManager.NameNotFoundException) {
               Crash.recordException(e)
               0
            }
            // The update row shows only when online and the store version is higher than the
            // installed one. Store 120 against installed 118 shows it. If the package lookup
            // fails, appVersion is 0, so any positive store version shows the row while online.
            updateGroup.visibility =
               if (googlePlayVersion <= appVersion || !AppConfig.isOnline) GONE else VISIBLE
         }
      )
      // Teachers get none of the balance, groups, library or personal rows.
      if (!vm.isTeacher) {
         rv.add(JoinableLayout(R.layout.recycler_button_balance) { view: View, _: ViewGroup? ->
            val balance = view.findViewById<TextView>(R.id.click_label) as TextView
            tvDisplayBalance = view.findViewById(R.id.balance) as TextView
            balanceLoading = view.findViewById(R.id.progressBar)
            // Called after tvDisplayBalance and balanceLoading are assigned, so the balance
            // observer has views to write into.
            addBalanceListener()
            balance.text = getString(R.string.txt_profile_balance)
            view.click {
               // Offline, only an explanatory dialog appears. Online, the balance screen opens
               // with the last known debt, and any navigation failure is recorded rather than
               // thrown.
               if (vm.isInOfflineMode) {
                  Dialogs.showOKMessage(
                     this.requireContext(),
                     getString(R.string.hs_title_balance),
                     getString(R.string.msg_data_unavailable_offline),
                     null,
                     R.drawable.ic_alert_lms
                  )
               } else {
                  try {
                     navigateSafe(
                        id = R.id.action_profFrag_to_balanceFrag,
                        args = Bundle().apply {
                           // The "balance" argument is left out entirely while vm.balance is still
                           // null.
                           vm.balance?.let { putInt("balance", it) }
                        }
                     )
                  } catch (th: Throwable) {
                     Crash.recordException(th)
                  }
               }
            }
         })
         rv.add(
            JoinableLayout(R.layout.profile_groups_recycler) { view: View, _: ViewGroup? ->
               view.findViewById<RecyclerView>(R.id.recycler).apply {
                  // The groups list comes from the view model. Group changes are routed back to
                  // this fragment through ProfileGroupChangedListener.
                  adapter = GroupsAdapter(
                     vm.getGroupList(),
                     layoutInflater,
                     requireContext(),
                     vm.auth
                  ).apply {
                     setGroupChangedListener(ProfileGroupChangedListener(this@ProfileFragment))
                  }
                  layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
               }
            }
         )
         rv.add(JoinableLayout(R.layout.profile_divider))
         rv.add(JoinableLayout(R.layout.recycler_button) { view: View, _: ViewGroup? ->
            val openLibTitle = view.findViewById<TextView>(R.id.click_label) as TextView
            openLibTitle.text = mC?.resources?.getString(R.string.txt_profile_open_lib)
            view.click {
               // The action is defined only from profFrag. After the first tap navigates away, a
               // second quick tap finds another destination and does nothing.
               if (navController?.currentDestination?.id == R.id.profFrag) {
                  navigateSafe(id = R.id.action_profFrag_to_libraryFragment)
               }
            }
         })
         rv.add(JoinableLayout(R.layout.recycler_button) { v, _ ->
            v.findViewById<TextView>(R.id.click_label)
               .apply { text = mC?.resources?.getString(R.string.txt_profile_personal) }
            v.click {
               navigateSafe(id = R.id.action_profFrag_to_personalFrag)
            }
         })
      }
      rv.add(JoinableLayout(R.layout.recycler_button_friends) { view: View, viewGroup: ViewGroup? ->
         view.click {
            navigateSafe(id = R.id.action_profFrag_to_synergyFriendsFragment)
         }
      })
      val biometricManager = BiometricManager.from(requireContext())
      // The switch appears only with a PIN set and with strong biometrics either ready or present
      // but not enrolled. Any other canAuthenticate result hides it.
      if (vm.hasPin()
         && (biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
         ) == BiometricManager.BIOMETRIC_SUCCESS || biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
      ) {
         rv.add(JoinableLayout(R.layout.recycler_switcher) { view: View, viewGroup: ViewGroup? ->
            view.findViewById<SwitchMaterial>(R.id.switcher).apply {
               // The switch reads and writes vm.biometricState directly, with no confirmation
               // step.
               isChecked = vm.biometricState
               setOnCheckedChangeListener { _, isChecked ->
                  vm.biometricState = isChecked
               }
            }
         })
      }

      // Offered only to non-demo users who have no PIN yet. It opens the PIN screen in CREATE
      // mode.
      if (!vm.isDemoUser && !vm.isPinExist) {
         rv.add(JoinableLayout(R.layout.recycler_button) { view: View, viewGroup: ViewGroup? ->
            view
               .findViewById<TextView>(R.id.click_label)
               .text = getString(R.string.profile_btn_password)
            view.click {
               navigateSafe(
                  id = R.id.action_profFrag_to_pinFrag,
                  args = Bundle().apply {
                     putString("lms_pin_mode", "CREATE")
                  }
               )
            }
         })
      }

      rv.add(JoinableLayout(R.layout.recycler_button) { view: View, viewGroup: ViewGroup? ->
         val helpTitle = view.findViewById<TextView>(R.id.click_label) as TextView
         helpTitle.text = mC?.resources?.getString(R.string.txt_profile_help)
         view.click {
            // As with the balance row, help is blocked offline with the same unavailable-data
            // dialog.
            if (vm.isInOfflineMode) {
               Dialogs.showOKMessage(
                  this.requireContext(),
                  getString(R.string.txt_profile_help),
                  getString(R.string.msg_data_unavailable_offline),
                  null,
                  R.drawable.ic_alert_lms
               )
            } else {
               navigateSafe(id = R.id.action_profFrag_to_reportProblemFrag)
            }
         }
      })
      rv.add(JoinableLayout(R.layout.recycler_button) { view: View, _: ViewGroup? ->
         val openWebPage =
            view.findViewById<TextView>(R.id.click_label).apply {
               text = mC?.resources?.getString(R.string.txt_profile_open_website)
            }
         val icon = view.findViewById<ImageView>(R.id.check).apply {
            setImageResource(R.drawable.ic_ext_link)
         }
         view.click {
            try {
               // If no activity can open the web page, for example because no browser is
               // installed, the exception message is shown in an error dialog.
               startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getWebURL(1))))
            } catch (e: Exception) {
               Dialogs.showOKMessage(
                  this.requireContext(),
                  getString(R.string.error_title),
                  e.message,
                  null,
                  R.drawable.ic_alert_lms
               )
            }
         }
      })
      rv.add(JoinableLayout(R.layout.recycler_button) { view: View, viewGroup: ViewGroup? ->
         val logoutTitle = view.findViewById<TextView>(R.id.click_label).apply {
            text = mC?.resources?.getString(R.string.txt_log_out)
         }
         val rootView = view.findViewById<ConstraintLayout>(R.id.rootView).apply {
            // Extra top margin sets the logout row apart from the rows above it.
            updateMargin(Margin(top = R.dimen.mr16))
         }

         val icon = view.findViewById<ImageView>(R.id.check).apply {
            setImageResource(R.drawable.ic_exit)
         }
         view.click {
            // Logout clears the session in the view model. It then drops the analytics user id and
            // blanks the OneSignal tag, and only after that goes to the splash screen with
            // justLoggedOut set.
            vm.logOut()
            getMFBA()?.setUserProperty("user_id", null)
            OneSignal.getUser().addTag("user_id", "")
            navigateSafe(id = R.id.action_profFrag_to_splashFrag, args = Bundle().apply {
               putBoolean("justLoggedOut", true)
            })
            // API 34 and later use overrideActivityTransition for the fade; older versions fall
            // back to overridePendingTransition.
            if (Build.VERSION.SDK_INT >= 34) {
               act?.overrideActivityTransition(
                  Activity.OVERRIDE_TRANSITION_CLOSE,
                  R.anim.fadein,
                  R.anim.fadeout
               )
            } else {
               act?.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            }
         }
      })
      rv.add(JoinableLayout(R.layout.recycler_about) { view: View, viewGroup: ViewGroup? ->
         view.findViewById<TextView>(R.id.title).apply {

            try {
               val pInfo =
                  view.context.packageManager.packageInfo(view.context.packageName, 1)
               val versionCode = pInfo.getVersionCode().toString()
               val versionName = pInfo.versionName
               val flavor = getString(AppConfig.getFlavorResourceID(5))
               // The title combines the flavor label, versionName and versionCode. If the package
               // lookup fails, the layout's default text stays in place.
               text = getString(R.string.profile_about_title, flavor, versionName, versionCode)
            } catch (e: PackageManager.NameNotFoundException) {
               Crash.recordException(e)
            }

         }
      })
      // The adapter is attached only after every row has been added, so RvJoiner's adapter already
      // includes the conditional rows.
      binding
         ?.recycler
         ?.adapter = rv.adapter
      binding?.recycler?.addItemDecoration(ProfileItemDecoration())
   }

   // Binds the e-mail support button
   private fun bindEmailButton(view: View, viewGroup: ViewGroup?) {
      // Tapping builds a SENDTO mail intent with an empty subject. It starts the intent only if
      // some activity can handle it; otherwise the tap does nothing.
      val emailTitle = view.findViewById<TextView>(R.id.click_label)
      emailTitle.text = mC?.resources?.getString(R.string.txt_profile_email)
      view.click {
         val intent = Intent(Intent.ACTION_SENDTO)
         intent.data = Uri.parse("mailto:student@college.example")
         intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("student@college.example"))
         intent.putExtra(Intent.EXTRA_SUBJECT, "")
         if (intent.resolveActivity(it.context.packageManager) != null) {
            startActivity(intent)
         }
      }
   }

   fun addBalanceListener() {
      // The spinner is hidden on every emission, including null. A response without data falls
      // back to the cached vm.userDetails. The chosen response is saved again, its total debt is
      // shown and kept in vm.balance, and the status row is overwritten. For example, a debt of
      // 1500 displays formatted and sets vm.balance to 1500. A missing debt gives 0 in both
      // places.
      vm.userResp.observe(lco) { userResponse: UserLMSModel? ->
         try {
            balanceLoading?.visibility = GONE
            if (userResponse == null) return@observe
            var localResp: UserLMSModel? = userResponse
            if (userResponse.data == null) {
               localResp = vm.userDetails
            }

            localResp
               ?.also { localResp ->
                  localResp.data?.let { _ ->
                     tvDisplayBalance?.apply {
                        vm.saveUserDetails(localResp)
                        tvDisplayBalance?.text = (localResp.data?.balance?.total?.debt ?: 0)
                           .formattedBalance()
                        tvDisplayBalance?.visibility = VISIBLE
                        vm.balance = localResp.data?.balance?.total?.debt ?: 0
                        tvStatus?.text = localResp.data?.status
                     }
                     // The avatar comes from the incoming response, not the fallback. When the
                     // fallback was used, this call receives a null avatar.
                     act?.setAvatar(userResponse.data?.avatar)
                  }
               }
         } catch (e: Exception) {
            Crash.recordException(e)
         }
      }
   }

   private fun showAboutDlg() {
      // Builds an about dialog from a flavor-specific layout. It shows the version name with a
      // fixed build number and the build time formatted as dd/MM/yyyy. Any failure is reported as
      // a short toast with the exception message.
      try {
         val buildDate = BuildConfig.BUILD_TIME
         val sdf = SimpleDateFormat("dd/MM/yyyy")
         val pkgName = activity?.packageName
         val pkgManager = activity?.packageManager
         val pi = pkgName?.let { pkgManager?.packageInfo(it, 0) }
         val versionName = pi?.versionName

         val layoutInflater = this.layoutInflater
         val about = layoutInflater.inflate(AppConfig.getFlavorResourceID(1), null)
         val version = about.findViewById<TextView>(R.id.version)
         val created = about.findViewById<TextView>(R.id.created)
         val googlePlayIcon = about.findViewById<ImageView>(R.id.google_play)

         var text = String.format(
            "%s %s %s %s",
            getString(R.string.version_txt),
            versionName,
            ", Номер сборки:",
            97
         )
         version.text = text
         text = String.format("%s %s", getString(R.string.published_txt), sdf.format(buildDate))
         created.text = text
         // The store icon inside the dialog starts the same update flow as the header's update
         // button.
         googlePlayIcon.click {
            AppConfig.startUpdate(this.requireContext())
         }

         val builder = AlertDialog.Builder(this.requireContext())
         builder.setCustomTitle(
            layoutInflater.inflate(R.layout.alert_dialog_title, null)
         )
         builder.setView(about)
         builder.setCancelable(true)
         builder.setPositiveButton("OK") { _, _ -> }
         val alertDialog = builder.create()
         alertDialog.show()
      } catch (e: Exception) {
         Toast.makeText(this.requireContext(), e.message, Toast.LENGTH_SHORT).show()
      }
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Releases the view tree; the binding getter returns null from here until the next
      // onCreateView.
      _binding = null
   }

   override fun onResume() {
      super.onResume()
      // Each time the screen resumes, an analytics event is logged and userResp is refreshed,
      // which in turn re-runs the balance observer. The host's bars are also shown.
      getMFBA()?.logEvent("Р_Профиль", null)
      vm.updateUserResp()
      act?.onShowAllBars(true)
   }

   companion object {
      /**
       * Creates a fragment with no arguments; all its state comes from the view model.
       */
      fun newInstance() = ProfileFragment()
      private const val CONST_RECYCLER_SPACING = 4
      private const val COUNTRY = "RU"
      private const val LANGUAGE = "ru"
   }

}
