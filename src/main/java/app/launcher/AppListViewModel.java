/*
 * ViewModel that holds the app list as observable LiveData together with the current search query,
 * which starts as an empty string.
 */
package app.launcher;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sf.base.appinfo.Sfgj;

import java.util.List;

public final class AppListViewModel extends ViewModel {
    public final MutableLiveData<List<Sfgj.AppInfo>> appList = new MutableLiveData<>();
    /**
     * Same object as appList, exposed under a raw type.
     */
    public final MutableLiveData appListView = this.appList;
    public String query = "";
}
