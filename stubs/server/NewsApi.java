package server;

/**
 * What is done to a news item: a share is counted.
 */
public final class NewsApi {

    private final ReplacementServer server;

    NewsApi(ReplacementServer server) {
        this.server = server;
        server.route("home/getshare", this::share);
    }

    private Object share(Req req) {
        News.Item item = server.news.byId(req.num("newsId"));
        synchronized (server.news) {
            item.shareCount++;
        }
        return null;
    }
}
