package app.inbox

import androidx.lifecycle.viewModelScope
import app.api.InboxApi
import app.network.ApiClient
import app.result.ResultKt.getData
import com.sf.base.Inbox
import kotlinx.coroutines.launch

/** Loads the inbox (GET /inbox/message/list) into mutableMessages; a failed call publishes null. */
fun InboxViewModel.request() {
    viewModelScope.launch {
        val list = getData<Inbox.InboxMessageList?>(ApiClient.create(InboxApi::class.java).listMessages())
        mutableMessages.value = list?.listList
    }
}

/**
 * Marks the message read on the server (POST /inbox/message/{id}/read) and, once that succeeds,
 * in the list held here, so the unread dot stays off when the list is shown again.
 */
fun InboxViewModel.unRead(message: Inbox.InboxMesage) {
    if (message.read) return
    viewModelScope.launch {
        val response = ApiClient.create(InboxApi::class.java).markMessageRead(message.id)
        if (response is network.ApiResponse.Success<*>) {
            mutableMessages.value = mutableMessages.value?.map {
                if (it.id == message.id) it.toBuilder().setRead(true).build() else it
            }
        }
    }
}
