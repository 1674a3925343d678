/*
 * Retrofit form-encoded POST that sends one chat message and, as a Kotlin suspend call seen from
 * Java, resumes with an AI chat response or a base error.
 */
package app.api;

import com.sf.base.Ai;
import com.sf.base.Result;

import network.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AiChatApi {

    // AI 聊天
    @POST("/ai/chat")
    @FormUrlEncoded
    Object chat(
        @Field("message") String message,
        kotlin.coroutines.Continuation<? super ApiResponse<Ai.AIChatResponse, Result.BaseError>> continuation
    );

}
