/*
 * Inbox endpoints as Retrofit suspend calls: one fetches the message list, the other marks a
 * message read by placing its id in the URL path and types the success body only as Object.
 */
package app.api;

import com.sf.base.Inbox;
import com.sf.base.Result;

import network.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InboxApi {

    // 获取消息列表
    @GET("/inbox/message/list")
    Object listMessages(kotlin.coroutines.Continuation<? super ApiResponse<Inbox.InboxMessageList, Result.BaseError>> continuation);

    // 设置消息已读
    @POST("/inbox/message/{messageId}/read")
    Object markMessageRead(
        @Path("messageId") String messageId,
        kotlin.coroutines.Continuation<? super ApiResponse<Object, Result.BaseError>> continuation
    );

}
