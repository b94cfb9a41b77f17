package unnamed;

public interface StringUriLoaderModule extends AdLoadCallback<LoadedAd> {}
