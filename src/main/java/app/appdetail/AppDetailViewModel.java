/*
 * Holds a package name, an app id and one app-info LiveData that both LiveData fields refer to.
 */
package app.appdetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sf.base.appinfo.Sfgj;

public final class AppDetailViewModel extends ViewModel {
    public String packageName;
    public String appId;
    public final MutableLiveData<Sfgj.AppInfo> appInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<Sfgj.AppInfo> appInfo = this.appInfoLiveData;
}
