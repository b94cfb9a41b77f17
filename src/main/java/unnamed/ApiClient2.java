package unnamed;

/** The client of the app's server requests; reset drops its open connections after a failed start request. */
public class ApiClient2 {
    static final ApiClient2 INSTANCE = new ApiClient2();

    public static ApiClient2 getInstance() {
        return INSTANCE;
    }

    public void reset() {
        TabApiClient.CLIENT.connectionPool().evictAll();
    }
}
