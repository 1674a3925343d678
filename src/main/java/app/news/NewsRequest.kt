package app.news

import app.api.ToolsApi
import app.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the hot list of the saved source (GET /tools/news?type=weibo|baidu|toutiao) into
 * NewsViewModel.news; a failed call keeps the list shown.
 */
suspend fun loadNews(viewModel: NewsViewModel) {
    val response = ApiClient.createService(ToolsApi::class.java).getNews(viewModel.getSavedSource().source)
    val list = response.data?.newsList ?: return
    withContext(Dispatchers.Main) {
        viewModel.mutableNews.value = list
    }
}
