// Stands in for the app's video backend (Consts.BASE_URL, from base_url_3; api/VideosAPI): a
// MockWebServer dispatcher answering from a JSON file of videos in the form VineVideoModel reads,
// each with the "source" that getvideourl.php gives (from the backend's root, or absolute). Any
// other path is the file of that name beside the JSON file. The file is read on each request.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class VideosBackend extends Dispatcher {

    /** Videos in a page of stream.php. */
    private static final int PAGE_SIZE = 2;

    private final File mVideos;

    public VideosBackend(File videos) {
        mVideos = videos;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl root = HttpUrl.parse("http://" + request.getHeader("Host") + "/");
        HttpUrl url = root.resolve(request.getPath());
        try {
            switch (url.encodedPath()) {
                case "/cric/api/stream.php/":
                    return new MockResponse().setBody(stream(url).toString());
                case "/cric/api/getvideourl.php/":
                    JsonObject video = find(url.queryParameter("videoid"));
                    JsonObject answer = new JsonObject();
                    answer.addProperty("code", video == null ? "404" : "200");
                    if (video != null) {
                        answer.addProperty("source", root.resolve(video.get("source").getAsString()).toString());
                    }
                    return new MockResponse().setBody(answer.toString());
                case "/cric//api/getvideo.php/":
                    video = find(url.queryParameter("id"));
                    return video == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(video.toString());
                default:
                    File file = new File(mVideos.getAbsoluteFile().getParentFile(), url.encodedPath());
                    return file.isFile() ? new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())))
                            : new MockResponse().setResponseCode(404);
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
    }

    /**
     * A page of the videos, newest first: only those of a type in the comma list "type" when it is
     * sent, and with search_by=search only those whose title holds "query" in any case. "total"
     * gives the offset in place of "page" (1 is the first).
     */
    private JsonArray stream(HttpUrl url) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        String type = url.queryParameter("type");
        boolean search = "search".equals(url.queryParameter("search_by"));
        for (JsonObject video : videos()) {
            if ((type == null || Arrays.asList(type.split(",")).contains(video.get("type").getAsString()))
                    && (!search || video.get("video_title").getAsString().toLowerCase()
                    .contains(url.queryParameter("query").toLowerCase()))) {
                found.add(video);
            }
        }
        // created_time is "yyyy-MM-dd HH:mm:ss", so text order is time order.
        Collections.sort(found, (a, b) -> b.get("created_time").getAsString().compareTo(a.get("created_time").getAsString()));
        String total = url.queryParameter("total");
        String page = url.queryParameter("page");
        int from = total != null ? Integer.parseInt(total)
                : (Math.max(page == null ? 1 : Integer.parseInt(page), 1) - 1) * PAGE_SIZE;
        JsonArray answer = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, found.size()); i++) {
            answer.add(found.get(i));
        }
        return answer;
    }

    private JsonObject find(String videoId) throws IOException {
        for (JsonObject video : videos()) {
            if (video.get("video_id").getAsString().equals(videoId)) {
                return video;
            }
        }
        return null;
    }

    private List<JsonObject> videos() throws IOException {
        List<JsonObject> videos = new ArrayList<>();
        try (FileReader reader = new FileReader(mVideos)) {
            for (JsonElement video : new JsonParser().parse(reader).getAsJsonArray()) {
                videos.add(video.getAsJsonObject());
            }
        }
        return videos;
    }
}
