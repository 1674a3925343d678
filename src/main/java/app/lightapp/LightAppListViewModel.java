/*
 * Holds a LiveData list of light apps, reachable under two field names, and a keyword that starts
 * as an empty string.
 */
package app.lightapp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sf.base.LightAppOuterClass;

import java.util.List;

public final class LightAppListViewModel extends ViewModel {
   public final MutableLiveData<List<LightAppOuterClass.LightApp>> lightApps = new MutableLiveData<>();
   // Same instance as lightApps.
   public final MutableLiveData<List<LightAppOuterClass.LightApp>> visibleApps = lightApps;
   public String keyword = "";
}
