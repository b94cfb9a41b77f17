package unnamed;

/** What the app hands the SDK start to be told about it (SdkInitializer2.SdkCallback). */
public interface BaseCallback {
}
