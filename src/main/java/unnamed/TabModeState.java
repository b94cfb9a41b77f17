package unnamed;

/** Whether the tab last asked about is the selected / the current one. */
public class TabModeState {
    public static boolean selected;
    public static boolean current;
}
