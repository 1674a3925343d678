/*
 * Holds the app list's paging state. page starts at 1, hasMore at true and keyword empty, and
 * appListData is the same LiveData object as appList, not a copy.
 */
package app.apps;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sf.base.appinfo.Sfgj;

import java.util.List;

public final class AppListViewModel extends ViewModel {
    public boolean loading;
    public final MutableLiveData<List<Sfgj.AppInfo>> appList = new MutableLiveData<>();
    public final MutableLiveData<List<Sfgj.AppInfo>> appListData = appList;
    public String keyword = "";
    public boolean hasMore = true;
    public int page = 1;
}
