package server;

import java.util.List;
import java.util.Map;

/**
 * One call to the server: its path, its params (query string and url-encoded form), the token
 * header and the raw body (a multipart upload keeps its bytes here).
 */
public final class Req {

    public final ReplacementServer server;
    public final String path;
    public final Map<String, String> params;
    public final String token;
    public final byte[] body;

    Req(ReplacementServer server, String path, Map<String, String> params, String token, byte[] body) {
        this.server = server;
        this.path = path;
        this.params = params;
        this.token = token;
        this.body = body;
    }

    /** The param, or "" when it is absent. */
    public String str(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    /** The param, or an error answer when it is absent or empty. */
    public String need(String key) {
        String value = str(key);
        if (value.isEmpty()) {
            throw new ApiError("缺少参数" + key);
        }
        return value;
    }

    public long num(String key) {
        try {
            return Long.parseLong(need(key));
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误" + key);
        }
    }

    /** The page of the list that pageNumber (from 1) and pageSize ask for; past the end, none. */
    public <T> List<T> page(List<T> all) {
        long size = num("pageSize");
        long from = Math.max(0, (num("pageNumber") - 1) * size);
        return all.subList((int) Math.min(from, all.size()), (int) Math.min(from + size, all.size()));
    }

    /** The user whose token the call carries in its token header, or an error answer. */
    public Users.User user() {
        Users.User user = server.users.byToken(token);
        if (user == null) {
            throw new ApiError("请先登录");
        }
        return user;
    }
}
