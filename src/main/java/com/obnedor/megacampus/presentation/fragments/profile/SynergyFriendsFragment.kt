package com.obnedor.megacampus.presentation.fragments.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.presentation.base.CommonFragment
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.databinding.FragmentSynergyFriendsBinding

/**
 * \brief Фрагмент для раздела "Друзья". Наполнение страницы заранее описано на сервере и представлено в виде веб-презентации.
 *
 * Данный фрагмент с помощью метода loadUrl "WebView" открывает html-страницу и перехватывает клики по ссылкам.
 *
 * Когда страница прогрузилась полностью, через метод onPageFinished прогрессбар убирается и отображается
 * полученная с сервера страница.
 *
 * При нажатии на ссылку она открывается во внешнем приложении; при ошибке показывается сообщение в диалоговом окне.
 */

class SynergyFriendsFragment : CommonFragment() {
    private var binding: FragmentSynergyFriendsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSynergyFriendsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /** \brief По результату создания View иницилизируется и связывается с соответствующей страницей. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

    /** \brief Инициализация WebView и загрузка страницы. */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding?.run {
            webview.settings.javaScriptEnabled = true //Включение JavaScript
            webview.settings.defaultTextEncodingName = "utf-8" //Установка кодировки

            //Перехватчик ссылок: открывает ссылку во внешнем приложении, при ошибке показывает диалог.
            webview.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                        )
                    } catch (e: Exception) {
                        Dialogs.showOKMessage(
                            requireContext(),
                            getString(R.string.error_title),
                            e.message,
                            iconRes = R.drawable.ic_alert_lms
                        )
                    }
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    //Убираем центральный прогрессбар и отображаем WebView.
                    loading.visibility = View.GONE
                    webview.visibility = View.VISIBLE
                    super.onPageFinished(view, url)
                }
            }
            webview.loadUrl(PAGE_URL)
        }
    }

    override fun onResume() {
        super.onResume()
        navigationInteraction.onShowAllBars(true, true)
    }

    companion object {
        /** The page under the app's API address setting (`AppConfig.apiURL`). */
        private val PAGE_URL get() = AppConfig.apiURL + "special/friends"
    }
}
