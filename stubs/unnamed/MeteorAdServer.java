package unnamed;

/**
 * Stand-in for the own ad SDK's ("meteor") ad server, which is not rebuilt here: it answers a splash request with
 * the ad that a run gives it (serveSplash), or with none (no fill).
 */
public class MeteorAdServer {
    private static AdData2 splash;

    public static void serveSplash(AdData2 ad) {
        splash = ad;
    }

    public static AdData2 requestSplash() {
        return splash;
    }
}
