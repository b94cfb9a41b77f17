package unnamed;

/** Posted on the app's event bus with a count a web page reports. */
public class CountEvent {
    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
