package unnamed;

/** ItemListener's own handling of a step shown or hidden, for the listeners that hand on to it: none. */
public class ListenerDispatch {
    public static void onItemHidden(ItemListener listener, int type) {
    }

    public static void onItemShown(ItemListener listener, int type) {
    }
}
