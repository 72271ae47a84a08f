/*
 * Shows a contact card for one chat companion and then opens the chat screen. onViewCreated
 * observes the view model's chatSettings list. On each change it picks the entry whose chatType
 * equals the "chat_type" argument and fills the card through setUI. The list comes either from a
 * ChatSettingsModel.Data passed as the "data" argument, which is posted straight into
 * chatSettings, or from vm.getChatSettings(). onResume asks the navigation listener to hide all
 * bars, and onDestroy asks it to show them again.
 */
package com.obnedor.megacampus.chat

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import com.obnedor.megacampus.chat.databinding.FragmentCompanionBinding
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.color
import com.obnedor.megacampus.core.extensions.htmlToSpanned
import com.obnedor.megacampus.core.extensions.removeLinksUnderline
import com.obnedor.megacampus.core.extensions.toDigit
import com.obnedor.megacampus.core.navigation.NavigationListener
import com.obnedor.megacampus.core.presentation.base.CommonFragment
import com.obnedor.megacampus.core.services.extras.CircleTransform
import com.obnedor.megacampus.pay.domain.models.lms.ChatSettingsModel
import java.io.Serializable

class CompanionFragment : CommonFragment() {

    /**
     * Set in onCreateView and read by onViewCreated and setUI, which both return early while it is
     * null.
     */
    private var binding: FragmentCompanionBinding? = null
    private val vm by viewModels<ChatViewModel>()

    // Reads a fragment argument by exact type; any other type or a failure yields null
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private inline fun <reified T : Any> argument(key: String): T? = try {
        // Dispatch is on the exact requested class, so a subtype such as a concrete Serializable
        // class falls to the else branch; the Int, Long, Float and Boolean getters return Bundle
        // defaults (0 or false) for a missing key, not null.
        when (T::class) {
            String::class -> arguments?.getString(key) as T?
            Int::class -> arguments?.getInt(key) as T?
            Long::class -> arguments?.getLong(key) as T?
            Float::class -> arguments?.getFloat(key) as T?
            Boolean::class -> arguments?.getBoolean(key) as T?
            Parcelable::class -> (
                if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable(key, Parcelable::class.java)
                else arguments?.getParcelable<Parcelable>(key)
            ) as? T

            // API 33 and above use the typed getter; older versions use the deprecated untyped
            // one, and a wrong type becomes null through the safe cast.
            Serializable::class -> (
                if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable(key, Serializable::class.java)
                else arguments?.getSerializable(key)
            ) as? T

            else -> null
        }
    } catch (e: Exception) {
        null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompanionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.phone.title.text = getString(R.string.companion_phone_title)
        binding.email.title.text = getString(R.string.companion_email_title)
        // Every matching entry calls setUI, so if several share the chat type, the last one in the
        // list fills the card.
        vm.chatSettings.observe(lco) { data ->
            data?.forEach {
                if (it.chatType == argument<String>("chat_type")) setUI(it)
            }
        }
        // A passed model skips getChatSettings entirely; postValue delivers it to the observer
        // asynchronously on the main thread.
        val data = argument<Serializable>("data") as? ChatSettingsModel.Data
        if (data != null) vm.chatSettings.postValue(listOf(data))
        else vm.getChatSettings()

        binding.btnProceed.click {
            findNavController().navigate(
                R.id.action_companionFragment_to_chatFragment, Bundle().apply {
                    putString("chat_type", argument<String>("chat_type"))
                    // Reads whatever chatSettings holds at click time; if nothing has loaded yet
                    // or nothing matches, null is stored under "data".
                    putSerializable("data", vm.chatSettings.value?.firstOrNull { it.chatType == argument<String>("chat_type") } as Serializable?)
                    argument<String>("message")?.let { putString("message", it) }
                }
            )
        }

        binding.backArrow.click { findNavController().navigateUp() }
    }

    private fun setUI(data: ChatSettingsModel.Data?) {
        val binding = binding ?: return
        binding.photo.run {
            clipToOutline = true
            Picasso.get()
                .load(data?.photoLink?.let { Uri.parse(it) })
                .error(R.drawable.ic_avatar_placeholder)
                .transform(CircleTransform(50, 0))
                .into(this)
        }

        binding.name.text = data?.lastName
        binding.nameSecond.text = "${data?.firstName} ${data?.middleName}"
        binding.position.text = data?.position


        binding.phone.content.run {
            // Only the text before the first comma is formatted; a leading 8 is turned into 7, so
            // if toDigit yields "89123456789", this becomes "79123456789".
            data?.phone
                ?.split(",")
                ?.firstOrNull()
                ?.toDigit()
                ?.let {
                    if (it.isNotEmpty()) {
                        val char = it[0]
                        "${if (char == '8') '7' else char}${it.substring(1)}"
                    } else it
                }?.let { digits ->
                    text = when {
                        // Eleven digits are split 1-3-3-2-2, so "79123456789" shows as "+7 (912)
                        // 345-67-89" and links to tel:+79123456789.
                        digits.length == 11 ->
                            htmlToSpanned(
                                "<a href=\"tel:+$digits\">" +
                                        String.format(
                                            "+%s (%s) %s-%s-%s",
                                            digits.substring(0, 1),
                                            digits.substring(1, 4),
                                            digits.substring(4, 7),
                                            digits.substring(7, 9),
                                            digits.substring(9, 11)
                                        ) +
                                        "</a>"
                            )

                        // Longer strings link only their first 12 characters, with no plus, and
                        // display all digits unformatted; shorter strings are shown as plain text
                        // with no link.
                        digits.length > 11 ->
                            htmlToSpanned(
                                "<a href=\"tel:${
                                    digits.substring(
                                        0,
                                        12
                                    )
                                }\">${digits}</a>"
                            )

                        else -> digits
                    }

                    // When data or phone is null the chain stops earlier, so the row's visibility
                    // is left as it was.
                    binding.phone.rootView.isVisible = digits.isNotEmpty()
                }

            movementMethod = LinkMovementMethod.getInstance()
            removeLinksUnderline()
            setLinkTextColor(R.color.black.color(requireContext()))
        }

        // The second comma-separated part is shown raw; when there is none, the view keeps its
        // current text and visibility.
        binding.phone.contentAdditional.run {
            data?.phone
                ?.split(",")
                ?.getOrNull(1)?.also {
                    text = it
                    isVisible = true
                }
        }

        binding.email.content.run {
            movementMethod = LinkMovementMethod.getInstance()
            // The mailto link is built even for a null or empty email; only the row visibility
            // below depends on it.
            text = htmlToSpanned("<a href=\"mailto:${data?.email}\">${data?.email}</a>")
            removeLinksUnderline()
            setLinkTextColor(R.color.red_color_sp.color(requireContext()))
        }

        binding.email.rootView.isVisible = data?.email?.isNotEmpty() == true

        // The divider keeps its space in the layout (invisible, not gone) and shows only when both
        // phone and email are non-empty.
        binding.divider.isInvisible = !(data != null &&
                !data.phone.isNullOrEmpty() &&
                !data.email.isNullOrEmpty())
    }

    override fun onResume() {
        super.onResume()
        (navigationInteraction as NavigationListener).onShowAllBars(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        (navigationInteraction as NavigationListener).onShowAllBars(true)
    }
}
