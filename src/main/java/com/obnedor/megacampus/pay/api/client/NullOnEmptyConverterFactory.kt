/*
 * Wraps the next response converter so that a zero-length body is never parsed. Such a body
 * becomes null, or becomes a BaseResponse with a fixed message and status "200" when BaseResponse
 * is the declared class. Non-empty bodies go to the converter that follows this factory, so it
 * must be registered ahead of a parsing converter factory.
 */
package com.obnedor.megacampus.pay.api.client

import com.obnedor.megacampus.pay.api.response.BaseResponse

import java.lang.reflect.Type

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory @Inject constructor() : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) {
                // isAssignableFrom holds only when the declared type is BaseResponse itself or a
                // superclass of it such as Any. A subclass, or a parameterized type that is not a
                // Class, yields null, so an empty reply to a Call<BaseResponse> becomes a
                // BaseResponse with status "200".
                if ((type as? Class<*>)?.isAssignableFrom(BaseResponse::class.java) != true) null
                else BaseResponse(
                    message = "Вернулся пустой результат!",
                    status = 200.toString()
                )
            } else {
                // A length of -1, meaning unknown, also lands here. The next converter is looked
                // up on each conversion, so a type that no later factory handles fails on the
                // first non-empty body.
                retrofit.nextResponseBodyConverter<Any>(this, type, annotations).convert(body)
            }
        }
    }
}
