package unnamed;

/** Hands the first result it gets to its receiver; later ones are dropped. */
public class AdResultHolder<T> implements AdResult3<T> {
    private final AdResult3<T> receiver;
    private boolean done;

    public AdResultHolder(AdResult3<T> receiver) {
        this.receiver = receiver;
    }

    @Override
    public synchronized void onResult(T result) {
        if (done) {
            return;
        }
        done = true;
        receiver.onResult(result);
    }
}
