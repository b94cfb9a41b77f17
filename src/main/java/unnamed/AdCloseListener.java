package unnamed;

/** Told when an ad of AdLoader3 can't be had (error code, message). */
public interface AdCloseListener {
    void onFail(int code, String message);
}
