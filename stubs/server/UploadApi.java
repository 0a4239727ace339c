package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uploads: a picture (author/uploadpictures, part "pictures") or the signed-in user's avatar
 * (personal/postfile, part "userImg") is kept by the server and served back under upload/.
 */
public final class UploadApi {

    private final ReplacementServer server;
    private int next = 1;

    UploadApi(ReplacementServer server) {
        this.server = server;
        server.route("author/uploadpictures", this::picture);
        server.route("personal/postfile", this::avatar);
    }

    private Object picture(Req req) {
        JsonObject data = new JsonObject();
        data.addProperty("picturesUrl", store(req, "pictures"));
        return data;
    }

    private Object avatar(Req req) {
        Users.User user = req.user();
        user.imgUrl = store(req, "userImg");
        JsonObject data = new JsonObject();
        data.addProperty("imageUrl", user.imgUrl);
        return data;
    }

    /** Keeps the multipart body's part of that name and gives the URL it is served at. */
    private synchronized String store(Req req, String name) {
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        if (lineEnd > 0) {
            for (String part : body.split(Pattern.quote(body.substring(0, lineEnd)))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                    Matcher file = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, headerEnd));
                    String path = "upload/" + next++ + (file.find() && file.group(1) != null ? file.group(1) : "");
                    server.file(path, part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                    return server.url(path);
                }
            }
        }
        throw new ApiError("缺少文件" + name);
    }
}
