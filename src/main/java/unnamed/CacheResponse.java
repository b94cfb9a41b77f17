package unnamed;

import java.util.List;

/** The page / app-id config that PageLoader caches: page ids, ad ids and page names. */
public class CacheResponse {
    public List<String> pageIds;
    public List<String> adIds;
    public List<String> pageNames;
}
