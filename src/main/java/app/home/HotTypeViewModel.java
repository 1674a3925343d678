/*
 * Holds the hot-type app groups as LiveData; both fields refer to the same MutableLiveData, so a
 * value set through one is seen through the other.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sf.base.appinfo.Sfgj;

import java.util.List;

public final class HotTypeViewModel extends ViewModel {
    public final MutableLiveData<List<Sfgj.HotTypeApps>> hotTypes = new MutableLiveData<>();
    public final MutableLiveData<List<Sfgj.HotTypeApps>> hotTypesData = hotTypes;

    public HotTypeViewModel() {
    }
}
