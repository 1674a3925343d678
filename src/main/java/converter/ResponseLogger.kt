package converter

import com.google.protobuf.MessageLite
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converter factory for the cloud API's answers (the app asks for
 * application/x-protobuf): a body whose type is a protobuf message (com.sf.base.*) is parsed with
 * that message class's parseFrom, a String (or untyped Object) body is read as text. Other types go
 * to the next factory (Gson).
 */
class ResponseLogger : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type == String::class.java || type == Any::class.java) return Converter<ResponseBody, String> { body -> body.use { it.string() } }
        if (type !is Class<*> || !MessageLite::class.java.isAssignableFrom(type)) return null
        val parseFrom = type.getMethod("parseFrom", ByteArray::class.java)
        return Converter<ResponseBody, Any> { body -> body.use { parseFrom.invoke(null, it.bytes()) } }
    }
}
