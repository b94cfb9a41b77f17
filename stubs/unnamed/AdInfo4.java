package unnamed;

/** Stand-in API of the own ad SDK: a loaded splash or view ad (SplashAd). */
public interface AdInfo4 {
}
