/*
 * Holds the inbox message list; messages and mutableMessages are the same LiveData instance, so
 * posting through either reaches all observers.
 */
package app.inbox;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sf.base.Inbox;

import java.util.List;

public final class InboxViewModel extends ViewModel {

    public final MutableLiveData<List<Inbox.InboxMesage>> mutableMessages = new MutableLiveData<>();
    public final MutableLiveData<List<Inbox.InboxMesage>> messages = this.mutableMessages;

}
