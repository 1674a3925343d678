/*
 * ViewModel holding a text LiveData, exposed under two names that refer to the same object, plus a
 * plain flag.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StatusViewModel extends ViewModel {

    public static String DEFAULT_TEXT = "";

    public final MutableLiveData<String> textData = new MutableLiveData<>(DEFAULT_TEXT);

    public final MutableLiveData<String> textState = textData;

    public boolean flag;

}
