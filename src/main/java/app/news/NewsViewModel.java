/*
 * Holds the news list as LiveData and chooses which news source to load. getSavedSource maps the
 * string stored under plugin_news_source in SPUtils to a NewsSource constant. request launches
 * loadNews in viewModelScope, so the work is cancelled when the view model is cleared.
 */
package app.news;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SPUtils;
import com.sf.base.NewsOuterClass;
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class NewsViewModel extends ViewModel {

    public final String sourceKey = "plugin_news_source";
    /**
     * news and mutableNews hold one instance, created in the constructor.
     */
    public final MutableLiveData<List<NewsOuterClass.News>> news;
    public final MutableLiveData<List<NewsOuterClass.News>> mutableNews;

    public NewsViewModel() {
        MutableLiveData<List<NewsOuterClass.News>> liveData = new MutableLiveData<>();
        this.mutableNews = liveData;
        this.news = liveData;
    }

    /**
     * Returns the first constant whose getSource equals the stored value, which is read with
     * Weibo's source as the default. No match, such as an unknown stored string, also yields
     * Weibo.
     */
    public final NewsSource getSavedSource() {
        NewsSource newsSource;
        NewsSource[] values = NewsSource.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                newsSource = null;
                break;
            }
            newsSource = values[i];
            if (Intrinsics.areEqual(newsSource.getSource(), SPUtils.getInstance().getString(this.sourceKey, NewsSource.Weibo.getSource()))) {
                break;
            }
            i++;
        }
        NewsSource newsSource2 = newsSource;
        return newsSource2 == null ? NewsSource.Weibo : newsSource2;
    }

    /** Loads the saved source's hot list into news (NewsRequest.kt); a failed call keeps the old list. */
    public final void request() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> NewsRequestKt.loadNews(this, continuation));
    }
}
