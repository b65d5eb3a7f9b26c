// Part of the stand-in for the app's backend server: matches method and path patterns such as
// "api/users/{id}/profile" (no leading slash) to handlers; the most literal match wins.
package stubserver;

import java.util.ArrayList;
import java.util.List;

final class Router {
    interface Handler {
        /** Answers a JsonElement (200), a Res, or null (204). */
        Object handle(Req q) throws Exception;
    }

    record Route(String method, String[] segs, boolean open, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String p, Handler h) {
        add("GET", p, false, h);
    }

    void post(String p, Handler h) {
        add("POST", p, false, h);
    }

    void put(String p, Handler h) {
        add("PUT", p, false, h);
    }

    void patch(String p, Handler h) {
        add("PATCH", p, false, h);
    }

    void delete(String p, Handler h) {
        add("DELETE", p, false, h);
    }

    /** A route reached without a token. */
    void open(String method, String p, Handler h) {
        add(method, p, true, h);
    }

    private void add(String method, String p, boolean open, Handler h) {
        routes.add(new Route(method, p.split("/"), open, h));
    }

    /**
     * The matching route with the path parameters filled into the request; null when the path is
     * unknown. Where several patterns match, the one with the most literal segments wins, so
     * "api/posts/communities" goes before "api/posts/{id}".
     */
    Route match(Req q) {
        String[] segs = q.path.split("/");
        Route best = null;
        int bestScore = -1;
        boolean pathKnown = false;
        for (Route r : routes) {
            if (r.segs.length != segs.length) continue;
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String s = r.segs[i];
                if (s.startsWith("{")) ok = !segs[i].isEmpty();
                else if (s.equals(segs[i])) score++;
                else ok = false;
            }
            if (!ok) continue;
            pathKnown = true;
            if (r.method.equals(q.method) && score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best == null && pathKnown) throw new ApiError(405, "No route found for \"" + q.method + " /" + q.path + "\": Method Not Allowed.");
        if (best != null)
            for (int i = 0; i < segs.length; i++)
                if (best.segs[i].startsWith("{")) q.params.put(best.segs[i].substring(1, best.segs[i].length() - 1), segs[i]);
        return best;
    }
}
