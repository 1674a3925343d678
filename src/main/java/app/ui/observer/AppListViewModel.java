/*
 * A ViewModel that holds a list of apps as LiveData, together with a loaded flag.
 */
package app.ui.observer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sf.base.appinfo.Sfgj;

import java.util.List;

public final class AppListViewModel extends ViewModel {
    public boolean loaded;
    public final MutableLiveData<List<Sfgj.AppInfo>> appList;
    public final MutableLiveData<List<Sfgj.AppInfo>> appListSource;

    public AppListViewModel() {
        MutableLiveData<List<Sfgj.AppInfo>> liveData = new MutableLiveData<>();
        // Both fields point to one MutableLiveData, so a value set through either one reaches the
        // observers of both.
        this.appList = liveData;
        this.appListSource = liveData;
    }
}
