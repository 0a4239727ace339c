/*
 * Retrofit converter factory that asks the given Gson for a TypeAdapter of the declared type and
 * wraps it in JsonRequestBodyConverter for outgoing bodies or JsonResponseBodyConverter for
 * replies. Both converters share the one Gson instance.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Captures GSON.
 */
public class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    /**
     * Rejects null up front so a missing Gson fails at setup rather than on the first call.
     */
    public JsonConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    /**
     * Parameter and method annotations are ignored; only the type chooses the adapter.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations,
                                                          Annotation[] annotations1, Retrofit retrofit) {
        TypeAdapter<?> typeAdapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, typeAdapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        TypeAdapter<?> typeAdapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, typeAdapter);
    }
}
