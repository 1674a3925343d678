/*
 * Holds paging state for the light-app list: the page (starting at 1), the keyword, and the
 * more-pages and loading flags. lightAppListLiveData is the same object as lightAppList.
 */
package lightapp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sf.base.LightAppOuterClass;

import java.util.List;

/**
 * 模型数据
 */
public final class LightAppViewModel extends ViewModel {
    public int page = 1;
    public String keyword = "";
    public boolean hasMore = true;
    public boolean loading;
    public final MutableLiveData<List<LightAppOuterClass.LightApp>> lightAppList = new MutableLiveData<>();
    public final MutableLiveData<List<LightAppOuterClass.LightApp>> lightAppListLiveData = lightAppList;
}
