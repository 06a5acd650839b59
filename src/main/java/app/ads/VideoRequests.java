/*
 * Builds OkHttp Request objects for a video service: channel listings, paged video lists, related
 * videos, detail feeds, search, and a played-report POST. Each URL is assembled by string
 * concatenation from fixed values for content level, types and page size, plus the caller's
 * arguments. Arguments are appended as given, without URL encoding. Callers must pass values
 * already valid inside a query string, such as search words containing spaces or &.
 */
package app.ads;

import okhttp3.Request;
import okhttp3.RequestBody;

public class VideoRequests {

    public static Request channelListRequest() {
        return new Request.Builder()
                .url("https://api.example/api/v2/video/channel")
                .get()
                .build();
    }

    /**
     * Uses types=20 and a page size of 8, with the channel id from VideoConfig. pageIndex 3 ends
     * the query with pageSize=8&channelId=<id>&pageIndex=3.
     */
    public static Request videoListRequest(int pageIndex) {
        StringBuilder requestBody = new StringBuilder();
        requestBody.append("https://api.example/api/v2/video");
        requestBody.append("?");
        requestBody.append("types=20");
        requestBody.append("&");
        requestBody.append("contentLevel=0");
        requestBody.append("&");
        requestBody.append("pageSize=8");
        requestBody.append("&");
        requestBody.append("channelId=");
        requestBody.append(VideoConfig.getChannelId());
        requestBody.append("&");
        requestBody.append("pageIndex=");
        requestBody.append(pageIndex);
        return new Request.Builder()
                .url(requestBody.toString())
                .get()
                .build();
    }

    /**
     * Always asks for the first page of 10 related items for the given category ids.
     */
    public static Request relatedVideoRequest(String classifyId) {
        StringBuilder requestBody = new StringBuilder();
        requestBody.append("https://api.example/api/v3/video/relation");
        requestBody.append("?");
        requestBody.append("types=10");
        requestBody.append("&");
        requestBody.append("contentLevel=0");
        requestBody.append("&");
        requestBody.append("pageIndex=1");
        requestBody.append("&");
        requestBody.append("pageSize=10");
        requestBody.append("&");
        requestBody.append("categoryIds=");
        requestBody.append(classifyId);
        return new Request.Builder()
                .url(requestBody.toString())
                .get()
                .build();
    }

    /**
     * Like the related request but with a caller-chosen page. classifyId "5" with pageIndex 2 ends
     * the query with categoryIds=5&pageIndex=2.
     */
    public static Request detailFeedRequest(String classifyId, int pageIndex) {
        StringBuilder requestBody = new StringBuilder();
        requestBody.append("https://api.example/api/v2/video/detailFeed");
        requestBody.append("?");
        requestBody.append("types=10");
        requestBody.append("&");
        requestBody.append("contentLevel=0");
        requestBody.append("&");
        requestBody.append("pageSize=10");
        requestBody.append("&");
        requestBody.append("categoryIds=");
        requestBody.append(classifyId);
        requestBody.append("&");
        requestBody.append("pageIndex=");
        requestBody.append(pageIndex);
        return new Request.Builder()
                .url(requestBody.toString())
                .get()
                .build();
    }

    /**
     * The only POST here; the body is passed through unchanged.
     */
    public static Request playedReportRequest(RequestBody requestBody) {
        return new Request.Builder()
                .url("https://api.example/api/v1/report/played")
                .post(requestBody)
                .build();
    }

    /**
     * Differs from videoListRequest by taking the channel from the caller and using types=10 with
     * pages of 10.
     */
    public static Request channelVideoRequest(String channelId, int pageIndex) {
        StringBuilder requestBody = new StringBuilder();
        requestBody.append("https://api.example/api/v2/video");
        requestBody.append("?");
        requestBody.append("types=10");
        requestBody.append("&");
        requestBody.append("channelId=");
        requestBody.append(channelId);
        requestBody.append("&");
        requestBody.append("contentLevel=0");
        requestBody.append("&");
        requestBody.append("pageSize=10");
        requestBody.append("&");
        requestBody.append("pageIndex=");
        requestBody.append(pageIndex);
        return new Request.Builder()
                .url(requestBody.toString())
                .get()
                .build();
    }

    /**
     * Sends only page size, search words and page, with no types or content-level filter.
     */
    public static Request searchVideoRequest(String words, int pageIndex) {
        StringBuilder requestBody = new StringBuilder();
        requestBody.append("https://api.example/api/v2/video/search");
        requestBody.append("?");
        requestBody.append("pageSize=10");
        requestBody.append("&");
        requestBody.append("words=");
        requestBody.append(words);
        requestBody.append("&");
        requestBody.append("pageIndex=");
        requestBody.append(pageIndex);
        return new Request.Builder()
                .url(requestBody.toString())
                .get()
                .build();
    }
}
