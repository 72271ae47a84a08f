/*
 * Requests news for the stored student with the saved token and posts the result to the view
 * model's news. Unlike the calls that post null on failure, this one posts a NewsModel flagged as
 * an error, so observers can show the error text.
 */
package com.obnedor.megacampus.presentation.fragments.login

import com.obnedor.megacampus.pay.domain.models.lms.NewsModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.UserData
import kotlinx.coroutines.CoroutineScope

// ============================================================================
// NEWS
// ============================================================================


internal class NewsCall (
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.isNewsLoading = true
        val newsResult = viewModel.lmsUseCase.getNews(
            ParamsType(viewModel.prefs.token,
                UserData(viewModel.prefs.studentId,""))
        )
        newsResult.onSuccess { newsInfo ->
            viewModel.news.postValue(newsInfo) // Update on Main thread
        }
        newsResult.onFailure { error ->
            val errorModel = NewsModel()
            errorModel.isError = true
            // A throwable without a message yields an empty errorMsg, leaving isError as the sign
            // of failure.
            errorModel.errorMsg = error.message ?: ""
            viewModel.news.postValue(errorModel)
        }
    }
}
