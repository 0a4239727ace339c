/*
 * Decodes a reply in two passes over the same text: first as BaseResponse to check the code, then
 * with the adapter for the requested type.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.ixleto.preread.network.ApiException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the whole body once; keeping it as a String lets it be parsed twice.
        String json = value.string();

        // a non-200 code in the response is turned into an ApiException
        BaseResponse baseResponse = gson.fromJson(json, BaseResponse.class);
        if (baseResponse.isError()) {
            value.close();
            throw new ApiException(baseResponse.getCode(), baseResponse.getMsg());
        }

        MediaType mediaType = value.contentType();
        // Re-encodes with the charset named in Content-Type, defaulting to UTF-8, before the
        // adapter reads it.
        Charset charset = mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;

        ByteArrayInputStream inputStream = new ByteArrayInputStream(json.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        // The finally block closes the body whether the adapter read succeeds or throws.
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
